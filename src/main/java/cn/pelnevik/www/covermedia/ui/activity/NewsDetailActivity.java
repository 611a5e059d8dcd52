/*
 * Hosts the detail page of one news item as a pager: the item's content is page 0, and a comment
 * list is page 1 when comments are allowed. Around the pager sit a bottom comment bar, a comment
 * dialog, a share menu and an audio play bar. onCreate resolves the NewsListItemEntity from the
 * intent, initParams reads the start page and launch flags, and initViews picks the content
 * fragment by the item's flag and wires the pager. setNewsDetail and setDynamicInfo later supply
 * the loaded detail and its counters, which the share, collect and comment handlers read. Posting
 * a comment goes through NewsActionHelper, whose callback posts a CommentModifyEvent that updates
 * the reply count here, while audio mode is held by the NewsAudioManager singleton, which this
 * activity enters, stops or exits as pages and lifecycle change.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.common.base.util.theme.NightModeUtils;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;
import app.social.callback.ShareDataProvider;
import app.social.core.LoginManager;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.comment.OnSendListener;
import cn.pelnevik.www.covermedia.data.entity.AudioDetailEntity;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.DynamicInfo;
import cn.pelnevik.www.covermedia.data.entity.MessageEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsAudioPlayEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsDetail;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.CommentModifyEvent;
import cn.pelnevik.www.covermedia.event.CommentOthersEvent;
import cn.pelnevik.www.covermedia.event.NewsAudioDetailPlayEvent;
import cn.pelnevik.www.covermedia.event.NewsAudioModeExitEvent;
import cn.pelnevik.www.covermedia.event.NewsDetailAudioModeEvent;
import cn.pelnevik.www.covermedia.event.NewsDetailChannelEvent;
import cn.pelnevik.www.covermedia.event.NewsReplyEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.navigation.NewsCollector;
import cn.pelnevik.www.covermedia.record.ProvinceRecordManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.fragment.ActiveExternalFragment;
import cn.pelnevik.www.covermedia.ui.fragment.AudioDetailFragment;
import cn.pelnevik.www.covermedia.ui.fragment.BaseNewsDetailFragment;
import cn.pelnevik.www.covermedia.ui.fragment.BookLiveDetailFragment;
import cn.pelnevik.www.covermedia.ui.fragment.BookVideoLiveDetailFragment;
import cn.pelnevik.www.covermedia.ui.fragment.CommentFragment;
import cn.pelnevik.www.covermedia.ui.fragment.GalleryDetailFragment;
import cn.pelnevik.www.covermedia.ui.fragment.GenericDetailFragment;
import cn.pelnevik.www.covermedia.ui.fragment.MedicalDetailFragment;
import cn.pelnevik.www.covermedia.ui.fragment.NewsDetailFragment;
import cn.pelnevik.www.covermedia.ui.fragment.RobotDetailFragment;
import cn.pelnevik.www.covermedia.ui.fragment.TextBroadcastFragment;
import cn.pelnevik.www.covermedia.ui.fragment.TextVideoBroadcastFragment;
import cn.pelnevik.www.covermedia.ui.fragment.TimedBaseFragment;
import cn.pelnevik.www.covermedia.ui.fragment.VideoDetailFragment;
import cn.pelnevik.www.covermedia.ui.fragment.VrVideoDetailFragment;
import cn.pelnevik.www.covermedia.ui.view.CommentBottomBar;
import cn.pelnevik.www.covermedia.ui.widget.CommentDialog;
import cn.pelnevik.www.covermedia.ui.widget.CoverViewPager;
import cn.pelnevik.www.covermedia.ui.widget.media.news.NewsAudioManager;
import cn.pelnevik.www.covermedia.ui.widget.media.news.NewsAudioPlayBar;
import cn.pelnevik.www.covermedia.ui.widget.webview.SafeWebView;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as SafeWebView.UploadMonitor so web content can hand over file-chooser callbacks, as the
 * bar's CommentListener, and as the send listener of the comment dialog.
 */
public class NewsDetailActivity extends BaseActivity implements SafeWebView.UploadMonitor, CommentBottomBar.CommentListener, OnSendListener {

    /**
     * Page 0 holds contentFragment and page 1, when present, commentFragment; several handlers
     * branch on getCurrentItem() to tell which one the user is on.
     */
    @BindView(R.id.container)
    CoverViewPager mContainer;
    @BindView(R.id.comment_bar)
    CommentBottomBar mCommentBar;

    /**
     * Created lazily by showShareDialog and then reused; its share listener is replaced on every
     * open, so the entity reflects the current dynamicInfo.
     */
    ShareMenuDialog shareDialog;

    /**
     * In landscape with fullscreen set, onConfigurationChanged paints this layout black; in
     * portrait it goes back to the theme color g3.
     */
    @BindView(R.id.frame_layout)
    public ViewGroup mFullscreenLayout;
    /**
     * Created in initViews. Its data is null for a new top-level comment, or the Comment being
     * replied to, and onSend reads it to choose between sendComment and sendReply.
     */
    CommentDialog commentPopup;

    /**
     * Static list shared by every instance of this activity. onCreate appends the parsed
     * data_array to it, and onDestroy clears it only in the instance that filled it and whose item
     * is still its first element.
     */
    public static List<NewsListItemEntity> dataList;
    private NewsListItemEntity newsItem;
    private NewsDetail newsDetail;

    private BaseNewsDetailFragment contentFragment;
    private CommentFragment commentFragment;

    /**
     * Stays true for items from the data extra or from a push; it becomes false only after a
     * non-empty data_array was parsed, which is what allows onDestroy to clear dataList.
     */
    private boolean fromIntentData = true;

    /**
     * Starts as an empty DynamicInfo so the counters and refreshCommentBar have something to read
     * before setDynamicInfo delivers real data.
     */
    private DynamicInfo dynamicInfo = new DynamicInfo();

    /**
     * Set only when back leaves from the content page, so onPause can tell a back exit apart from
     * other pauses.
     */
    private boolean backPressed = false;

    /**
     * Set through setFullscreen; while false, rotating to landscape only hides the status bar and
     * leaves the pager visible.
     */
    private boolean fullscreen;

    /**
     * Pager page to open on, from the data_idx extra; 1 opens the comments first and makes back
     * finish the activity directly.
     */
    private int startIndex = 0;

    /**
     * From data_auto_play, defaulting to true; read by others through isAutoPlay.
     */
    private boolean autoPlay;

    /**
     * From popup_comment_bar; when true, initViews opens the comment dialog at once through
     * onLeftClick.
     */
    private boolean popupCommentBar;

    public boolean mImagePlayEnabled;

    @BindView(R.id.news_audio_bar)
    NewsAudioPlayBar mNewsAudioPlayBar;

    /**
     * Passed to every ShareHelper built in showShareDialog; it supplies the current share entity
     * and logs the share as it starts.
     */
    public ShareDataProvider shareCallback = new ShareDataProvider() {

        @Override
        public SocialShareEntity getShareEntity() {
            return getSocialShareEntity();
        }

        @Override
        public void onShareStart() {
            if (null == newsItem) {
                return;
            }
            RecordManager.Where w;
            HashMap<String, Object> args;
            // Flag 10001 records with no Where, type 9 and no news id; every other flag records
            // the news id, the NEWS share type ordinal and the current Where. Both use the WeiXin
            // platform ordinal.
            if (newsItem.getFlag() == 10001) {
                w = null;
                args = new HashMap<>();
                args.put("platform", RecordManager.Platform.WeiXin.ordinal());
                args.put("type", 9);
            } else {
                args = new HashMap<>();
                args.put("platform", RecordManager.Platform.WeiXin.ordinal());
                args.put("id", newsItem.getNews_id());
                args.put("type", RecordManager.ShareType.NEWS.ordinal());
                w = getWhere();
            }
            RecordManager.recordWithOps(w, RecordManager.Action.SHARE, args);
            // mobile number, falling back to the user id
            BaseLoginResultEntity loginResult = LoginManager.getInstance().getLoginResult();
            String user = loginResult == null ? "" : loginResult.getMobile();
            if (TextUtils.isEmpty(user)) {
                user = loginResult == null ? "" : "" + loginResult.getUser_id();
            }
            ProvinceRecordManager.shareLog(user, newsDetail.news_id + "", newsDetail.news_title, 0);
        }
    };

    /**
     * Attaches the comment dialog to this activity and registers the activity as the bar's
     * listener. It runs from setNewsDetail and reads commentPopup, so initViews must already have
     * created the dialog.
     */
    private void setupCommentBar() {
        commentPopup.attach(this);
        mCommentBar.setCommentListener(this);
    }

    /**
     * Builds the pager's pages from newsItem, giving the content fragment and the comment fragment
     * the same Bundle, with the item under DATA and startIndex under VISIBLE. It must run before
     * the adapter is set on the pager, because getItem returns these fields.
     */
    private void initFragments() {
        Bundle data = new Bundle();
        data.putSerializable("DATA", newsItem);
        data.putSerializable("VISIBLE", startIndex);

        // Picks the content fragment by flag: for example 3 gets GalleryDetailFragment, 4 gets
        // VideoDetailFragment, both 11 and 12 get VrVideoDetailFragment, and any flag not listed
        // falls to GenericDetailFragment.
        switch (newsItem.getFlag()){

            case 10001://音频
            case 10002:
                contentFragment=new AudioDetailFragment();
                // These two flags also hide the comment bar; initViews may call setThumb on it
                // afterwards, but nothing there makes it visible again.
                mCommentBar.setVisibility(View.GONE);
                break;

            case 9:
            case 21:
            case 24:
                contentFragment = new TextVideoBroadcastFragment();
                break;
            case 3://组图
                contentFragment = new GalleryDetailFragment();
                break;
            case 4:
                contentFragment = new VideoDetailFragment();
                break;
            case 10000:
                contentFragment = new RobotDetailFragment();
                break;
            case 7:
            case 19:
            case 22:
                contentFragment = new TextBroadcastFragment();
                break;
            case 10:
                contentFragment = new NewsDetailFragment();
                break;
            case 14:
                contentFragment =new ActiveExternalFragment();
                break;
            case 11:
                contentFragment = new VrVideoDetailFragment();
                break;
            case 27:
                contentFragment = new BookLiveDetailFragment();
                break;
            case 12:
                contentFragment = new VrVideoDetailFragment();
                break;
            case 25:
                contentFragment = new BookVideoLiveDetailFragment();
                break;
            case 17:
                contentFragment = new MedicalDetailFragment();
                break;

            default://其他无法识别的
                contentFragment = new GenericDetailFragment();
                break;

        }

        contentFragment.setArguments(data);

        // commentFragment stays null when comments are off, and the adapter's count of 1 then
        // keeps page 1 from being requested.
        if (canShowComments()) {
            commentFragment =new CommentFragment();
            commentFragment.setArguments(data);
        }

    }

    public CommentBottomBar getCommentBar() {
        return mCommentBar;
    }

    public NewsListItemEntity getNewsItem() {
        return newsItem;
    }

    /**
     * Returns null until dynamicInfo carries a non-empty share URL, so ShareHelper may be given a
     * null entity when the menu opens early.
     */
    public SocialShareEntity getSocialShareEntity() {
        if (dynamicInfo != null && !TextUtils.isEmpty(dynamicInfo.getShare_url())) {
            String shareUrl = dynamicInfo.getShare_url();
            String shareImg = dynamicInfo.getShare_img();
            String shareTitle = dynamicInfo.getShare_title();
            String shareDesc = dynamicInfo.getShare_brief();

            SocialShareEntity entity = new SocialShareEntity(shareUrl, shareImg, shareTitle, shareDesc);
            entity.setNewsId(newsItem.getNews_id());

            String titleParam, picUrlParam;
            // For flags 10001 and 10002 the poster title and image come from dynamicInfo cast to
            // AudioDetailEntity, so setDynamicInfo must have been given that subtype. Other flags
            // take the title from newsDetail and the image from list_img_url.
            if (newsItem.getFlag() == 10001 || newsItem.getFlag() == 10002) {
                titleParam = ((AudioDetailEntity) dynamicInfo).getTitle();
                picUrlParam = ((AudioDetailEntity) dynamicInfo).getImg_url();
            } else {
                titleParam = newsDetail.news_title;
                picUrlParam = dynamicInfo.list_img_url;
            }
            entity.mTitlePoster = titleParam;
            entity.mPicUrlPoster = picUrlParam;

            return entity;
        } else {
            return null;
        }
    }

    /**
     * The comment page and bar exist unless the flag is 14 or 10000 or the item is live. Both the
     * adapter's count and initViews read this, so the answer must not change while the pager is
     * showing.
     */
    boolean canShowComments() {
        return newsItem.getFlag() != 14
                && !newsItem.isLive()
                && newsItem.getFlag()!=10000;
    }

    public void hideCommentBar() {
        mCommentBar.setVisibility(View.GONE);
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Stores the counters and share fields used by sharing, collecting and the comment count, then
     * shows the new values on the bar.
     */
    public void setDynamicInfo(DynamicInfo info) {
        this.dynamicInfo = info;
        refreshCommentBar();
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /**
     * Stores the loaded detail and then wires the dialog and bar; this is the only place in the
     * activity where it becomes the bar's listener.
     */
    public void setNewsDetail(NewsDetail newsDetail) {
        this.newsDetail = newsDetail;
        setupCommentBar();
    }

    /**
     * Changes the id on the newsItem object in place, and that object may also sit in dataList.
     * Later collect, comment and share calls use the new id; a null item or an unchanged id does
     * nothing.
     */
    public void setNewsId(long id) {
        if (newsItem == null)
            return;
        if (getNewsItem().getNews_id() == id)
            return;
        newsItem.setNews_id(id);
    }

    public void openShareMenu() {
        showShareDialog();
    }

    /**
     * Shows the current detail's counts again, e.g. after the audio page moved to another track.
     */
    public void refreshDetailView() {
        refreshCommentBar();
    }

    /**
     * Flag 10001 shows the praise state in the collect slot, and every other flag shows the
     * collect state; the two numbers always come from reply_count and collect_count.
     */
    private void refreshCommentBar() {
        if (mCommentBar != null) {
            mCommentBar.setCollect(newsItem.getFlag() == 10001 ? dynamicInfo.is_praise : dynamicInfo.is_collect);
            mCommentBar.setCommentNumber(dynamicInfo.reply_count);
            mCommentBar.setCollectNumber(dynamicInfo.collect_count);
        }
    }

    /**
     * Screenshot sharing is off for audio, live and VR items and while newsDetail is missing;
     * otherwise it follows the detail's screen_shot_switch. Post sharing is off for link items.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareMenuDialog(this);
        }
        shareDialog.setShareListener(new ShareHelper(this, getSocialShareEntity(), shareCallback));

        if (newsItem.isAudio() || newsItem.isLive() || newsItem.isVr() || newsDetail == null) {
            shareDialog.setScreenShotEnabled(false);
        } else {
            shareDialog.setScreenShotEnabled(newsDetail.screen_shot_switch);
        }
        shareDialog.setPostShareEnabled(!newsItem.isLink());
        shareDialog.show();
    }

    /**
     * For flag 10001 the button toggles a praise through the praiseCoverAudio request, sending
     * undo=true when already praised, and flips is_praise only after success, with no login check.
     * Other flags need newsDetail and a login, then flip is_collect locally before NewsCollector
     * stores it and it is recorded.
     */
    @Override
    public void onCollectClick() {
        if (dynamicInfo == null)
            return;

        if (newsItem.getFlag() == 10001) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("news_id", getNewsItem().getNews_id());
            map.put("undo", dynamicInfo.is_praise);
            HttpUtil.getInstance().postData("praiseCoverAudio", map, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                @Override
                protected void onFailure(int retCode, String retMsg) {
                    super.onFailure(retCode, retMsg);
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                }

                @Override
                protected void onSuccess(HttpResultEntity<Object> rs) {
                    super.onSuccess(rs);

                    // The response can arrive after the activity has begun closing, in which case
                    // the state and bar are left as they are.
                    if (isFinishing())
                        return;

                    dynamicInfo.is_praise = !dynamicInfo.is_praise;

                    ToastUtils.showMessage(NewsDetailActivity.this, dynamicInfo.is_praise ? getString(R.string.thumb_success) : getString(R.string.unthumb_success));
                    mCommentBar.post(new Runnable() {
                        @Override
                        public void run() {
                            mCommentBar.setCollect(dynamicInfo.is_praise);
                            mCommentBar.invalidate();
                        }
                    });

                }
            });
        } else {
            if (newsDetail == null)
                return;

            if (LoginManager.getInstance().checkLoginWithCallback(this, new CancelableTask() {
                @Override
                public void run() {
                    // Runs once login is confirmed. The flag flips first, so NewsCollector and
                    // every record below already see the new state.
                    dynamicInfo.is_collect = !dynamicInfo.is_collect;
                    NewsCollector.setCollected(newsDetail, dynamicInfo.is_collect, newsItem);

                    mCommentBar.post(new Runnable() {
                        @Override
                        public void run() {
                            mCommentBar.setCollect(dynamicInfo.is_collect);
                            mCommentBar.invalidate();
                        }
                    });

                    HashMap<String, Object> args = new HashMap<>();
                    args.put("newsId", newsDetail.news_id);
                    args.put("on", dynamicInfo.is_collect);
                    RecordManager.recordWithOps(getWhere(), RecordManager.Action.FAVOR_NEWS, args);

                    // The extra home-page record is sent only while ChannelSession reports channel
                    // id 0.
                    if (0 == ChannelSession.getInstance().getChannelId()) {
                        HashMap<String, Object> collectAction = new HashMap<>();
                        collectAction.put("channelId", ChannelSession.getInstance().getCurrentChannel());
                        collectAction.put("newsId", (newsDetail != null) ? newsDetail.news_id : 0L);
                        RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, (dynamicInfo.is_collect) ? RecordManager.Action.DETAIL_COLLECT : RecordManager.Action.DETAIL_COLLECT_CANCEL, collectAction);
                    }
                    // mobile number, falling back to the user id
                    BaseLoginResultEntity loginResult = LoginManager.getInstance().getLoginResult();
                    String user = loginResult == null ? "" : loginResult.getMobile();
                    if (TextUtils.isEmpty(user)) {
                        user = loginResult == null ? "" : "" + loginResult.getUser_id();
                    }
                    ProvinceRecordManager.newsInfoCollect(user, newsDetail.news_id + "", newsDetail.news_title, "0");
                }

                // Declining the login leaves the collect state unchanged.
                @Override
                public void cancel() {

                }
            })) {
            }
        }
    }

    /**
     * Handles a tap on the bar's input area. It records the tap with type 1 from the content page
     * or type 2 from the comment page, then opens the dialog for a new top-level comment.
     */
    @Override
    public void onLeftClick() {
        if (newsItem.getFlag() == 10001 || newsItem.getFlag() == 10002) {
            HashMap<String, Object> map = new HashMap<>();
            if (mContainer.getCurrentItem() == 0) {
                map.put("type", 1);
            } else {
                map.put("type", 2);
            }
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_COMMENT_INPUT_IN_AUDIO, map);

        }
        if (newsItem != null && newsItem.isNormalImageTextNew()) {
            // 点击评论框
            HashMap<String, Object> map = new HashMap<>();
            if (mContainer.getCurrentItem() == 0) {
                map.put("type", 1);
            } else {
                map.put("type", 2);
            }
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_COMMENT_BOX_IN_NORMAL_DETAIL, map);
        }
        // The records above are sent whether or not the user is logged in; only the dialog waits
        // on the login check.
        if (!LoginManager.getInstance().checkLoginResult(this)) return;
        // On the comment page the dialog opens even when newsDetail is missing or disallows
        // comments; on the content page it needs can_comment.
        if ((newsDetail != null && newsDetail.can_comment) || mContainer.getCurrentItem() == 1) {
            // Clearing the data makes onSend treat the text as a new comment rather than as a
            // reply.
            commentPopup.setData(null);
            commentPopup.show();
        } else {
            ToastUtils.showToast(this, R.string.cannot_comment);
        }
    }

    /**
     * The comment icon only switches to page 1. It is refused with a toast when the detail is
     * missing or disallows comments, even if page 1 is already showing.
     */
    @Override
    public void onCommentClick() {
        if (newsItem != null && newsItem.isNormalImageTextNew()) {
            // 点击评论图标
            RecordManager.record(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_COMMENT_ICON_IN_NORMAL_DETAL);
        }
        if (newsDetail == null || !newsDetail.can_comment) {
            ToastUtils.showToast(this,R.string.cannot_comment);
            return;
        }

        if (mContainer.getCurrentItem() ==0) {
            mContainer.setCurrentItem(1);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Picks the translucent night or day style according to NightModeUtils.
     */
    @Override
    public void onBeforeCreate() {
        setTheme(NightModeUtils.isNightMode(this) ? R.style.NightMode_Translucent : R.style.DayDetail_Translucent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_all_news_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.BLACK;
    }

    /**
     * Set through the UploadMonitor setters. uploadMessage receives a single Uri and
     * uploadMessageAboveL an array; onActivityResult prefers the array callback when both are set
     * and nulls whichever it used.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Builds the array for the array callback. With several picks it collects every ClipData
     * item's Uri, but if the intent also has a data string, that single Uri replaces the list. A
     * cancelled or empty result delivers null, and once past the guard the callback is always
     * invoked and then cleared.
     */
    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 10000 || this.uploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Request code 10000 carries the file-chooser result; if neither callback is pending, the
     * result is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10000) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (uploadMessageAboveL != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * When the activity opened on the comments page (startIndex 1), back finishes at once.
     * Otherwise back from page 1 returns to page 0, and back from page 0 first lets the content
     * fragment consume it; only if the fragment does not is backPressed marked before leaving.
     */
    @Override
    public void onBackPressed() {

        if (startIndex==1){
            super.onBackPressed();
            return;
        }

        int i = mContainer.getCurrentItem();
        switch (i) {
            case 0:
                // getItem returns the existing contentFragment field, not a new instance, so this
                // asks the fragment actually shown on page 0.
                if (((BaseNewsDetailFragment) pagerAdapter.getItem(0)).handleBackPressed())
                    return;
                else
                    backPressed = true;
                super.onBackPressed();
                break;
            case 1:
                mContainer.setCurrentItem(0);
                break;
        }
    }

    /**
     * Landscape always hides the status bar, and only with fullscreen set does it also hide the
     * pager and blacken the full-screen layout. Portrait removes the full-screen and no-limits
     * flags and restores the pager and the theme color.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (!fullscreen)
                return;
            mContainer.setVisibility(View.GONE);
            mFullscreenLayout.setBackgroundColor(Color.BLACK);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            mContainer.setVisibility(View.VISIBLE);
            mFullscreenLayout.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g3));
        }
    }

    /**
     * Resolves newsItem before super.onCreate from three sources, in this order: a JSON
     * data_array, whose first element becomes the item; a serialized data extra; or a push message
     * JSON. Every early exit still calls super.onCreate before finish, because Android requires
     * the super call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        Intent intent = getIntent();
        if (intent.hasExtra("data_array")) {
            java.lang.reflect.Type type = new TypeToken<List<NewsListItemEntity>>() {
            }.getType();
            List<NewsListItemEntity> list = new Gson().fromJson(getIntent().getStringExtra("data_array"), type);
            if (list != null && list.size() > 0) {
                newsItem = list.get(0);
                // dataList is appended to, not replaced, so entries left by an earlier instance
                // stay in front, and then onDestroy here will not clear it.
                if (dataList == null)
                    dataList = new ArrayList<>();
                dataList.addAll(list);
                fromIntentData = false;
            }
        } else if (intent.hasExtra("data")) {
            newsItem = (NewsListItemEntity) intent.getSerializableExtra("data");
            fromIntentData = true;
        } else if (getIntent().getBooleanExtra("FROM_PUSH_RECEIVER", false)) {
            //从推送点击进来
            String msgJson=getIntent().getStringExtra("FROM_PUSH_RECEIVER_DATA");
            if (TextUtils.isEmpty(msgJson)){
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            if (newsItem ==null){
                newsItem = new NewsListItemEntity();
            }
            // Only the detail id, flag and title are copied from the push message; the other item
            // fields keep their defaults.
            MessageEntity msg=new Gson().fromJson(msgJson, MessageEntity.class);
            newsItem.setNews_id(msg.getDetail_id());
            newsItem.setFlag(msg.getFlag());
            newsItem.setNews_title(msg.getTitle());
        } else {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        if (newsItem == null) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        newsItem.getFlag();
        // A flag 10001 item with a negative id is switched to 10002; for example id -5 becomes a
        // 10002 item. It still gets AudioDetailFragment, but it leaves the 10001-only paths such
        // as praising, the thumb bar and relate type 4.
        if(newsItem.getFlag()==10001){
            if(newsItem.getNews_id()<0){
                newsItem.setFlag(10002);
            }
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Flag 10000 fades out and every other item zooms out. Audio mode is exited here unless
     * detail_from is 1 or 2; those items are left to onPause.
     */
    @Override
    public void finish() {
        super.finish();
        if (newsItem != null && newsItem.getFlag() == 10000) {
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        } else {
            overridePendingTransition(0, R.anim.zoomout);
        }

        if(newsItem !=null && newsItem.getDetail_from()!=1 && newsItem.getDetail_from()!=2)
            NewsAudioManager.getInstance().exitMode();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // ignore this event
    }

    /**
     * Reads the launch options: data_auto_play defaults to true, popup_comment_bar to false and
     * data_idx to page 0, while from_push only triggers a record.
     */
    @Override
    protected void initParams() {
        super.initParams();

        if (getIntent().getBooleanExtra("from_push", false)) {
            RecordManager.record(RecordManager.Where.APP, RecordManager.Action.OPEN_COMMEN_PUSH_SUCCESS);
        }
        startIndex = getIntent().getIntExtra("data_idx", 0);
        autoPlay = getIntent().getBooleanExtra("data_auto_play", true);
        popupCommentBar = getIntent().getBooleanExtra("popup_comment_bar", false);
    }

    /**
     * Kept in a field so onBackPressed can ask it for page 0.
     */
    FragmentPagerAdapter pagerAdapter;
    @Override
    protected void initViews() {
        if (newsItem==null){
            finish();
            return;
        }
        // The adapter hands out the two prebuilt fields instead of creating fragments, so
        // initFragments must fill them before the pager asks for items.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public TimedBaseFragment getItem(int position) {
                if (position==1)
                    return commentFragment;
                else
                    return contentFragment;
            }

            @Override
            public int getCount() {
                return canShowComments() ? 2 : 1;
            }
        };

        initFragments();

        mContainer.setAdapter(pagerAdapter);
        // A limit of 1 keeps both pages alive, since there are at most two.
        mContainer.setOffscreenPageLimit(1);
        if (!canShowComments()) {
            mCommentBar.setVisibility(View.GONE);
        }else{
            mCommentBar.setThumb(newsItem.getFlag() == 10001);
        }

        // commentPopup exists only from here on; setupCommentBar, onLeftClick, onSend and the
        // CommentOthersEvent handler all use it.
        commentPopup = new CommentDialog(getSupportFragmentManager());

        mContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Page 1 hides the collect count on the bar, and page 0 shows it again.
            @Override
            public void onPageSelected(int position) {//Fragment页面的切换
                if (position==1){
                    mCommentBar.setCollectNumShown(false);
                }else{
                    mCommentBar.setCollectNumShown(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // Opening on page 1 fires onPageSelected through the listener just added, which hides the
        // collect count from the start.
        mContainer.setCurrentItem(startIndex);

        // Shows the audio bar when audio mode is already active as the page opens.
        updateAudioBarVisibility();

        // Runs after commentPopup exists, because onLeftClick shows it.
        if (popupCommentBar)
            onLeftClick();
    }

    /**
     * After a back exit from an item with detail_from 1 or 2 while audio mode is active, playback
     * stops and the entity list is cleared but the mode stays. Any other pause exits audio mode.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (backPressed && newsItem!=null && (newsItem.getDetail_from()==1||newsItem.getDetail_from()==2) && NewsAudioManager.getInstance().isModeActive()){
            NewsAudioManager.getInstance().stopPlayback();
            NewsAudioManager.getInstance().setEntities(null);
        }else
            NewsAudioManager.getInstance().exitMode();
    }

    /**
     * Clears the static dataList only when this instance filled it from data_array and its item is
     * still the first entry, compared by reference, so another instance's list is left alone. Then
     * it detaches the audio bar and, if audio mode is still active, stops, clears and exits it.
     */
    @Override
    protected void onDestroy() {
        if (!fromIntentData &&
                dataList != null &&
                dataList.size() > 0 &&
                dataList.get(0) == newsItem) {
            dataList.clear();
            dataList = null;
        }

        NewsAudioManager.getInstance().removeListener(mNewsAudioPlayBar);
        if (NewsAudioManager.getInstance().isModeActive()){
            NewsAudioManager.getInstance().stopPlayback();
            NewsAudioManager.getInstance().setEntities(null);
            NewsAudioManager.getInstance().exitMode();
        }

        super.onDestroy();

    }

    @Override
    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.uploadMessage = uploadMessage;
    }

    @Override
    public void setUploadMessageAboveL(ValueCallback<Uri[]> uploadMessageAboveL) {
        this.uploadMessageAboveL = uploadMessageAboveL;
    }

    /**
     * share and openShareMenu both open the same dialog.
     */
    @Override
    public void share() {
        showShareDialog();
    }

    /**
     * A reload calls onPageHidden on the content fragment; nothing happens while contentFragment
     * is still null.
     */
    @Override
    public void onReload() {
        if (contentFragment!=null)
            contentFragment.onPageHidden();
    }

    /**
     * Builds a local Comment with the current user's data and sends it as a reply when the dialog
     * holds a Comment, or as a new comment otherwise. It returns false only when the login check
     * fails; empty text, a self-reply and a sent comment all return true.
     */
    @Override
    public boolean onSend(String content, boolean sendRobot) {
        if (newsItem.getFlag() == 10001 || newsItem.getFlag() == 10002) {
            HashMap<String, Object> map = new HashMap<>();
            if (mContainer.getCurrentItem() == 0) {
                map.put("type", 1);
            } else {
                map.put("type", 2);
            }
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_COMMENT_PUSH_IN_AUDIO, map);
        }
        if (newsItem != null && newsItem.isNormalImageTextNew()) {
            // 点击评论评论发送
            HashMap<String, Object> map = new HashMap<>();
            if (mContainer.getCurrentItem() == 0) {
                map.put("type", 1);
            } else {
                map.put("type", 2);
            }
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_COMMENT_SEND_IN_NORMAL_DETAIL, map);
        }
        if (!LoginManager.getInstance().checkLoginResult(this)) return false;
        // Whitespace-only text counts as empty; for example "  " trims to "", so only a toast is
        // shown and nothing is sent.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            ToastUtils.showText(this, getString(R.string.comment_not_empty));
            return true;
        }
        final Comment newComment = new Comment(true);
        newComment.content = content;
        newComment.nickname = LoginManager.getInstance().getLoginResult().getNickname();
        newComment.happen_time = System.currentTimeMillis();
        newComment.user_id = LoginManager.getInstance().getLoginResult().getUser_id();
        // The temporary reply_id is the send time in milliseconds, and it also keys the
        // CommentPostCallback; on success it is replaced by the server's id.
        newComment.reply_id = System.currentTimeMillis();
        newComment.avatar = LoginManager.getInstance().getLoginResult().getAvatar();
        Object object = commentPopup.getData();
        // With status 0 and a body, the local comment takes the server's reply_id and first_id and
        // is posted with event code 1. Any other response is posted with code 2, and in both cases
        // the event has type 0 and the current news id.
        NewsActionHelper.CommentPostCallback callback = new NewsActionHelper.CommentPostCallback(newComment.reply_id) {
            @Override
            protected void onSuccess(HttpResultEntity<Comment> rs) {
                CommentModifyEvent event;
                if (rs!=null && rs.getObject()!=null && rs.getStatus()==0){
                    Comment c = rs.getObject();
                    newComment.reply_id = c.reply_id;
                    // The server's first_id -1 is treated as a top-level comment, so first_id
                    // becomes the comment's own reply_id.
                    if (c.first_id == -1) {
                        newComment.first_id = newComment.reply_id;
                    } else {
                        newComment.first_id = c.first_id;
                    }
                    newComment.local = false;
                    // Success records split on first_id: -1 records an audio comment for audio
                    // flags only, and any other value records a reply.
                    if (c.first_id == -1) {
                        if (newsItem.getFlag() == 10001 || newsItem.getFlag() == 10002) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("audioId", newsItem.getNews_id());
                            map.put("commmentId", c.reply_id);
                            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.AUDIO_COMMENT_SUCCESS, map);
                        }
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("replyId", c.reply_id);
                        map.put("commmentId", c.first_id);
                        RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.REPLY_COMMENT_SUCCESS, map);
                    }

                    if (c.first_id == -1 && newsItem != null && newsItem.isNormalImageTextNew()) {
                        // 点击评论评论发送成功
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("newsId", newsItem.getNews_id());
                        map.put("commentId", c.reply_id);
                        RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.COMMENT_SUCCESS, map);
                    }
                    event = new CommentModifyEvent
                            (newsItem.getNews_id(), 0, newComment, 1);
                } else {
                    // With code 2 the handler below lowers reply_count by one, for example from 5
                    // to 4.
                    event = new CommentModifyEvent
                            (newsItem.getNews_id(), 0, newComment, 2);
                }
                event.first_id = newComment.first_id;
                EventBus.getDefault().post(event);
                // mobile number, falling back to the user id
                BaseLoginResultEntity loginResult = LoginManager.getInstance().getLoginResult();
                String user = loginResult == null ? "" : loginResult.getMobile();
                if (TextUtils.isEmpty(user)) {
                    user = loginResult == null ? "" : "" + loginResult.getUser_id();
                }
                ProvinceRecordManager.commentaryLog(user, newsDetail.news_id + "", newsDetail.news_title, newComment.content);
                super.onSuccess(rs);
            }
        };
        // A Comment in the dialog means a reply: the new comment inherits the target's first_id
        // and names the target's author. A reply to one's own comment is refused with a toast.
        if (object instanceof Comment) {
            Comment _data = (Comment) object;
            newComment.reply_nickname = _data.nickname;
            newComment.reply_user_id = _data.user_id;
            if (newComment.reply_user_id == newComment.user_id) {
                ToastUtils.showText(this, "不能自己评论自己");
                return true;
            }
            newComment.first_id = _data.first_id;
            // Flag 10001 uses relate type 4 for both the local comment and the request, and every
            // other flag uses 1.
            if (newsItem.getFlag() == 10001) {
                newComment.relate_type = 4;
                NewsActionHelper.getInstance().sendReply(newsItem.getNews_id(), content, _data.reply_id, newComment.reply_user_id, newComment.first_id, callback, 4);
            } else {
                newComment.relate_type = 1;
                NewsActionHelper.getInstance().sendReply(newsItem.getNews_id(), content, _data.reply_id, newComment.reply_user_id, newComment.first_id, callback, 1);
            }

        } else {
            // A new comment is its own thread root, so first_id starts as the temporary reply_id.
            newComment.first_id = newComment.reply_id;
            if (newsItem.getFlag() == 10001) {
                newComment.relate_type = 4;
                NewsActionHelper.getInstance().sendComment(newsItem.getNews_id(), content, callback, 4);
            } else {
                newComment.relate_type = 1;
                NewsActionHelper.getInstance().sendComment(newsItem.getNews_id(), content, callback, 1);
            }
        }
        return true;
    }

    /**
     * Only type 0 events for the current news id count. Code 1 adds one to reply_count, code 2
     * subtracts one, and other codes leave it. Once the detail is loaded, the count is passed on
     * as a NewsReplyEvent; for example a count of 7 with code 1 shows 8 on the bar and in the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentModifyEvent event) {
        if (event.getType() != 0)
            return;

        if (newsItem.getNews_id() == event.getId()) {
            switch (event.event_code) {
                case 1:
                    dynamicInfo.reply_count++;
                    mCommentBar.setCommentNumber(dynamicInfo.reply_count);
                    break;
                case 2:
                    dynamicInfo.reply_count--;
                    mCommentBar.setCommentNumber(dynamicInfo.reply_count);
                    break;
            }
            if (newsDetail!=null) {
                NewsReplyEvent replyEvent = new NewsReplyEvent();
                replyEvent.newsId = newsDetail.news_id;
                replyEvent.replyCount = dynamicInfo.reply_count;
                EventBus.getDefault().post(replyEvent);
                mCommentBar.setCommentNumber(dynamicInfo.reply_count);
            }
        }
    }

    /**
     * Opens the comment dialog on request. With data it targets that comment, and without data the
     * dialog's previous target is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentOthersEvent event) {
        if (event.data != null) {
            commentPopup.setData(event.data);
        }
        commentPopup.show();
    }

    /**
     * Shows the audio bar and enters audio mode, or hides the bar and exits the mode, as the event
     * asks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsDetailAudioModeEvent event) {
        if (event.isPlayAudio) {
            mNewsAudioPlayBar.setVisibility(View.VISIBLE);
            NewsAudioManager.getInstance().enterMode();
        } else {
            mNewsAudioPlayBar.setVisibility(View.GONE);
            NewsAudioManager.getInstance().exitMode();
        }
    }

    /**
     * Stores the chosen channel id under bundle_channel_id and closes the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsDetailChannelEvent event) {
        PreferenceUtils.putLongPref(this, "bundle_channel_id", event.channelId);
        finish();
    }

    /**
     * Plays a single entity. The bar is added as a listener, the list is replaced by just this
     * entity, and playback starts at index 0; onDestroy removes the listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsAudioDetailPlayEvent event){
        List<NewsAudioPlayEntity> entities = new ArrayList<>();
        entities.add(event.mPlayEntity);
        NewsAudioManager.getInstance().addListener(mNewsAudioPlayBar);
        NewsAudioManager.getInstance().setEntities(entities);
        NewsAudioManager.getInstance().playAt(0);
    }

    /**
     * Mirrors NewsAudioManager's current mode; initViews calls it once.
     */
    private void updateAudioBarVisibility() {
        if(NewsAudioManager.getInstance().isModeActive()) {
            mNewsAudioPlayBar.setVisibility(View.VISIBLE);
        } else {
            mNewsAudioPlayBar.setVisibility(View.GONE);
        }
    }
    /**
     * Hides only the bar; the mode itself is left to NewsAudioManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsAudioModeExitEvent event){
        mNewsAudioPlayBar.setVisibility(View.GONE);
    }
}
