/*
 * Lists the audio items of a subject, showing cover, title and duration. Each title is coloured by
 * the play state read from AudioPlayStateManager: r1 for the audio currently playing, b4 for one
 * played before, and b2 otherwise. Tapping the cover starts playback of that audio, and tapping
 * the content area starts it and also opens its detail page; both check
 * AudioPlayStatusManager.canClick first. Starting playback records the audio as current, releases
 * ScoreTaskManager and posts a SubjectItemPlayEvent on the default EventBus.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.AudioListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.CurrentAudioSubjectEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.SubjectItemPlayEvent;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.helper.audio.AudioPlayStateManager;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.ImageViewCrop;
import cn.pelnevik.www.covermedia.ui.widget.media.music.AudioPlayStatusManager;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 收听中心音频列表
 */

public class AudioCenterSubjectAdapter<T extends AudioListItemEntity> extends RecyclerView.Adapter<AudioCenterSubjectAdapter.ViewHolder> {

    /**
     * Context supplied at construction; used to inflate rows and passed to each holder for theme
     * lookups and navigation.
     */
    private Context context;
    private List<T> items;

    /**
     * Lazily creates an empty list, so a null passed to setItems reads as no rows.
     */
    public List<T> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public AudioCenterSubjectAdapter(Context context) {
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AudioListItemEntity audio = getItems().get(position);
        holder.bind(context, audio, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_audio_one_image, parent, false));
    }


    protected static class ViewHolder extends ButterKnifeHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.imageView_crop)
        ImageViewCrop imageViewCrop;
        @BindView(R.id.audio_duration)
        TextView mAudioDuration;
        @BindView(R.id.textView_title)
        TextView textViewTitle;
        @BindView(R.id.item_bg)
        View itemBg;
        private Context context;
        @BindView(R.id.view_effect)
        View viewEffect;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Context context, final AudioListItemEntity audio, final int position) {
            // audio must be stored before updateTitleColor and the play-state check below, because
            // both read it.
            this.context = context;
            textViewTitle.setText(audio.getTitle());
            this.audio = audio;
            itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
            if (NightModeUtils.isNightMode(context)) {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_night_bg);
            } else {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_bg);
            }
            // This title colour is replaced by updateTitleColor a few lines down. The final colour
            // is r1 when playing, b4 when played before, else b2.
            textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b1));
            mAudioDuration.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
            ImageLoader.getInstance().loadBlurredSized(context, audio.getImg_url(), imageView, R.mipmap.rmt_no_logo_default_image_4_3, R.mipmap.rmt_no_logo_default_image_4_3);
            mAudioDuration.setText(DateUtils2.formatDurationChinese(audio.getAudio_time()));

            updateTitleColor();
            // An item counts as playing only when both its audio id and subject id match the
            // current entry. A match sets the item's play flag; any other result clears it.
            CurrentAudioSubjectEntity currentAudioSubjectEntity = AudioPlayStateManager.getInstance().getCurrent();
            if (currentAudioSubjectEntity.getAudio_id() == this.audio.getAudio_id()
                    && currentAudioSubjectEntity.getSubject_id() == this.audio.getSubject_id()) {
                this.audio.setAudioPlay(true);
                // Type 1 with the same ids always passes the check in refreshPlayingState, so this
                // sets the r1 colour.
                refreshPlayingState(1, currentAudioSubjectEntity.getSubject_id(), currentAudioSubjectEntity.getAudio_id());
            } else {
                this.audio.setAudioPlay(false);
            }
        }

        /**
         * Last bound item. playAudio and both click handlers read it, so they assume bind ran
         * first.
         */
        private AudioListItemEntity audio;

        private void playAudio() {
            // Records type 1 with this item's subject and audio ids as the current entry before
            // the event is posted.
            AudioPlayStateManager.getInstance().setCurrent(1, audio.getSubject_id(), audio.getAudio_id());
            ScoreTaskManager.getInstance().release();
            SubjectItemPlayEvent event = new SubjectItemPlayEvent();
            event.audioId = audio.getAudio_id();
            event.subjectId = audio.getSubject_id();
            EventBus.getDefault().post(event);
        }

        @OnClick(R.id.layout_content)
        public void onGoDetailClick(){
            // When canClick is false the tap is dropped entirely, with no playback and no
            // navigation.
            if(!AudioPlayStatusManager.canClick()){
                return;
            }
            playAudio();

            // Playback starts before the detail page opens. The page is reached through a
            // NewsListItemEntity built from the audio id.
            final NewsListItemEntity entity = new NewsListItemEntity(audio.getAudio_id(), 10001);
            NewsActionHelper.openDetail(context, entity, new DetailFromWhereEntity(51));
        }

        @OnClick(R.id.imageView)
        public void onImageClick() {
            if(!AudioPlayStatusManager.canClick()){
                return;
            }
            playAudio();
        }

        /**
         * Highlights the title only for type 1 with matching subject and audio ids; any other call
         * falls back to the played or unplayed colour.
         */
        private void refreshPlayingState(int type, long subjectId, long audioId) {
            if (subjectId == audio.getSubject_id()
                    && audioId == audio.getAudio_id()
                    && type == 1) {
                textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.r1));
            } else {
                updateTitleColor();
            }
        }

        private void updateTitleColor() {
            if (AudioPlayStateManager.getInstance().hasPlayed(1, audio.getSubject_id(), audio.getAudio_id())) {
                textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
            } else {
                textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b2));
            }
        }

    }

    /**
     * Keeps the caller's list as it is and always redraws every row, with no equality check.
     */
    public void setItems(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }
}
