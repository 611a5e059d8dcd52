/*
 * Chat screen for a robot assistant. The user sends text, emotions, admin-list choices or a
 * held-to-record voice clip, and each goes through sendMessage, which shows and saves the user's
 * own bubble and posts a "chatBot" request. Replies go to MessageSaver on the thread pool and come
 * back through mainHandler, and the last one calls onSendFinished to clear isSending. History is
 * read from DbManager on background threads, with older pages loaded when the list asks. The edit
 * box and admin list slide through animator sets guarded by animationIdle, and a five-minute hint
 * timer and a screen-time tally follow onResume and onPause.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.common.data.entity.EmotionEntity;
import cn.pelnevik.lib.common.manager.DeviceManager;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.comment.OnSendListener;
import cn.pelnevik.www.covermedia.callback.EmotionCallback;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.PathEntity;
import cn.pelnevik.www.covermedia.data.entity.RobotChatResultEntity;
import cn.pelnevik.www.covermedia.data.entity.RobotMessageEntity;
import cn.pelnevik.www.covermedia.data.entity.RobotResultAudioEntity;
import cn.pelnevik.www.covermedia.event.ClickXiaoBingAvatarEvent;
import cn.pelnevik.www.covermedia.event.NetStatusChangeEvent;
import cn.pelnevik.www.covermedia.event.ReSendRobotMessageEvent;
import cn.pelnevik.www.covermedia.event.RobotAdminEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.AdminRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.RobotRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.ui.widget.RobotRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.RobotSuperEditText;
import cn.pelnevik.www.covermedia.ui.widget.VoiceLine.VoiceLineView;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.FileUtils2;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;
import cn.pelnevik.www.covermedia.util.SoundPlayer;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import app.location.prefs.LocationPrefs;
import app.social.core.LoginManager;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import com.aheading.news.langzhong.R;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.SpeechRecognizer;

import vendor.common.lang.text.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RobotActivity extends BaseActivity {


    /**
     * Bound to the main looper in initParams. Worker runnables, MessageSaver and delayed UI steps
     * all post through it, so it must exist before initViews starts any background load.
     */
    Handler mainHandler;
    private RobotRecyclerViewAdapter robotAdapter;
    private AdminRecyclerViewAdapter adminAdapter;
    private SpeechRecognizer speechRecognizer;
    private MediaRecorder recorder;

    @BindView(R.id.superEditText)
    RobotSuperEditText robotSuperEditText;
    @BindView(R.id.robotRecyclerView)
    RobotRecyclerView robotRecyclerView;
    @BindView(R.id.recyclerView_admin)
    RecyclerView recyclerViewAdmin;
    @BindView(R.id.imageView_voice)
    ImageView imageViewVoice;
    @BindView(R.id.imageView_keyboard)
    ImageView imageViewKeyboard;
    @BindView(R.id.textView_xf)
    TextView textViewXF;
    @BindView(R.id.voiceView)
    VoiceLineView voiceLineView;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.box_voice)
    RelativeLayout boxVoice;
    @BindView(R.id.box_edit)
    RelativeLayout boxEdit;
    @BindView(R.id.box_warn)
    LinearLayout boxWarn;
    private String recordPath;
    /**
     * recordStopped lets stopRecording run once per recording. recording keeps the volume loop
     * alive. isSending keeps showEditBox from running until onSendFinished. needHint decides
     * whether startHintTimer arms a new countdown.
     */
    private boolean recordStopped, needHint = true, recording, isSending;
    private HashMap<String, String> extraParams = new LinkedHashMap<>();
    private CountDownTimer hintTimer;
    /**
     * totalUsedTime sums the milliseconds between each onResume and the matching onPause;
     * resumeTime marks the start of the current stretch.
     */
    private long totalUsedTime, resumeTime;
    private AnimatorSet hideEditBoxAnimator, showEditBoxAnimator, hideAdminAnimator, showAdminAnimator;
    /**
     * False while an edit-box animator runs, so scroll callbacks cannot start a hide and a show on
     * top of each other.
     */
    private boolean animationIdle = true;
    /**
     * Opened when the avatar is tapped; filled first from the cached preference, then replaced by
     * the server copy in loadXiaoBingInfo.
     */
    private NewsListItemEntity xiaoBingEntity;
    @BindView(R.id.trigger)
    View triggerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_robot;
    }

    @Override
    protected void onDestroy() {
        // Releases the adapter's audio player before the base teardown runs.
        if (null != robotAdapter) {
            robotAdapter.releasePlayer();
        }
        super.onDestroy();
        // Chat trimming runs on the thread pool, so destruction does not wait on database work.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DbManager.getInstance().trimRobotChats();
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        // Reported in whole seconds: long division drops the remainder, so 61500 ms becomes 61.
        params.put("time", totalUsedTime / 1000L);
        params.put("type", 4);
        RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.SUBPAGE_USE_TIME_IN_MINE, params);
    }

    /**
     * Does nothing until xiaoBingEntity has been set from the preference cache or the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClickXiaoBingAvatarEvent event) {
        if (null != xiaoBingEntity) {
            NewsActionHelper.openDetail(this, xiaoBingEntity, new DetailFromWhereEntity(7));
        }
    }

    /**
     * A null event counts as "network available" and hides the warning strip. Each branch returns
     * early when boxWarn is not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetStatusChangeEvent event) {
        if (null != event && event.noNetwork()) {
            if (null == boxWarn) {
                return;
            }
            boxWarn.setVisibility(View.VISIBLE);
        } else {
            if (null == boxWarn) {
                return;
            }
            boxWarn.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation and, if accepted, resends with the original type and payload; the
     * cancel handler is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ReSendRobotMessageEvent event) {
        if (null == event) {
            return;
        }
        ToastUtils.showDialog(RobotActivity.this, "", "重发该消息?", "重发", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage(event.getSendType(), event.getSendData());
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The selected path is serialized back to JSON and sent as type 2, where sendMessage parses it
     * as a PathEntity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final RobotAdminEvent event) {
        if (null == event || null == event.getData()) {
            return;
        }
        sendMessage(2, GsonProvider.getGson().toJson(event.getData()));
    }

    @OnClick(R.id.textView_text)
    public void clickToShowTextBox() {
        showTextInput();
        RecordManager.record(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.SWITCH_TEXT_INPUT);
    }

    @OnClick(R.id.imageView_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.textView_xf)
    public void clickToShowVoiceBox() {
        showVoiceBox();
    }

    /**
     * Stops any reply audio that is playing once the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (null != robotAdapter) {
            robotAdapter.stopCurrentAudio();
        }
    }

    /**
     * Stops the hint countdown while hidden and adds the stretch since onResume to the usage
     * total.
     */
    @Override
    protected void onPause() {
        super.onPause();
        cancelHintTimer();
        totalUsedTime += (System.currentTimeMillis() - resumeTime);
    }

    /**
     * Keeps the soft keyboard hidden on return, re-arms the hint timer and opens a new timing
     * stretch that onPause closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        restartHintTimer();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    protected void initParams() {
        super.initParams();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // The recognizer is fixed to the language, accent and domain parameters below.
        speechRecognizer = SpeechRecognizer.createRecognizer(this, null);
        speechRecognizer.setParameter("language", "zh_cn");
        speechRecognizer.setParameter("accent", "mandarin");
        speechRecognizer.setParameter("domain", "iat");
    }

    /**
     * Request code 100 matches requestRecordPermission. Only a granted first result shows a toast,
     * and recording is not started here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (100 == requestCode && null != grantResults && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //用户允许该权限
            ToastUtils.showToast(RobotActivity.this, getString(R.string.robot_audio_permission_hint));
        }
    }

    private void cancelHintTimer() {
        if (null != hintTimer) {
            hintTimer.cancel();
        }
    }

    /**
     * Writes false to the init preference, so isRobotInitPending returns false and later launches
     * send the welcome (type 4) instead of the greeting (type 3).
     */
    final void markRobotInitialized() {
        PreferenceUtils.putBooleanPref(this, getString(R.string.pref_robot_init), false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Caps typed input at 200 characters.
        robotSuperEditText.setMaxLength(200);
        robotAdapter = new RobotRecyclerViewAdapter(robotRecyclerView);

        robotRecyclerView.setAdapter(robotAdapter);
        // Load-more callback. It anchors on the first, oldest item and queries earlier messages
        // off the main thread. It shows the loader first, then after 350 ms refreshes the adapter
        // and inserts the older page.
        robotRecyclerView.setRobotRecyclerInterface(new RobotRecyclerView.RobotRecyclerInterface() {
            @Override
            public void onAdapterAction() {
                if (null == robotAdapter || robotAdapter.getItems().size() <= 0) {
                    return;
                }
                // Read on the main thread before the hop, so the query uses the anchor that
                // existed when the user asked.
                final RobotMessageEntity oldest = robotAdapter.getItems().get(0);
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the worker, since the list may have changed between
                        // posting and running.
                        if (null == robotAdapter || robotAdapter.getItems().size() <= 0) {
                            return;
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                robotRecyclerView.showLoadMore();
                            }
                        });
                        final List<RobotMessageEntity> older = DbManager.getInstance().getRobotMessagesBefore(oldest);
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                robotRecyclerView.refreshAdapter();
                                robotRecyclerView.insertMessages(older);
                            }
                        }, 350L);
                    }
                });
            }
        });
        robotRecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoiceBox();
            }
        });
        // Shows the edit box only when the last item is visible and hides it otherwise. For
        // example, with 10 items, a last visible position of 9 counts as the bottom and 8 does
        // not. Both calls check visibility and animationIdle, so repeated scroll events do not
        // restart animations.
        robotRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean bottom = false;
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager && null != robotAdapter) {
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (lastVisibleItemPosition == robotAdapter.getItemCount() - 1) {
                        bottom = true;
                    }
                }
                if (bottom) {
                    showEditBox();
                } else {
                    hideEditBox();
                }
            }
        });

        adminAdapter = new AdminRecyclerViewAdapter();
        recyclerViewAdmin.setLayoutManager(new LinearLayoutManager(this));
        // Every admin item gets 7 dp above it, and the last item also gets 13 dp below it.
        recyclerViewAdmin.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = (int) DisplayUtils.dpToPxByApp(13);
                }
                outRect.top = (int) DisplayUtils.dpToPxByApp(7);
            }
        });
        recyclerViewAdmin.setAdapter(adminAdapter);
        // Hands the text to sendText, where empty text is rejected with a toast.
        robotSuperEditText.setOnSendClick(new OnSendListener() {
            @Override
            public boolean onSend(String text, boolean isTopic) {
                sendText(text);
                return false;
            }
        });

        // Only emotion types 1, 2 and 4 are sent, as JSON; sendMessage later shows type 4 as a
        // gif. Other types are ignored.
        robotSuperEditText.setOnSendEmotion(new EmotionCallback() {
            @Override
            public void onEmotionSelected(EmotionEntity emotion) {
                switch (emotion.getType()) {
                    case 1:
                    case 2:
                    case 4:
                        sendEmotion(GsonProvider.getGson().toJson(emotion));
                }
            }
        });

        // Press-and-hold recording: ACTION_DOWN checks permission and starts recording, and
        // ACTION_UP stops and sends. Returning true on down makes Android deliver the later up
        // event to this listener.
        imageViewVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    requestRecordPermission();
                    textViewXF.setVisibility(View.GONE);
                    RecordManager.record(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.CLICK_CHAT_IN_XIAOBING);
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    stopRecording();
                    return true;
                }
                return false;
            }
        });

        // Animators are built before the first send can hide or show anything. The greeting goes
        // out until a reply to it marks init done; after that the welcome goes out instead.
        initAnimators();
        loadHistory();
        if (isRobotInitPending()) {
            sendGreeting();
        } else {
            sendWelcome();
        }
        loadXiaoBingInfo();
    }

    private void initAnimators() {
        // The edit box hides by sliding 137 dp down while fading out over 350 ms, and shows by the
        // reverse.
        ObjectAnimator hideBoxY = ObjectAnimator.ofFloat(boxEdit, "translationY", 0f, getEditBoxHideDistance());
        ObjectAnimator hideBoxAlpha = ObjectAnimator.ofFloat(boxEdit, "alpha", 1f, 0f);
        hideEditBoxAnimator = new AnimatorSet();
        hideEditBoxAnimator.setDuration(350);
        hideEditBoxAnimator.play(hideBoxY).with(hideBoxAlpha);
        hideEditBoxAnimator.addListener(new Animator.AnimatorListener() {
            // The box is set to GONE only when the hide ends or is cancelled, so the GONE check in
            // showEditBox sees a finished state.
            private void finishHide() {
                if (null != boxEdit) {
                    boxEdit.setVisibility(View.GONE);
                }
                animationIdle = true;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animationIdle = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finishHide();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                finishHide();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ObjectAnimator showBoxY = ObjectAnimator.ofFloat(boxEdit, "translationY", getEditBoxHideDistance(), 0f);
        ObjectAnimator showBoxAlpha = ObjectAnimator.ofFloat(boxEdit, "alpha", 0f, 1f);
        showEditBoxAnimator = new AnimatorSet();
        showEditBoxAnimator.setDuration(350);
        showEditBoxAnimator.play(showBoxY).with(showBoxAlpha);
        showEditBoxAnimator.addListener(new Animator.AnimatorListener() {
            private void finishShow() {
                animationIdle = true;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animationIdle = false;
                // The box is made visible at the start of the show, so the slide and fade-in can
                // be seen.
                if (null != boxEdit) {
                    boxEdit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finishShow();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                finishShow();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The keyboard icon (39 dp) and admin list (137 dp) slide and fade together over 300 ms;
        // showing waits an extra 100 ms.
        ObjectAnimator hideKeyboardY = ObjectAnimator.ofFloat(imageViewKeyboard, "translationY", 0f, getKeyboardHideDistance());
        ObjectAnimator hideKeyboardAlpha = ObjectAnimator.ofFloat(imageViewKeyboard, "alpha", 1f, 0f);
        ObjectAnimator hideAdminY = ObjectAnimator.ofFloat(recyclerViewAdmin, "translationY", 0f, getAdminHideDistance());
        ObjectAnimator hideAdminAlpha = ObjectAnimator.ofFloat(recyclerViewAdmin, "alpha", 1f, 0f);
        hideAdminAnimator = new AnimatorSet();
        hideAdminAnimator.setDuration(300);
        hideAdminAnimator.playTogether(hideKeyboardY, hideKeyboardAlpha, hideAdminY, hideAdminAlpha);

        ObjectAnimator showKeyboardY = ObjectAnimator.ofFloat(imageViewKeyboard, "translationY", getKeyboardHideDistance(), 0f);
        ObjectAnimator showKeyboardAlpha = ObjectAnimator.ofFloat(imageViewKeyboard, "alpha", 0f, 1f);
        ObjectAnimator showAdminY = ObjectAnimator.ofFloat(recyclerViewAdmin, "translationY", getAdminHideDistance(), 0f);
        ObjectAnimator showAdminAlpha = ObjectAnimator.ofFloat(recyclerViewAdmin, "alpha", 0f, 1f);
        showAdminAnimator = new AnimatorSet();
        showAdminAnimator.setDuration(300);
        showAdminAnimator.playTogether(showKeyboardY, showKeyboardAlpha, showAdminY, showAdminAlpha);
        showAdminAnimator.setStartDelay(100);
    }

    private void sendText(String text) {
        sendMessage(0, text);
    }

    private void sendWelcome() {
        sendMessage(4, "");
    }

    private void hideEditBox() {
        // Skipped while typing, while another animation runs, or when the box is already hidden.
        if (null != boxEdit && boxEdit.getVisibility() == View.VISIBLE && animationIdle && !isTextInputShown()) {
            hideEditBoxAnimator.start();
        }
    }

    private void showEditBox() {
        // Also skipped while a send is in flight; onSendFinished calls this again after clearing
        // isSending.
        if (null != boxEdit && boxEdit.getVisibility() == View.GONE && animationIdle && !isTextInputShown() && !isSending) {
            showEditBoxAnimator.start();
        }
    }

    private void hideAdminList() {
        if (null != hideAdminAnimator) {
            hideAdminAnimator.start();
        }
    }

    private void showAdminList() {
        if (null != showAdminAnimator) {
            showAdminAnimator.start();
        }
    }

    private float getKeyboardHideDistance() {
        return DisplayUtils.dpToPxByApp(39);
    }

    private float getAdminHideDistance() {
        return DisplayUtils.dpToPxByApp(137);
    }

    private float getEditBoxHideDistance() {
        return DisplayUtils.dpToPxByApp(137);
    }

    /**
     * Swaps the voice box for the text editor and opens the keyboard; triggerView follows the
     * editor's visibility.
     */
    private void showTextInput() {
        boxVoice.setVisibility(View.GONE);
        robotSuperEditText.requestFocus();
        robotSuperEditText.showKeyboard();
        robotSuperEditText.setVisibility(View.VISIBLE);
        triggerView.setVisibility(View.VISIBLE);
    }

    /**
     * The editor and keyboard go away at once, but the voice box appears 150 ms later through
     * mainHandler.
     */
    public void showVoiceBox() {
        robotSuperEditText.hideSoftInput();
        robotSuperEditText.setVisibility(View.GONE);
        triggerView.setVisibility(View.GONE);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boxVoice.setVisibility(View.VISIBLE);
            }
        }, 150);
    }

    private void sendGreeting() {
        sendMessage(3, "");
    }

    private void sendEmotion(String emotionJson) {
        sendMessage(1, emotionJson);
    }

    private void sendRecordedVoice(String data) {
        sendMessage(7, data);
    }

    /**
     * Builds the request map and, for user content, a local echo entity tied to a fresh uuid. The
     * types are 0 text, 1 emotion JSON, 2 admin path JSON and 7 recorded file path. Any other
     * type, such as greeting 3 and welcome 4, sends no "data" and shows no echo.
     */
    private void sendMessage(final int type, final String data) {
        final HashMap<String, Object> map = new HashMap<>();
        final String uuid = UUID.randomUUID().toString();
        String value = "";
        RobotChatResultEntity entity = null;
        switch (type) {
            case 0:
                // Empty text shows a toast and sends nothing.
                if (StringUtil.isEmpty(data)) {
                    ToastUtils.showToast(this, getString(R.string.robot_empty_hint));
                    return;
                }
                value = data;
                entity = RobotChatResultEntity.makeMyTextEntity(value, uuid, 0, data);
                map.put("data", data);
                break;
            case 2:
                // The bubble shows the path's value while the server gets its id. If parsing
                // throws, entity stays null and map has no "data", and the request still goes out.
                try {
                    PathEntity pathEntity = GsonProvider.getGson().fromJson(data, PathEntity.class);
                    value = pathEntity.getValue();
                    entity = RobotChatResultEntity.makeMyTextEntity(value, uuid, 2, data);
                    map.put("data", pathEntity.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                EmotionEntity emotionEntity;
                try {
                    emotionEntity = GsonProvider.getGson().fromJson(data, EmotionEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Emotion type 4 is shown as a gif from its uri and others as text; the server
                // always gets the emotion's value.
                if (emotionEntity.getType() == 4) {
                    value = emotionEntity.getGifUriString();
                    entity = RobotChatResultEntity.makeMyGifEntity(value, uuid, 1, data);
                } else {
                    value = emotionEntity.getValue();
                    entity = RobotChatResultEntity.makeMyTextEntity(value, uuid, 1, data);
                }
                map.put("data", emotionEntity.getValue());
                break;
            case 7:
                if (StringUtil.isEmpty(data)) {
                    return;
                }
                // The echo keeps the local path and duration as JSON, while the request carries
                // the whole file Base64-encoded. A read failure or an empty encoding returns
                // before anything is shown or sent.
                RobotResultAudioEntity resultAudioEntity = new RobotResultAudioEntity();
                resultAudioEntity.setLocalFilePath(data);
                resultAudioEntity.setDuration(SoundPlayer.getInstance().getDurationSeconds(this, data));
                value = GsonProvider.getGson().toJson(resultAudioEntity);
                entity = RobotChatResultEntity.makeMyAudioEntity(uuid, 7, data, value);
                try {
                    FileInputStream fin = new FileInputStream(data);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    // Copies the file in 1024-byte chunks until read returns -1.
                    while (-1 != (len = fin.read(buffer))) {
                        baos.write(buffer, 0, len);
                    }
                    value = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                    if (StringUtil.isEmpty(value)) {
                        return;
                    }
                    map.put("data", value);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;
            default:
                // Types without user content (greeting, welcome) are sent without "data"
                break;
        }
        // A user who is not logged in is sent as user id 0. Device id, type and the saved location
        // go with every request.
        map.put("user_id", LoginManager.getInstance().isLoggedIn() ? LoginManager.getInstance().getLoginResult().getUser_id() : 0L);
        map.put("device_id", DeviceManager.getDeviceId(this));
        map.put("type", type);
        map.put("latitude", LocationPrefs.getSavedLatitude(this));
        map.put("longitude", LocationPrefs.getSavedLongitude(this));
        // A separate final copy is needed because entity is reassigned above and the worker
        // runnable can only capture effectively final locals.
        final RobotChatResultEntity savedEntity = entity;
        // Only a non-empty echo is handed to the list and saved; its first message is the one
        // persisted.
        if (null != entity && !EmptyUtils.isListEmpty(entity.getMessage())) {
            robotRecyclerView.removeMessage(entity.getMessage().get(0));
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    DbManager.getInstance().saveRobotMessage(savedEntity.getMessage().get(0));
                }
            });
        }
        // Each send re-arms the five-minute hint, marks sending so the edit box stays hidden, and
        // switches to voice mode before the request goes out.
        needHint = true;
        startHintTimer();
        isSending = true;
        boxEdit.setVisibility(View.GONE);
        showVoiceBox();
        robotRecyclerView.clearHistory();
        HttpUtil.getInstance().postData("chatBot", map, RobotChatResultEntity.class, new HttpResultObserver<HttpResultEntity<RobotChatResultEntity>>() {
            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
                // A finishing activity ignores the result, so no views are touched after the user
                // leaves.
                if (RobotActivity.this.isFinishing()) {
                    return;
                }
                onSendFailed(type, uuid);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<RobotChatResultEntity> entity) {
                super.onSuccess(entity);
                if (RobotActivity.this.isFinishing()) {
                    return;
                }
                // Success needs both the outer and inner status to be 0 and a non-empty message
                // list; anything else goes to onSendFailed with this send's uuid.
                if (null == entity || entity.getStatus() != 0 || entity.getObject() == null || entity.getObject().getStatus() != 0 || EmptyUtils.isListEmpty(entity.getObject().getMessage())) {
                    onSendFailed(type, uuid);
                } else {
                    onSendSucceeded(type, entity.getObject());
                }
            }
        });
    }

    /**
     * A null result or list only ends the send. Text (0) and voice (7) sends are recorded with
     * messageType 0 or 1. Returned paths replace the admin list, and MessageSaver then saves and
     * shows the replies, so on this path isSending clears when the last MessageShower runs.
     */
    private void onSendSucceeded(int type, RobotChatResultEntity entity) {
        if (null == entity || null == robotRecyclerView || null == entity.getMessage()) {
            Logger.logError("RobotChatResultEntity为空");
            onSendFinished();
            return;
        }
        if (type == 0 || type == 7) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("messageType", -1);
            if (type == 0) {
                data.put("messageType", 0);
            } else if (type == 7) {
                data.put("messageType", 1);
            }
            RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.MESSAGE_HAS_SEND, data);
        }
        if (null != entity.getPaths()) {
            if (null != adminAdapter) {
                adminAdapter.setItems(entity.getPaths());
            }

        }
        ThreadPoolManager.getInstance().execute(new MessageSaver(this, entity, type));
    }

    final void onSendFinished() {
        isSending = false;
        showEditBox();
    }

    /**
     * Greeting, welcome and type 5 failures only call clearMessages. User sends also pass the uuid
     * to setLoadingText, scroll to the last item and call markRobotSent with that uuid, linking
     * the failure to the echo created under it. Either way the sending state ends.
     */
    private void onSendFailed(int type, final String uuid) {
        if (type == 3
                || type == 4
                || type == 5) {
            if (null != robotRecyclerView && null != robotAdapter) {
                robotRecyclerView.clearMessages();
            }
        } else {
            if (null != robotRecyclerView && null != robotAdapter) {
                robotRecyclerView.setLoadingText(uuid);
                robotRecyclerView.clearMessages();
                robotRecyclerView.scrollToPosition(robotAdapter.getItemCount() - 1);
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        DbManager.getInstance().markRobotSent(uuid);
                    }
                });
            }

        }
        onSendFinished();
    }

    private boolean isRobotInitPending() {
        // Defaults to true, so the first launch sends the greeting.
        return PreferenceUtils.getBooleanPrefWithDefault(this, getString(R.string.pref_robot_init), true);
    }

    private void clearSpeakHint() {
        PreferenceUtils.putBooleanPref(this, getString(R.string.pref_robot_speak_hint), false);
    }

    private boolean isSpeakHintShown() {
        // Defaults to true; startRecording shows the speak hint once and then clears it.
        return PreferenceUtils.getBooleanPrefWithDefault(this, getString(R.string.pref_robot_speak_hint), true);
    }

    // Adds a hint message once five minutes pass without a new message
    private void startHintTimer() {
        // Any running countdown is cancelled first, so at most one is live; with needHint false,
        // nothing new is armed.
        if (null != hintTimer) {
            hintTimer.cancel();
        }
        if (!needHint) {
            return;
        }
        // Counts 300000 ms with 1 s ticks; the ticks do nothing.
        hintTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The hint entity is saved off the main thread and then shown on it. needHint
                // false stops resumes from arming another countdown until the next send sets it
                // true.
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        final RobotMessageEntity entity = RobotMessageEntity.makeHint5MEntity();
                        DbManager.getInstance().saveRobotMessage(entity);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != robotRecyclerView) {
                                    robotRecyclerView.updateMessage(entity);
                                    needHint = false;
                                }
                                hintTimer.cancel();
                                hintTimer = null;
                            }
                        });
                    }
                });

            }
        }.start();
    }

    /**
     * Delegates to startHintTimer, which cancels any countdown first, so calling it on each resume
     * does not stack timers.
     */
    private void restartHintTimer() {
        startHintTimer();
    }

    /**
     * Reads the latest stored chats on the thread pool and adds them on the main thread, skipping
     * the add if the list view is not bound.
     */
    private void loadHistory() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final List<RobotMessageEntity> history = DbManager.getInstance().getLatestRobotChats();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != robotRecyclerView) {
                            robotRecyclerView.addMessages(history);
                        }
                    }
                });
            }
        });
    }

    /**
     * The cached JSON is parsed first so the avatar tap has data before the reply arrives; a parse
     * failure leaves the field as it was. On success the server entity replaces it and is written
     * back to the same preference.
     */
    private void loadXiaoBingInfo() {
        try {
            xiaoBingEntity = GsonProvider.getGson().fromJson(PreferenceUtils.getStringPref(this, getString(R.string.prefrence_xiaobing)), new TypeToken<NewsListItemEntity>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance().postData("getMicrosoftPgc", new HashMap<String, Object>(), NewsListItemEntity.class, new HttpResultObserver<HttpResultEntity<NewsListItemEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<NewsListItemEntity> entity) {
                super.onSuccess(entity);
                if (RobotActivity.this.isFinishing()) {
                    return;
                }
                if (null == entity || null == entity.getObject()) {
                    return;
                }
                xiaoBingEntity = entity.getObject();
                PreferenceUtils.putStringPref(RobotActivity.this, RobotActivity.this.getString(R.string.prefrence_xiaobing), GsonProvider.getGson().toJson(entity.getObject(), new TypeToken<NewsListItemEntity>() {
                }.getType()));
            }
        });
    }

    /**
     * With permission, recording starts at once. Otherwise an explanation dialog offers a
     * RECORD_AUDIO request with code 100, and its cancel button only shows a toast.
     */
    private void requestRecordPermission() {
        if (hasRecordPermission()) {
            startRecording();
        } else {
            int perm = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            if (perm != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showDialogWithCancelable(this, "权限说明", getString(R.string.rmt_permission_record_audio), "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityCompat.requestPermissions(RobotActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast(RobotActivity.this, RobotActivity.this.getString(R.string.robot_no_audio_permission_hint));
                    }
                }, false);
            }

        }
    }

    /**
     * Before API 23 permissions are granted at install, so the runtime check is skipped.
     */
    private boolean hasRecordPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each recording uses a timestamped .amr file in the audio directory, capped at 20 s. Reaching
     * the cap calls stopRecording just as lifting the finger does.
     */
    private void startRecording() {
        if (isSpeakHintShown()) {
            ToastUtils.showToast(this, getString(R.string.robot_speak_hint));
            clearSpeakHint();
        }
        // A recorder left from an earlier press is stopped and released before a new one is made.
        if (null != recorder) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
        recordPath = new File(FileUtils2.getAudioDir(this) + "/" + System.currentTimeMillis() + ".amr").getPath();
        recorder = new MediaRecorder();
        // The setters follow MediaRecorder's required order: source before output format, and
        // format before the output file and encoder, all before prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setOutputFile(recordPath);
        recorder.setMaxDuration(20000);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecording();
                }
            }
        });
        try {
            // If prepare fails, the recorder is released and nothing starts; recordStopped keeps
            // its earlier value.
            recorder.prepare();
        } catch (IOException e) {
            Logger.log("robot", "prepare() failed");
            recorder.release();
            recorder = null;
            return;
        }

        recorder.start();
        // Cleared here so the next stopRecording call does its work.
        recordStopped = false;
        voiceLineView.setVisibility(View.VISIBLE);
        hideAdminList();
        startVolumeMonitor();
    }

    /**
     * Polls every 20 ms on a worker thread and posts each reading to the main thread while
     * recording is true. stopVolumeMonitor clears the flag, and the loop ends after its current
     * sleep.
     */
    private void startVolumeMonitor() {
        recording = true;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                while (recording) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != recorder && null != voiceLineView) {
                                // The amplitude is divided by 1000 and bucketed. For example,
                                // 12500 gives n = 12, which is above 10, so the volume is 24; 0 to
                                // 999 gives n = 0 and a volume of 0.
                                int n = recorder.getMaxAmplitude() / 1000;
                                int volume = 0;
                                if (n > 20) {
                                    volume = 30;
                                } else if (n > 10) {
                                    volume = 24;
                                } else if (n > 6) {
                                    volume = 18;
                                } else if (n > 2) {
                                    volume = 14;
                                } else if (n > 0) {
                                    volume = 8;
                                }
                                voiceLineView.setVolume(volume);
                                Logger.log("volume", "" + volume);
                            }
                        }
                    });
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void stopVolumeMonitor() {
        recording = false;
    }

    private void stopRecording() {
        // The guard stops the finger-up and the max-duration callback from both stopping and
        // sending the same clip.
        if (recordStopped) {
            return;
        }
        recordStopped = true;
        stopVolumeMonitor();
        if (null != recorder) {
            // MediaRecorder.stop throws when too little was recorded, so release and clearing
            // happen in finally either way.
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                recorder.release();
                recorder = null;
            }

        }
        if (null != voiceLineView) {
            voiceLineView.setVisibility(View.GONE);
        }
        textViewXF.setVisibility(View.GONE);
        showAdminList();
        // Clips under 500 ms only show a toast; longer clips are sent as type 7 with their file
        // path.
        long duration = SoundPlayer.getInstance().getDurationMillis(this, recordPath);
        if (duration < 500) {
            ToastUtils.showToast(this, "录音时间太短！");
        } else {
            sendRecordedVoice(recordPath);
        }
    }

    /**
     * Text mode means the editor is visible; the two edit-box methods use this to stay still while
     * the user types.
     */
    private boolean isTextInputShown() {
        return null != robotSuperEditText && robotSuperEditText.getVisibility() == View.VISIBLE;
    }

}
