/*
 * Holds the views of one picked-media cell and shows a MediaInfoEntity's upload state on its
 * progress bar and state label. The constructor keeps the item view's Context so updateState can
 * resolve string resources. ImagePickHolder_ViewBinding assigns the view fields, and that must
 * happen before updateState is called.
 */
package cn.pelnevik.business.common.mediapick.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;
import cn.pelnevik.lib.views.view.VerticalProgressBar;

import app.res2.StringResources;
import app.core.base.view.holder.BaseViewHolder;

public class ImagePickHolder extends BaseViewHolder {
    @BindView(1972)
    public ImageView item_media_img;
    @BindView(1971)
    public ImageView item_media_del;
    @BindView(1973)
    public TextView item_media_state;
    @BindView(2161)
    public VerticalProgressBar progressBar;
    @BindView(2099)
    public ImageView media_item_gif;
    protected  Context context;
    public ImagePickHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    /**
     * Any state code other than loading, error or completion, including STATE_INIT, hides the bar,
     * resets it to zero, clears the label and returns early, so the final setProgress is skipped.
     * The three named states show the bar with their own label and then fall through to set the
     * bar to the item's progress.
     */
    public void updateState(MediaInfoEntity item){
        switch (item.getState()){
            default:
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(0);
                item_media_state.setText("");
                return;
            case MediaInfoEntity.STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                // The percent sign is added here, so progress 45 is passed as the format argument
                // "45%".
                item_media_state.setText(context.getString(StringResources.media_upload_progress,item.getProgress()+"%"));
                break;
            case MediaInfoEntity.STATE_ERROR:
                progressBar.setVisibility(View.VISIBLE);
                item_media_state.setText(context.getString(StringResources.media_upload_error));
                break;
            case MediaInfoEntity.STATE_COMPLETION:
                progressBar.setVisibility(View.VISIBLE);
                item_media_state.setText(context.getString(StringResources.media_upload_completion));
                break;
        }
        progressBar.setProgress(item.getProgress());
    }
}
