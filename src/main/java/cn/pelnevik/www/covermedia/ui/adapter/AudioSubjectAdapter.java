/*
 * Lists TvSingleEntity items in one layout and marks one selected row, tracked as an index in
 * position (-1 for none). A tapped row's index is recorded. When a listener is set and the index
 * is a data row, the tap is reported through OnItemActionListener.onItemClick; otherwise the base
 * adapter handles it. On bind, the selected row gets the highlighted share icon, a visible status
 * view and selected title and time. The share icon reports the bound item through onShareClick.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.imageview.RoundImageView;
import cn.pelnevik.www.covermedia.data.entity.TvSingleEntity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.DensityUtils;

import com.aheading.news.langzhong.R;

public class AudioSubjectAdapter extends BaseSuperRecyclerViewAdapter<TvSingleEntity> {

    private OnItemActionListener listener;

    public interface OnItemActionListener {
        void onShareClick (TvSingleEntity entity);
        void onItemClick (int position, TvSingleEntity entity);
    }

    public AudioSubjectAdapter(SuperRecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same layout, so the type is always 0.
        return 0;
    }

    private int position = -1;

    @Override
    public void onItemClick(View v, int position) {
        // The index is stored before the listener check, even for taps the base adapter handles.
        // It takes effect in each row when that row is next bound.
        this.position = position;
        if (listener != null && isDataPosition(position)) {
            listener.onItemClick(position, getItems().get(position));
        } else {
            super.onItemClick(v, position);
        }
    }

    @Override
    public void onBindItemViewHolder(ButterKnifeHolder vh, int position) {
        if (vh instanceof VideoSubjectHolder) {
            VideoSubjectHolder holder = (VideoSubjectHolder) vh;
            // Holders of other classes are skipped. For example, with position set to 2, only the
            // row at index 2 binds as checked.
            holder.bind(getItems().get(position), position == this.position);
        }
    }

    @Override
    public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new VideoSubjectHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_audio_listener_back, parent, false));
    }

    public int getPosition() {
        return position;
    }

    /**
     * Lets the caller choose the selected row; rows show it once they are bound again.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    class VideoSubjectHolder extends ButterKnifeHolder {

        @BindView(R.id.video_subject_img)
        RoundImageView subjectImg;
        @BindView(R.id.video_subject_title)
        TextView title;
        @BindView(R.id.iv_share)
        AppCompatImageView ivShare;
        @BindView(R.id.video_subject_time)
        TextView time;
        @BindView(R.id.video_subject_playing_status)
        View status;
        private TvSingleEntity entity;

        VideoSubjectHolder(View itemView) {
            super(itemView);
        }

        public void bind(TvSingleEntity entity, boolean isChecked) {
            this.entity = entity;
            ImageLoader.getInstance()
                    .loadSized(itemView.getContext(), entity.getImgUrl(),
                            subjectImg, R.mipmap.rmt_icon_default_img_1_1,
                            R.mipmap.rmt_icon_default_img_1_1);
            // Converts 5 dp to pixels for the current screen density before setting the corner
            // radius.
            subjectImg.setRadius(DensityUtils.dip2px(subjectImg.getContext(), 5f));
            title.setText(entity.getTitle());
            time.setText(DateUtils2.formatChatTime(entity.getCreateTime()));
            if (isChecked) {
                ivShare.setImageResource(R.mipmap.icon_audio_share_selected);
                status.setVisibility(View.VISIBLE);
            } else {
                ivShare.setImageResource(R.mipmap.icon_share);
                status.setVisibility(View.GONE);
            }
            // The selected flag on title and time follows the same checked state as the icon and
            // the status view.
            title.setSelected(isChecked);
            time.setSelected(isChecked);
        }

        @OnClick(R.id.iv_share)
        void clickShare() {
            if (listener != null) {
                listener.onShareClick(entity);
            }
        }
    }
}
