/*
 * Shows a captured screenshot with a selectable emotion face and caption, then shares a composite
 * image of them. initParams takes the share title, URL and share info from the launching intent,
 * and initViews loads the screenshot from ShareHelper, the face at index 0 and the face picker
 * listener. Choosing a face replaces emotionBitmap and emotionText. Pressing share logs an event,
 * builds the composite on a pool thread from the screenshot, face, caption, title and URL, and
 * hands it back on the main thread to the share menu; starting a share then finishes the activity.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.emotionview.EmotionManager;
import cn.pelnevik.www.covermedia.ui.widget.emotionview.FaceView;
import cn.pelnevik.www.covermedia.util.ShareImageBuilder;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.social.core.ShareDispatcher;
import app.social.core.ShareHelper;

import java.util.HashMap;

public class ScreenShotActivity extends BaseActivity implements FaceView.OnFaceSelectedListener {

    @BindView(R.id.iv_image)
    ImageView mImageIv;
    @BindView(R.id.face_view)
    FaceView mFaceView;
    @BindView(R.id.iv_emotion)
    ImageView mEmotionIv;
    @BindView(R.id.tv_emotion)
    TextView mEmotionTv;
    @BindView(R.id.bottom_view)
    View mBottomView;

    /**
     * Taken from ShareHelper in initViews; both the image view and the composite use it.
     */
    private Bitmap screenshotBitmap;
    /**
     * Current face and caption: first the index-0 defaults, then whatever onEmotionSelected last
     * received. The worker thread reads them when it builds the share image.
     */
    private Bitmap emotionBitmap;
    private String emotionText;
    /**
     * Created on the first share and reused after that; its listener is replaced on each share.
     */
    private ShareMenuDialog shareMenuDialog;

    private String shareTitle;
    private String shareUrl;
    private SocialShareEntity shareInfo;

    /**
     * Bound to the main looper so the worker thread can post the finished bitmap back to the UI
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Sets the image view width so the screenshot keeps its aspect ratio at the view's height.
     */
    private int adjustImageWidth() {
        // Posting delays the resize until after layout, when getHeight returns the measured height
        // rather than 0. Example: a 1080×1920 screenshot in a view 960 pixels tall gives a width
        // of 1080*960/1920 = 540.
        mImageIv.post(new Runnable() {
            @Override
            public void run() {
                // Multiplying before dividing keeps the integer result exact enough; dividing
                // first would truncate the ratio to 0 for any screenshot taller than it is wide.
                int newWidth = screenshotBitmap.getWidth() * mImageIv.getHeight() / screenshotBitmap.getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageIv.getLayoutParams();
                layoutParams.width = newWidth;
                mImageIv.setLayoutParams(layoutParams);
            }
        });
        return 0;
    }

    private void showShareDialog(Bitmap bitmap) {
        // A failed image build or an intent without share_info ends here with an error toast and
        // no dialog.
        if (bitmap == null || shareInfo == null) {
            ToastUtils.show(this, R.string.screen_shot_share_error);
            return;
        }
        if (shareMenuDialog == null) {
            shareMenuDialog = new ShareMenuDialog(this);
        }
        // A new dispatcher per share ties the menu to this bitmap and this share info.
        ShareDispatcher dispatcher = new ShareDispatcher(this, bitmap, shareInfo);
        // Starting a share closes this screen.
        dispatcher.setOnShareListener(() -> finish());
        shareMenuDialog.setShareListener(dispatcher);
        // The menu's copy-link and screenshot entries are turned off for this share.
        shareMenuDialog.setCopyLinkEnabled(false);
        shareMenuDialog.setScreenShotEnabled(false);
        shareMenuDialog.show();
    }

    @Override
    public void onEmotionSelected(Bitmap emotionUrl, String emotionName) {
        mEmotionIv.setImageBitmap(emotionUrl);
        mEmotionTv.setText(emotionName);
        emotionBitmap = emotionUrl;
        emotionText = emotionName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_shot;
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_share) {
            // newsId is logged only when share info came with the intent.
            HashMap param = new HashMap<>();
            if (shareInfo != null) {
                param.put("newsId", shareInfo.news_id);
            }
            RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                    RecordManager.Action.SCREEN_SHOT_SHARE_BUTTON, param);
            // Composing the image runs off the main thread; it reads the face, caption and other
            // fields as they are when the task runs.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap shareBitmap = new ShareImageBuilder(ScreenShotActivity.this, screenshotBitmap,
                            emotionBitmap, emotionText, shareTitle, shareUrl).build();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The activity may have closed while the image was being built; in
                            // that case no dialog is shown.
                            if (!ScreenShotActivity.this.isFinishing()) {
                                showShareDialog(shareBitmap);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void initParams() {
        shareTitle = getIntent().getStringExtra("title");
        shareUrl = getIntent().getStringExtra("url");
        shareInfo = (SocialShareEntity) getIntent().getSerializableExtra("share_info");
    }

    @Override
    protected void initViews() {
        screenshotBitmap = ShareHelper.getInstance().getScreenshot();
        mImageIv.setImageBitmap(screenshotBitmap);
        mFaceView.setOnFaceSelectedListener(this);
        // Face 0 stays the choice until the user picks another one in the face view.
        emotionBitmap = EmotionManager.getInstance(this).getFaceBitmap(0);
        emotionText = EmotionManager.getInstance(this).getFaceText(0);
        mEmotionIv.setImageBitmap(emotionBitmap);
        mEmotionTv.setText(emotionText);
        // Must come after screenshotBitmap is set, because the posted resize reads it.
        adjustImageWidth();
    }
}
