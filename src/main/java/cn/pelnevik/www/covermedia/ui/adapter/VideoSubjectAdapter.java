/*
 * Lists TvSingleEntity items as rows with an image, a title and a formatted time, and tracks one
 * selected row. onItemClick records the tapped position and, when a listener is set, reports the
 * selection to it. onBindMyViewHolder then compares each row's position with selectedPosition to
 * draw the row highlighted or plain. Each holder keeps its bound entity so the share icon can pass
 * it to the listener.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.TvSingleEntity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.ImageFourThree;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

public class VideoSubjectAdapter extends BaseSuperRecyclerViewAdapter<TvSingleEntity> {

    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    private int selectedPosition = -1;
    private SubjectActionListener listener;

    public VideoSubjectAdapter(SuperRecyclerView recyclerView) {
        super(recyclerView);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setListener(SubjectActionListener listener) {
        this.listener = listener;
    }

    public interface SubjectActionListener{
        void onItemSelected(int position,TvSingleEntity entity);
        void onShare(TvSingleEntity entity);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Selection is stored before the listener check, so it changes even when the click falls
        // through to super; rows show the new state on their next bind.
        selectedPosition = pos;
        if (listener!=null&&isValidPosition(pos)){
            listener.onItemSelected(pos,getItems().get(pos));
        }else {
            super.onItemClick(view, pos);
        }
    }

    @Override
    public void onBindMyViewHolder(ButterKnifeHolder holder, int position) {
        // For example, with selectedPosition 2, only the row bound at position 2 receives selected
        // as true.
        if (holder instanceof VideoSubjectHolder){
            ((VideoSubjectHolder) holder).bind(getItems().get(position),position==selectedPosition);
        }
    }

    @Override
    public ButterKnifeHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        return new VideoSubjectHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_video_subject,parent,false));
    }

    class VideoSubjectHolder extends ButterKnifeHolder{

        @BindView(R.id.video_subject_img)
        ImageFourThree subjectImg;
        @BindView(R.id.video_subject_title)
        TextView title;
        @BindView(R.id.video_subject_time)
        TextView time;
        @BindView(R.id.video_subject_playing_status)
        View status;

        private TvSingleEntity entity;

        VideoSubjectHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.iv_share)
        void clickShare(){
            if (listener!=null){
                listener.onShare(entity);
            }
        }

        public void bind(TvSingleEntity entity,boolean selected){
            // The entity is stored for clickShare, which passes it on when the share icon is
            // tapped.
            this.entity = entity;
            ImageLoader.getInstance().loadSized(itemView.getContext(), entity.getImgUrl(),
                    subjectImg, R.mipmap.rmt_icon_default_img_4_3, R.mipmap.rmt_icon_default_img_4_3);
            title.setText(entity.getTitle());
            time.setText(DateUtils2.formatChatTime(entity.getCreateTime()));
            if (selected){
                // Context.getColor exists only from API 23; older versions read the same colour
                // through Resources.
                if (Build.VERSION.SDK_INT>=23){
                    title.setTextColor(itemView.getContext().getColor(R.color.video_subject_playing_status_color));
                }else {
                    title.setTextColor(itemView.getContext().getResources()
                            .getColor(R.color.video_subject_playing_status_color));
                }
                status.setVisibility(View.VISIBLE);
            }else {
                // Unselected rows take the colour of theme attribute b1 and hide the status view,
                // which undoes any highlight left on a recycled row.
                title.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b1));
                status.setVisibility(View.GONE);
            }
        }
    }

}
