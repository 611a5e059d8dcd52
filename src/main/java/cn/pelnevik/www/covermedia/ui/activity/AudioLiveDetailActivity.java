/*
 * Shows one live audio stream. The screen can be opened with only an id or with a full
 * TvRadioItemEntity; an entity given up front fills the title, date and cover at once. initViews
 * then always requests fresh info from "live/getTVInfo". A successful reply replaces tvEntity,
 * starts the stream in the TvVideoView and fills the same views again. A callback on the player
 * keeps the play/pause icon in step with playback, and the screen is kept on from initViews until
 * onDestroy. initViews reads the tvEntity that initParams took from the intent, so initParams has
 * to run first.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.imageview.RoundImageView;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.cache.CacheStore;
import cn.pelnevik.www.covermedia.data.entity.live.TvRadioItemEntity;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.StreamSource;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.TvVideoView;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioCallBack;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.DensityUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：audio播放页面
 */

public class AudioLiveDetailActivity extends BaseActivity {
    @BindView(R.id.player)
    TvVideoView player;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_audio_name)
    TextView tvAudioName;
    @BindView(R.id.img_icon)
    RoundImageView imgIcon;
    @BindView(R.id.img_play_status)
    AppCompatImageView imgPlayStatus;
    @BindView(R.id.tv_share)
    AppCompatImageView tvShare;
    /**
     * Defaults to -1 when the intent has no "ARG_BUNDLE_ID"; an entity from the intent overwrites
     * it with the entity's own id.
     */
    private long tvId;
    /**
     * Null until it comes from the intent or the server reply; sharing and bindTvInfo both read
     * it.
     */
    private TvRadioItemEntity tvEntity;
    /**
     * Created on the first share click and reused by later clicks.
     */
    private ShareMenuDialog shareDialog;

    /**
     * Posts tvId as a string under "tvId". Only a non-null reply object replaces tvEntity and
     * starts playback. On failure nothing is changed, so the views keep any values from the intent
     * and no stream is started.
     */
    private void loadTvInfo() {
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("tvId", String.valueOf(tvId));
        HttpUtil.getInstance().postData("live/getTVInfo", stringMap, TvRadioItemEntity.class, new HttpResultObserver<HttpResultEntity<TvRadioItemEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<TvRadioItemEntity> entity) {
                super.onSuccess(entity);
                if (entity != null && entity.getObject() != null) {
                    tvEntity = entity.getObject();
                    bindTvInfo();
                }
            }

            @Override
            protected void onFailure(int code, String content) {
                super.onFailure(code, content);

            }


            @Override
            protected void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the progress view shown in initViews is
                // always removed.
                AuxViewManager.getInstance().removeProgressView(AudioLiveDetailActivity.this);
            }
        });
    }

    /**
     * Only the id travels in the intent; the title, cover and stream URL all come later from
     * loadTvInfo.
     */
    public static void start(Context context, long id) {
        Intent intent = new Intent(context, AudioLiveDetailActivity.class);
        intent.putExtra("ARG_BUNDLE_ID", id);
        context.startActivity(intent);
    }

    /**
     * The entity is passed as a Parcelable, so the header can be filled before the request
     * returns.
     */
    public static void startWithEntity(Context context, TvRadioItemEntity entity) {
        Intent intent = new Intent(context, AudioLiveDetailActivity.class);
        intent.putExtra("ARG_BUNDLE_ENTITY", entity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_live_detail;
    }

    /**
     * 顶部返回点击事件响应
     */
    @SuppressWarnings("unused")
    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The player can handle the back press itself; when it does (returns true) the activity
        // stays open. A null player falls through to normal back handling.
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // CacheStore.loaded is a nullable Boolean. When it is null the player's mute state is left
        // as it is. true mutes the player on leaving and false unmutes it.
        if (player != null && CacheStore.loaded != null) {
            if (CacheStore.loaded) {
                player.mute();
            } else {
                player.unmute(false);
            }
        }
        super.onDestroy();
        // Clears the keep-screen-on flag that initViews set.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground and restarts in onResume; both
        // use player without a null check, so the views must already be bound.
        player.stopPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.togglePlay();
    }

    @Override
    protected void initParams() {
        super.initParams();
        // -1 stays when only an entity was passed or no extra at all.
        tvId = getIntent().getLongExtra("ARG_BUNDLE_ID", -1);
        tvEntity = getIntent().getParcelableExtra("ARG_BUNDLE_ENTITY");
        if (tvEntity != null) {
            // An entity's id wins over any "ARG_BUNDLE_ID" extra.
            tvId = tvEntity.getId();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        player.standalone = true;
        // Maps player events onto the status icon: play shows the pause icon, while pause and
        // completion show the play icon. Completion also shows the audio_play_error_notice toast.
        player.setAudioCallBack(new IAudioCallBack() {
            @Override
            public void pause() {
                imgPlayStatus.setImageResource(R.mipmap.icon_audio_play);
            }

            @Override
            public void play() {
                imgPlayStatus.setImageResource(R.mipmap.icon_audio_pause);
            }

            @Override
            public void onCompletion() {
                imgPlayStatus.setImageResource(R.mipmap.icon_audio_play);
                Toast.makeText(AudioLiveDetailActivity.this, R.string.audio_play_error_notice, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBuffering() {

            }

            @Override
            public void onSongChanged(int index, String title, String singer) {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onPrepared() {

            }
        });
        tvShare.setOnClickListener(v -> showShareDialog());
        // Stops or resumes depending on what the presenter reports right now; a click does nothing
        // while the player has no presenter.
        imgPlayStatus.setOnClickListener(v -> {
            if (player.getPresenter() != null) {
                if (player.getPresenter().isPlaying()) {
                    player.stopPlay();
                } else {
                    player.togglePlay();
                }
            }
        });
        // 5 dp is converted to pixels for the current screen density before it is used as the
        // corner radius.
        imgIcon.setRadius(DensityUtils.dp2px(this, 5.0F));
        if (tvEntity != null) {
            tvTitle.setText(tvEntity.getTitle());
            // createTime is read as epoch milliseconds through Date(long) and printed as
            // year.month.day with dots.
            tvTime.setText(DateUtils2.formatWithPattern("yyyy.MM.dd", new Date(tvEntity.getCreateTime())));
            tvAudioName.setText(tvEntity.getTitle());
            ImageLoader.getInstance().loadSized(this, tvEntity.getImgUrl(),
                    imgIcon, R.mipmap.rmt_icon_default_img_1_1, R.mipmap.rmt_icon_default_img_1_1);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The progress view must be shown before loadTvInfo, because that request's onFinish
        // removes it.
        AuxViewManager.getInstance().showCustomProgress(this, R.layout.progress_news_detail_layout);
        loadTvInfo();
    }

    private void showShareDialog() {
        // Share data lives only in tvEntity, so sharing is refused with a toast until the intent
        // or the server supplies one.
        if (tvEntity == null) {
            Toast.makeText(this, R.string.audio_share_error_notice, Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareDialog == null) {
            shareDialog = new ShareMenuDialog(this);
        }
        // The flags are set again on every show, so a reused dialog keeps these settings.
        shareDialog.setPostShareEnabled(true);
        shareDialog.setScreenShotEnabled(false);
        SocialShareEntity entity = new SocialShareEntity(tvEntity.getShareUrl(), tvEntity.getShareImg(), tvEntity.getShareTitle(), tvEntity.getShareBrief());
        // The poster uses the same share image and title as the normal share card.
        entity.mPicUrlPoster = tvEntity.getShareImg();
        entity.mTitlePoster = tvEntity.getShareTitle();
        shareDialog.setShareListener(new ShareHelper(AudioLiveDetailActivity.this, entity));
        shareDialog.show();
    }

    private void bindTvInfo() {
        // Builds the stream source from tvId and the entity's URL with the auto-play flag, then
        // unmutes so sound is heard even if an earlier screen muted the player.
        player.setSourceAndPlay(new StreamSource(tvId, tvEntity.getTvUrl()), true);
        player.unmute(false);
        tvTitle.setText(tvEntity.getTitle());
        tvTime.setText(DateUtils2.formatWithPattern("yyyy.MM.dd", new Date(tvEntity.getCreateTime())));
        tvAudioName.setText(tvEntity.getTitle());
        ImageLoader.getInstance().loadSized(this, tvEntity.getImgUrl(),
                imgIcon, R.mipmap.rmt_icon_default_img_1_1, R.mipmap.rmt_icon_default_img_1_1);
    }
}
