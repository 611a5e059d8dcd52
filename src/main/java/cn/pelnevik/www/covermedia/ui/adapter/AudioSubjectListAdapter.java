/*
 * Shows an audio subject as a RecyclerView list whose rows come in three kinds, chosen from each
 * item's kind value: a header with the subject image and description, a bar with play-all and sort
 * controls, and one row per audio track. onCreateViewHolder picks the holder class for the kind,
 * and onBindViewHolder hands the item to that holder's bind. Holders answer clicks by posting
 * EventBus events and recording the click through RecordManager; they do not change the list
 * themselves. Track rows read the shared AudioPlayStateManager to colour the title of the track
 * now playing or already played.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.AudioListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.CurrentAudioSubjectEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.AudioPlayAllEvent;
import cn.pelnevik.www.covermedia.event.AudioSortEvent;
import cn.pelnevik.www.covermedia.event.AudioSubjectPlayEvent;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.helper.audio.AudioPlayStateManager;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.media.music.AudioPlayStatusManager;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioView;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioSubjectListAdapter extends BaseSuperRecyclerViewAdapter<AudioListItemEntity> {

    /**
     * Item kinds that select the header and sort bar layouts; every other kind falls through to
     * the track row.
     */
    private static final int VIEW_TYPE_HEAD = 10000;
    private static final int VIEW_TYPE_AUDIO_LIST_SORT = 10001;
    /**
     * Keys of the parameter maps passed to RecordManager with each click record.
     */
    private static final String PARAM_COLUMN_ID = "columnId";
    private static final String PARAM_TYPE = "type";

    public AudioSubjectListAdapter(SuperRecyclerView superRecyclerView, IAudioView mAudioListView) {
        super(superRecyclerView);
    }

    @Override
    public void setData(List<AudioListItemEntity> list) {
        super.setData(list);
    }

    @Override
    public void addData(List<AudioListItemEntity> list, boolean noMoreData) {
        super.addData(list, noMoreData);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own kind, so the data must carry 10000 for the header and
        // 10001 for the sort bar; for example, kind 10001 makes onCreateViewHolder build an
        // AudioSortHead.
        return getItems().get(position).getKind();
    }

    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        // Every holder created below extends AudioBaseHolder, so the cast holds and each row binds
        // through its own bind override.
        AudioListItemEntity entity = getItems().get(position);
        ((AudioBaseHolder) holder).bind(getContext2(), entity);
    }

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEAD:
                return new AudioSubjectHead(LayoutInflater.from(getContext2()).inflate(R.layout.audio_subject_head_item, parent, false),
                        this);

            case VIEW_TYPE_AUDIO_LIST_SORT:
                return new AudioSortHead(LayoutInflater.from(getContext2()).inflate(R.layout.audio_subject_sort_item, parent, false),
                        this);
        }
        // Default for all other kinds, including unknown values.
        return new AudioContentItem(LayoutInflater.from(getContext2()).inflate(R.layout.audio_subject_content_item, parent, false),
                this);
    }


    /**
     * Common base that lets onBindViewHolder call bind on any row; its own bind does nothing.
     */
    protected static class AudioBaseHolder extends ButterKnifeHolder {

        public AudioBaseHolder(View itemView, AudioSubjectListAdapter adapter) {
            super(itemView);
            new WeakReference<>(adapter);
        }

        public void bind(Context context, AudioListItemEntity entity) {

        }
    }

    protected static class AudioSubjectHead extends AudioBaseHolder {

        @BindView(R.id.img_audio)
        ImageView mAudioImage;
        @BindView(R.id.ic_xima_logo)
        ImageView mXiMaLogo;
        @BindView(R.id.img_head_bg)
        ImageView mHeadBg;
        @BindView(R.id.layout_head_bg)
        RelativeLayout mLayoutHeadBg;
        @BindView(R.id.txt_title)
        TextView mSubjectTitle;
        @BindView(R.id.txt_source)
        TextView mSubjectSource;


        public AudioSubjectHead(View itemView, AudioSubjectListAdapter audioSubjectListAdapter) {
            super(itemView, audioSubjectListAdapter);
        }

        /**
         * Loads the same big image twice: blurred and sized into the cover view with the default
         * cover as placeholder, and with the default transform into the header background.
         */
        @Override
        public void bind(Context context, AudioListItemEntity entity) {
            super.bind(context, entity);
            mSubjectTitle.setText(entity.getSubject_desc());
            // only subject type 1 shows its source
            mSubjectSource.setText(entity.getSubject_type() == 1 ? ("来源:" + entity.getSource()) : "");
            mXiMaLogo.setVisibility(View.GONE);
            ImageLoader.getInstance().loadBlurredSized(context, entity.getBig_img(), mAudioImage, R.mipmap.rmt_default_image_cover_in_list, R.mipmap.rmt_default_image_cover_in_list);
            ImageLoader.getInstance().loadWithDefaultTransform(context, entity.getBig_img(), mHeadBg);
        }
    }

    /**
     * entity is the item from the last bind, kept so the click handlers can read its subject id
     * and sort direction; before any bind it is null and the handlers record 0 instead.
     */
    protected static class AudioSortHead extends AudioBaseHolder {
        @BindView(R.id.img_sortAudio)
        ImageView mImgSortAudio;
        AudioListItemEntity entity;

        public AudioSortHead(View itemView, AudioSubjectListAdapter audioSubjectListAdapter) {
            super(itemView, audioSubjectListAdapter);
        }

        @Override
        public void bind(Context context, AudioListItemEntity entity) {
            this.entity = entity;
            super.bind(context, entity);

            // The icon shows the current order: ascending items get the asc icon, all others the
            // desc icon.
            mImgSortAudio.setImageResource(entity.isAudioAsc() ? R.mipmap.ic_subject_audio_asc : R.mipmap.ic_subject_audio_desc);
        }

        @OnClick({R.id.txt_playAudio, R.id.img_playAudio})
        public void onPlayAudioClick() {
            // Starting playback is left to the event's subscriber; this handler only posts it and
            // then records the click with the subject id as columnId.
            EventBus.getDefault().post(new AudioPlayAllEvent());
            HashMap<String, Object> params = new HashMap<>();
            params.put(PARAM_COLUMN_ID, entity != null ? entity.getSubject_id() : 0L);
            RecordManager.recordWithOps(
                    RecordManager.Where.PAGE_HOME,
                    RecordManager.Action.COLUMN_PLAY_ALL_CICK,
                    params
            );
        }

        @OnClick({R.id.txt_sortAudio, R.id.img_sortAudio})
        public void onSortAudioClick() {
            EventBus.getDefault().post(new AudioSortEvent());

            HashMap<String, Object> params = new HashMap<>();
            // type is 1 only when the bound item is ascending; a null entity or descending order
            // both give 0. For example, an ascending subject 42 records type 1 and columnId 42.
            params.put(PARAM_TYPE, entity != null && entity.isAudioAsc() ? 1 : 0);
            params.put(PARAM_COLUMN_ID, entity != null ? entity.getSubject_id() : 0L);
            RecordManager.recordWithOps(
                    RecordManager.Where.PAGE_HOME,
                    RecordManager.Action.COLUMN_SORT_ORDER_CLICK,
                    params
            );
        }
    }

    protected static class AudioContentItem extends AudioBaseHolder {

        @BindView(R.id.txt_audio_title)
        TextView mAudioTitle;
        @BindView(R.id.txt_audio_duration)
        TextView mAudioDuration;
        @BindView(R.id.txt_audio_date)
        TextView mAudioDate;
        /**
         * Both are set on each bind and read later by the colour helpers and the click handler, so
         * they always refer to the item last bound to this row.
         */
        private AudioListItemEntity entity;
        private Context context;


        public AudioContentItem(View itemView, AudioSubjectListAdapter audioSubjectListAdapter) {
            super(itemView, audioSubjectListAdapter);
        }

        @Override
        public void bind(Context context, AudioListItemEntity entity) {
            super.bind(context, entity);
            this.context = context;
            this.entity = entity;
            mAudioTitle.setText(entity.getTitle());
            mAudioDuration.setText(DateUtils2.formatDurationColon(entity.getAudio_time()));
            mAudioDate.setText(DateUtils2.formatChineseDate(entity.getHappen_time()));

            // A row counts as current only when both the audio id and the subject id match, so the
            // same track under another subject is not marked.
            CurrentAudioSubjectEntity audioSubjectEntity = AudioPlayStateManager.getInstance().getCurrentAudioSubject();
            if (audioSubjectEntity.getAudio_id() == entity.getAudio_id()
                    && audioSubjectEntity.getSubject_id() == entity.getSubject_id()) {
                // Status 1 is passed because the ids were just matched, so updatePlayingColor
                // takes its playing branch.
                updatePlayingColor(1, audioSubjectEntity.getSubject_id(),
                        audioSubjectEntity.getAudio_id());
            } else {
                updateTitleColor();
            }
        }

        /**
         * Tracks already played get theme colour b4, all others b2; the played state is looked up
         * by subject type, subject id and audio id.
         */
        private void updateTitleColor() {
            mAudioTitle.setTextColor(AudioPlayStateManager.getInstance()
                    .isAudioPlayed(entity.getSubject_type(), entity.getSubject_id(), entity.getAudio_id()) ?
                    ThemeAttrUtils.resolveThemeColor(context, R.attr.b4) : ThemeAttrUtils.resolveThemeColor(context, R.attr.b2));
        }


        /**
         * Only status 1 with both ids matching gives the playing colour r1; any other call falls
         * back to the played or unplayed colour.
         */
        private void updatePlayingColor(int status, long subjectId, long audioId) {
            if (subjectId == entity.getSubject_id()
                    && audioId == entity.getAudio_id() && status == 1) {
                mAudioTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.r1));
            } else {
                updateTitleColor();
            }
        }

        @OnClick({R.id.item_bg})
        public void onPlayAudioClick() {
            // When playback is not allowed the click does nothing: no event is posted, the score
            // task is not told, and no detail page opens.
            if (!AudioPlayStatusManager.canPlay()) {
                return;
            }

            AudioSubjectPlayEvent audioSubjectEvent = new AudioSubjectPlayEvent();
            audioSubjectEvent.audioId = entity.getAudio_id();

            EventBus.getDefault().post(audioSubjectEvent);

            // The play event goes out first, then the score task is told of the play, and only
            // then does the detail page open.
            ScoreTaskManager.getInstance().onAudioPlay();
            openAudioDetail(entity);
        }

        private void openAudioDetail(AudioListItemEntity entity) {
            int currentClass = 10001;
            // The detail is opened as a news item built from the audio id and a fixed class value,
            // with the subject id set on it.
            NewsListItemEntity i = new NewsListItemEntity(entity.getAudio_id(), currentClass);
            i.setSubject_id(entity.getSubject_id());
            DetailFromWhereEntity fromWhereEntity = new DetailFromWhereEntity(27);
            NewsActionHelper.openDetail(context, i, fromWhereEntity);
        }
    }


}
