/*
 * Shows the detail screen for one audio item and keeps it in step with a shared player presenter.
 * onViewCreated takes the presenter from AudioWrapperFactory and requests the item's detail from
 * the server. Between onResume (attach) and onPause (detach), the presenter calls back into the
 * playback methods, which update the play button, progress bar and times, and request details
 * again when the playing news id changes. currentMusic, lastMusic and the local playlist drive the
 * index lookups behind the prev/next buttons and the playlist dialog. Items whose flag is 10002
 * skip the network and are drawn from the player's own entity.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.AudioDetailEntity;
import cn.pelnevik.www.covermedia.data.entity.MusicExtraEntity;
import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsDetail;
import cn.pelnevik.www.covermedia.event.CommentEvent;
import cn.pelnevik.www.covermedia.event.CountDownEvent;
import cn.pelnevik.www.covermedia.event.NewsDetailEvent;
import cn.pelnevik.www.covermedia.event.PlayStatusEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.audio.AudioPlayManager;
import cn.pelnevik.www.covermedia.helper.audio.AudioPlayStateManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.service.CountDownService;
import cn.pelnevik.www.covermedia.ui.widget.AudioListDialog;
import cn.pelnevik.www.covermedia.ui.widget.CountDownDialog;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.ui.widget.media.music.AudioWrapperFactory;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioPresenter;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioView;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;
import com.google.gson.Gson;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioDetailFragment extends BaseNewsDetailFragment implements IAudioView {
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    @BindView(R.id.title_bar)
    CoverToolBarLayout mTitleBar;
    @BindView(R.id.img_audio_source)
    ImageView mAudioSource;
    @BindView(R.id.txt_audio_title)
    TextView mAudioTitle;
    @BindView(R.id.txt_audio_size)
    TextView mAudioSize;
    @BindView(R.id.txt_audio_time)
    TextView mAudioTime;
    @BindView(R.id.txt_audio_date)
    TextView mAudioDate;
    @BindView(R.id.channel_tv)
    TextView mAudioChannel;
    @BindView(R.id.txt_begin_time)
    TextView mBeginTime;
    @BindView(R.id.txt_end_time)
    TextView mEndTime;
    @BindView(R.id.sb_progress)
    SeekBar mAudioProgress;

    @BindView(R.id.img_prev)
    ImageView mImagePrev;
    @BindView(R.id.img_next)
    ImageView mImageNext;
    @BindView(R.id.img_play)
    ImageView mImagePlay;
    @BindView(R.id.img_count_down)
    ImageView mImageCountDown;
    @BindView(R.id.tv_audio_source)
    TextView mTvAudioSource;

    /**
     * Set by showNowPlaying and onPlaybackResumed. currentIndex matches its news id against the
     * playlist, and a change of id triggers a new detail request.
     */
    private MusicPlayEntity currentMusic;
    /**
     * Never null; updatePlaylist replaces its contents in place, so the dialog and the index
     * lookups always read this one list.
     */
    private List<MusicPlayEntity> playlist = new ArrayList<>();
    /**
     * Set by every callback that currentMusic follows and also by onPlaybackStopped. It stays null
     * until the first player callback, and play/pause and the countdown dialog use it.
     */
    private MusicPlayEntity lastMusic;
    /**
     * Assigned in onViewCreated; onResume, onPause and the click handlers call it without a null
     * check, so they rely on onViewCreated having run first.
     */
    private IAudioPresenter presenter;

    private CountDownDialog countDownDialog;
    private AudioListDialog playlistDialog;

    /**
     * The argument is not stored; the presenter field is filled from AudioWrapperFactory instead.
     */
    @Override
    public void bindPresenter(IAudioPresenter presenter) {

    }

    /**
     * Asks the presenter to skip back, then records a CLICK_PLAYER_PREV event for the entry one
     * step before currentIndex in the local playlist, with its column id and audio id.
     */
    @OnClick(R.id.img_prev)
    public void onPrevClick() {
        Logger.logInfo("AudioDetailFragment", "onPrevClick click");
        // Reset the bar and stop onProgress from moving it until onPlaybackResumed sets
        // trackProgress back to true and restores the max to the track duration.
        mAudioProgress.setProgress(0);
        mAudioProgress.setMax(0);
        trackProgress = false;
        presenter.skipToPrevious();
        int currentIndex = currentIndex();
        // Wraps to the end: with 5 items, index 0 gives 4 and index -1 gives 3. An empty
        // playlist records nothing.
        if (playlist.isEmpty()) {
            return;
        }
        currentIndex = (currentIndex - 1 + playlist.size()) % playlist.size();
        MusicPlayEntity entity = playlist.get(currentIndex);
        if (entity == null || entity.getArtist() == null) {
            return;
        }
        // The artist string carries MusicExtraEntity JSON; a null parse result ends the method
        // without recording.
        MusicExtraEntity musicExtraEntity = new Gson().fromJson(entity.getArtist(), MusicExtraEntity.class);
        if (musicExtraEntity == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("columnId", musicExtraEntity.getAudioSubjectId());
        map.put("audioId", entity.getNewsId());
        // The event is filed under the channel id held by ChannelSession at click time.
        RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                RecordManager.Action.CLICK_PLAYER_PREV, map);
    }

    /**
     * Mirrors onPrevClick but steps forward: with 5 items, index 4 wraps to 0 and index -1
     * (current not found) also gives 0.
     */
    @OnClick(R.id.img_next)
    public void onNextClick() {
        Logger.logInfo("AudioDetailFragment", "onNextClick click");
        mAudioProgress.setProgress(0);
        mAudioProgress.setMax(0);
        trackProgress = false;
        presenter.skipToNext();
        int currentIndex = currentIndex();
        if (playlist.isEmpty()) {
            return;
        }
        // Adding size keeps the sum non-negative before the modulo; the example 3 + 1 + 5 = 9 with
        // 5 items gives 4.
        currentIndex = (currentIndex + 1 + playlist.size()) % playlist.size();
        MusicPlayEntity entity = playlist.get(currentIndex);
        if (entity == null || entity.getArtist() == null) {
            return;
        }
        MusicExtraEntity musicExtraEntity = new Gson().fromJson(entity.getArtist(), MusicExtraEntity.class);
        if (musicExtraEntity == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("columnId", musicExtraEntity.getAudioSubjectId());
        map.put("audioId", entity.getNewsId());
        RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                RecordManager.Action.CLICK_PLAYER_NEXT, map);
    }

    @OnClick(R.id.img_play)
    public void onPlayPauseClick() {
        // lastMusic may still be null here if no player callback has arrived yet.
        presenter.togglePlayPause(lastMusic);
    }

    @OnClick(R.id.img_playlist)
    public void onPlaylistClick() {
        // The dialog is created once and reused. onDestroy drops it, so a later click makes a new one.
        if (playlistDialog == null) {
            playlistDialog = new AudioListDialog(getActivity(), presenter);
        }
        // The dialog highlights lastMusic's position, or gets -1 when that item is not in the
        // list.
        playlistDialog.showList(AudioListDialog.convertToListItems(playlist), selectedIndex());
        playlistDialog.show();
    }

    @OnClick(R.id.img_count_down)
    public void onCountDownClick() {
        // The dialog opens only from the service's state callback and only once some track is
        // known, and it is given that track's media id.
        CountDownService.bindForState(getContext(), new CountDownService.CountDownStateCallback() {
            @Override
            public void onState(int state, long time, String title, int flag) {
                if (lastMusic == null) {
                    return;
                }
                if (countDownDialog == null) {
                    countDownDialog = new CountDownDialog(getActivity());
                }
                countDownDialog.setCountDownInfo(state, time, lastMusic.getMediaId(), title);
                countDownDialog.show();
            }
        });
    }

    /**
     * Only the end of a drag acts; the bar's progress uses the same units as the max set from the
     * entity duration, so it is passed straight to seekTo.
     */
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The drag is recorded before the null check, so it is logged even when no presenter
            // is set.
            RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                    RecordManager.Action.DETAIL_DRAG_AUDIO_SEEKBAR);
            if (presenter == null) {
                return;
            }
            presenter.seekTo(seekBar.getProgress());
        }
    };

    /**
     * Shows loading until showAudioDetail or showError replaces it. The source label is visible
     * only for flag 10002 items and otherwise keeps its space as INVISIBLE.
     */
    @Override
    public void onViewCreated(View view) {
        showLoading();
        mAudioProgress.setOnSeekBarChangeListener(seekBarListener);
        presenter = AudioWrapperFactory.getInstance();
        // Sets the initial countdown icon from the service's state; later changes arrive through
        // CountDownEvent.
        bindCountDownIcon();
        loadData();
        mTvAudioSource.setVisibility(isFallbackSource() ? View.VISIBLE : View.INVISIBLE);
    }

    private void bindCountDownIcon() {
        CountDownService.bindForState(getContext(), new CountDownService.CountDownStateCallback() {
            @Override
            public void onState(int state, long time, String title, int flag) {
                ImageView countDown = mImageCountDown;
                // Flags 0 and 1 get count_down2, the same icon CountDownEvent uses while counting
                // down; any other flag gets the plain icon.
                if (flag != 0 && flag != 1) {
                    countDown.setImageResource(R.mipmap.audio_detail_count_down);
                } else {
                    countDown.setImageResource(R.mipmap.audio_detail_count_down2);
                }
            }
        });
    }

    /**
     * Fallback items and items whose news id is zero or negative make no request here.
     */
    @Override
    public void loadData() {
        if (!isFallbackSource() && newsItem.getNews_id() > 0) {
            loadCurrentDetail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio_detail;
    }

    /**
     * Subject id is passed as is; requestAudioDetail leaves it out when it is not positive.
     */
    private void loadCurrentDetail() {
        if (newsItem.getNews_id() < 0) {
            return;
        }
        requestAudioDetail(newsItem.getNews_id(), newsItem.getSubject_id());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching before onStart lets the presenter send its first callbacks to this view;
        // onPause detaches, so callbacks stop while the fragment is paused.
        presenter.attachView(this);
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView(this);
    }

    /**
     * Once the player service connects, the fragment asks the presenter for the queue.
     */
    @Override
    public void onAudioServiceConnected() {
        Logger.logInfo("AudioDetailFragment", "onServiceConnect");
        presenter.queryMusicList();
    }

    /**
     * Both dialogs hold event subscriptions, so they are unregistered before being dropped; a
     * later click recreates them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playlistDialog != null) {
            playlistDialog.unregisterEventBus();
            playlistDialog = null;
        }

        if (countDownDialog != null) {
            countDownDialog.unregisterEvents();
            countDownDialog = null;
        }
    }

    /**
     * Entities without a title are ignored here and in the other playback callbacks.
     */
    @Override
    public void onPlaybackPaused(MusicPlayEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getTitle())) {
            return;
        }
        Logger.logInfo("AudioDetailFragment", "onPause enter, title:" + entity.getTitle());
        mImagePlay.setImageResource(R.mipmap.icon_audio_detail_play);
    }

    /**
     * Resets the bar and start time, shows the full duration as end time, and swaps to the play
     * icon. It requests new details only when the news id differs from lastMusic, which is updated
     * last so the comparison sees the previous track.
     */
    @Override
    public void onPlaybackStopped(MusicPlayEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getTitle())) {
            return;
        }
        Logger.logInfo("AudioDetailFragment", "onStop enter, title:" + entity.getTitle());
        mAudioProgress.setProgress(0);
        mAudioProgress.setMax(0);
        mBeginTime.setText(DateUtils2.formatDurationColon(0L));
        mEndTime.setText(DateUtils2.formatDurationColon(entity.getDuration()));
        mImagePlay.setImageResource(R.mipmap.icon_audio_detail_play);
        if (isFallbackSource()) {
            showAudioDetail(new AudioDetailEntity(entity));
            activity.refreshDetailView();
        } else {
            if (lastMusic == null || lastMusic.getNewsId() != entity.getNewsId()) {
                MusicExtraEntity musicExtraEntity = new Gson().fromJson(entity.getArtist(), MusicExtraEntity.class);
                // A missing extra gives subject id 0, which requestAudioDetail omits from the
                // request.
                requestAudioDetail(entity.getNewsId(), musicExtraEntity == null ? 0 : musicExtraEntity.getAudioSubjectId());
            }
        }

        lastMusic = entity;
    }

    /**
     * Records the playing id in AudioPlayManager when there is no subject id (0 or unparsable
     * extra), otherwise in AudioPlayStateManager with type and subject. It then refreshes details
     * if the news id differs from currentMusic, updates both track fields and recomputes the
     * buttons.
     */
    @Override
    public void showNowPlaying(MusicPlayEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getTitle())) {
            return;
        }
        MusicExtraEntity musicExtraEntity = GsonProvider.getGson().fromJson(entity.getArtist(), MusicExtraEntity.class);
        if (musicExtraEntity == null || musicExtraEntity.getAudioSubjectId() == 0) {
            AudioPlayManager.getInstance().setPlayingId(entity.getNewsId());
        } else {
            AudioPlayStateManager.getInstance().setPlaying(musicExtraEntity.getType(), musicExtraEntity.getAudioSubjectId(), entity.getNewsId());
        }
        Logger.logInfo("AudioDetailFragment", "onNewMusic title:" + entity.getTitle());
        if (isFallbackSource()) {
            showAudioDetail(new AudioDetailEntity(entity));
            activity.refreshDetailView();
        } else {
            if (currentMusic == null || currentMusic.getNewsId() != entity.getNewsId()) {
                MusicExtraEntity extra = new Gson().fromJson(entity.getArtist(), MusicExtraEntity.class);
                requestAudioDetail(entity.getNewsId(), extra == null ? 0 : extra.getAudioSubjectId());
            }
        }

        currentMusic = entity;
        lastMusic = entity;
        updateQueueState();
    }

    @Override
    public void highlightEntity(MusicPlayEntity entity) {
        // Only switches the button to the pause icon; the entity is not used.
        mImagePlay.setImageResource(R.mipmap.ic_audio_detail_pause);
    }

    @Override
    public void playMusic(int index) {

    }

    /**
     * Turns progress tracking back on and restores the bar's max to the duration, undoing the
     * reset done by prev/next. It then refreshes details on a news id change and updates the queue
     * state.
     */
    @Override
    public void onPlaybackResumed(MusicPlayEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getTitle())) {
            return;
        }
        Logger.logInfo("AudioDetailFragment", "onResume enter, title:" + entity.getTitle());
        trackProgress = true;
        mImagePlay.setImageResource(R.mipmap.ic_audio_detail_pause);
        mEndTime.setText(DateUtils2.formatDurationColon(entity.getDuration()));
        mAudioProgress.setMax(entity.getDuration());
        mAudioTime.setText(getString(R.string.audio_duration, DateUtils2.formatDurationQuote(entity.getDuration())));

        if (isFallbackSource()) {
            showAudioDetail(new AudioDetailEntity(entity));
            activity.refreshDetailView();
        } else {
            if (currentMusic == null || currentMusic.getNewsId() != entity.getNewsId()) {
                MusicExtraEntity extra = new Gson().fromJson(entity.getArtist(), MusicExtraEntity.class);
                requestAudioDetail(entity.getNewsId(), extra.getAudioSubjectId());
            }
        }

        currentMusic = entity;
        lastMusic = entity;
        updateQueueState();
        // selectedIndex runs after lastMusic is set, so the event carries the resumed track's
        // position.
        EventBus.getDefault().post(new PlayStatusEvent(0, selectedIndex()));
    }

    @Override
    public void showPlaylist(List<MusicPlayEntity> list) {
    }

    /**
     * Copies the given items into the fragment's own list, then recomputes prev/next from
     * currentMusic's new position.
     */
    @Override
    public void updatePlaylist(List<MusicPlayEntity> list) {
        Logger.logInfo("AudioDetailFragment", "onChildrenLoaded children.size:" + list.size());
        playlist.clear();
        playlist.addAll(list);
        updateQueueState();
    }

    @Override
    public void onProgress(int progress) {
        // After prev/next this stays false until onPlaybackResumed, so stale positions from the
        // old track cannot move the bar.
        if (!trackProgress) {
            return;
        }
        mBeginTime.setText(DateUtils2.formatDurationColon(progress));
        mAudioProgress.setProgress(progress);
    }

    /**
     * The int received is a duration; it sets the end time label and the bar's max.
     */
    @Override
    public void setPlayMode(int duration) {
        Logger.logInfo("AudioDetailFragment", "onDuration duration:" + duration);
        mEndTime.setText(DateUtils2.formatDurationColon(duration));
        mAudioProgress.setMax(duration);
    }

    @Override
    public void setButtonsEnabled(boolean hasPrev, boolean hasNext) {
        Logger.logInfo("AudioDetailFragment", "onQueueStatus hasPrev:" + hasPrev + ", hasNext:" + hasNext);
        mImagePrev.setEnabled(hasPrev);
        mImageNext.setEnabled(hasNext);
    }

    @Override
    public void onEvent(NewsDetailEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CountDownEvent event) {
        // A running countdown shows count_down2, matching flags 0 and 1 in bindCountDownIcon.
        mImageCountDown.setImageResource(event.isCountDown ? R.mipmap.audio_detail_count_down2 :
                R.mipmap.audio_detail_count_down);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentEvent event) {
        // Logs the comment event's message and compares its news id with the id of the item the
        // activity has open.
        Logger.logError(event.msg);
        long newsId = event.news_id;
        long currentNewsId = activity.getNewsItem().getNews_id();
        int compareResult = newsId < currentNewsId ? -1 : newsId == currentNewsId ? 0 : 1;
    }

    /**
     * Linear search by news id; it returns -1 when there is no current track, the list is empty,
     * or the id is absent. Example: ids [7, 9, 4] with current id 9 gives 1.
     */
    public int currentIndex() {
        if (currentMusic == null || EmptyUtils.isListEmpty(playlist)) {
            return -1;
        }
        for (int i = 0; i < playlist.size(); i++) {
            if (playlist.get(i).getNewsId() == currentMusic.getNewsId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same lookup as currentIndex() but for lastMusic, which onPlaybackStopped also updates.
     */
    public int selectedIndex() {
        if (lastMusic == null || EmptyUtils.isListEmpty(playlist)) {
            return -1;
        }
        for (int i = 0; i < playlist.size(); i++) {
            if (playlist.get(i).getNewsId() == lastMusic.getNewsId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * With 3 items, index 0 disables prev only, index 2 disables next only, and -1 disables prev
     * but leaves next on. An empty list disables both, since -1 < -1 is false.
     */
    private void updateQueueState() {
        int currentIndex = currentIndex();
        boolean hasPrevious = currentIndex > 0;
        boolean hasNext = currentIndex < playlist.size() - 1;
        setButtonsEnabled(hasPrevious, hasNext);
    }

    /**
     * Reads the flag on every call, so a requestAudioDetail reply that sets it to 10002 changes
     * later callbacks straight away.
     */
    private boolean isFallbackSource() {
        int flag = newsItem.getFlag();
        return flag == 10002;
    }

    /**
     * Pushes the detail into the activity (share data, news id, and a NewsDetail with can_comment
     * set) and fills the title bar and labels. It loads a blurred cover, then reveals the content
     * and hides the loading/error views.
     */
    private void showAudioDetail(AudioDetailEntity info) {
        // Runs from network and player callbacks, so it returns when getActivity() is null or finishing, or
        // getContext() is null.
        if (getActivity() == null || getActivity().isFinishing() || getContext() == null) {
            return;
        }

        // Feeds the entity's own share fields back through setShare.
        info.setShare(info.getShareTitle(), info.getShareContent(), info.getShareUrl(),
                info.getShare_img());
        activity.setDynamicInfo(info);
        activity.setNewsId(info.getAudio_id());
        NewsDetail detail = new NewsDetail();
        detail.can_comment = true;
        activity.setNewsDetail(detail);
        mTitleBar.setMyTitle(info.getTitle());
        mTitleBar.getTextViewTitle().setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b2));
        mTitleBar.getTextViewTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.M));

        mAudioTitle.setText(info.getTitle());
        mAudioChannel.setText(info.getSubject_name());
        mAudioDate.setText(info.getAudio_date());
        // The placeholder image follows the current night mode.
        int default_audio_icon = NightModeUtils.isNightMode(getContext()) ? R.mipmap.ic_audio_default_load_night : R.mipmap.ic_audio_default_load_day;
        // Fallback items show a badge background in the size label instead of a formatted size.
        if (isFallbackSource()) {
            mAudioSize.setBackgroundResource(R.mipmap.icon_label_xmly);
        } else {
            mAudioSize.setText(getString(R.string.audio_size, info.getSize()));
        }

        ImageLoader.getInstance().loadBlurredSized(getContext(), info.getImg_url(), mAudioSource, R.mipmap.ic_audio_default_source, default_audio_icon);
        mRootView.setVisibility(View.VISIBLE);
        hideStatusViews();
    }

    /**
     * Posts getCoverAudioDetail with audio_id, and with subject_id only when it is positive. Each
     * reply is ignored once the fragment is destroyed.
     */
    public void requestAudioDetail(long newsId, long subjectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("audio_id", newsId);
        if (subjectId > 0) {
            params.put("subject_id", subjectId);
        }
        HttpUtil.getInstance().postData("getCoverAudioDetail", params,
                AudioDetailEntity.class, new HttpResultObserver<HttpResultEntity<AudioDetailEntity>>() {
                    @Override
                    protected void onFailure(int statusCode, String error_msg) {
                        super.onFailure(statusCode, error_msg);
                        if (isFragmentDestroyed()) {
                            return;
                        }
                        // The error view is shown with an empty message.
                        showError("");
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<AudioDetailEntity> httpResult) {
                        super.onSuccess(httpResult);
                        if (isFragmentDestroyed()) {
                            return;
                        }
                        // A null result changes nothing, so the loading view stays up.
                        if (httpResult != null) {
                            if (httpResult.getObject() != null) {
                                showAudioDetail(httpResult.getObject());
                            } else {
                                // No detail from the server: show what the player knows instead
                                newsItem.setFlag(10002);
                                activity.refreshDetailView();
                                if (currentMusic != null) {
                                    showAudioDetail(new AudioDetailEntity(currentMusic));
                                } else {
                                    showError(httpResult.getMessage());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Toggled by prev/next (off) and onPlaybackResumed (on) to gate onProgress.
     */
    boolean trackProgress = true;

}
