/*
 * Settings screen that reads and changes app-wide preferences (text size, push notifications,
 * sound, night mode), clears cached files, checks for updates, opens the about and policy pages,
 * and logs out or unregisters the account. View fields and click handlers are bound through
 * ButterKnife to the layout returned by getLayoutId. initViews sets each control from its stored
 * preference and attaches listeners, applyThemeColors repaints every row for the current day or
 * night mode, and onResume rebinds the push switch each time the screen comes back. Many user
 * actions also file an analytics record through RecordManager, often under the SET location with a
 * SET_MODIFY type code.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.event.TextSizeChangeEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.util.ChannelUtils;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.FileUtils2;
import cn.pelnevik.www.covermedia.util.MarketUtils;
import cn.pelnevik.www.covermedia.util.PushManager;
import cn.pelnevik.www.covermedia.util.SoundPlayer;
import cn.pelnevik.www.covermedia.util.TextSizeUtil;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;
import cn.pelnevik.www.covermedia.util.VersionUpdater;

import com.aheading.news.langzhong.R;
import com.pnikosis.materialishprogress.ProgressWheel;

import app.social.core.LoginManager;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;
import app.common.manager.ActivityStack;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends BaseActivity {

    @BindView(R.id.tv_size_label)
    TextView tvSizeLabel;
    @BindView(R.id.tv_clear_label)
    TextView tvClearLabel;
    @BindView(R.id.tv_notice_label)
    TextView tvNoticeLabel;
    @BindView(R.id.tv_audio_label)
    TextView tvAudioLabel;
    @BindView(R.id.tv_night_label)
    TextView tvNightLabel;
    @BindView(R.id.tv_version_label)
    TextView tvVersionLabel;
    @BindView(R.id.tv_about_label)
    TextView tvAboutLabel;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.my_toolbar)
    CoverToolBarLayout myToolBarLayout;
    @BindView(R.id.tv_small)
    TextView tv_small;
    @BindView(R.id.tv_normal)
    TextView tv_normal;
    @BindView(R.id.tv_large)
    TextView tv_large;
    @BindView(R.id.progress)
    ProgressWheel pw_loading;
    @BindView(R.id.rl_size)
    RelativeLayout sizeBox;
    @BindView(R.id.rl_clear)
    RelativeLayout clearBox;
    @BindView(R.id.rl_notice)
    RelativeLayout noticeBox;
    @BindView(R.id.rl_audio)
    RelativeLayout audioBox;
    @BindView(R.id.rl_night)
    RelativeLayout nightBox;
    @BindView(R.id.rl_version)
    RelativeLayout verBox;
    @BindView(R.id.item_about)
    RelativeLayout aboutBox;
    @BindView(R.id.button_logout)
    ImageView buttonLogout;
    @BindView(R.id.sc_audio)
    SwitchCompat sc_audio;
    @BindView(R.id.sc_night)
    SwitchCompat sc_night;
    @BindView(R.id.sc_notify)
    SwitchCompat sc_notify;
    @BindView(R.id.ll_toolbar_divider)
    LinearLayout toolbarDivider;
    @BindView(R.id.ll_notice_divider)
    LinearLayout llNoticeDivider;
    @BindView(R.id.ll_version_divider)
    LinearLayout llVersionDivider;
    @BindView(R.id.ll_night_divider)
    LinearLayout llNightDivider;
    @BindView(R.id.ll_about_divider)
    LinearLayout llAboutDivider;
    @BindView(R.id.ll_audio_divider)
    LinearLayout llAudioDivider;
    @BindView(R.id.ll_size_divider)
    LinearLayout llSizeDivider;
    @BindView(R.id.ll_clear_divider)
    LinearLayout llClearDivider;
    @BindView(R.id.layout_container)
    RelativeLayout mLayoutContainer;

    @BindView(R.id.sv_container)
    ScrollView mSvContainer;

    /**
     * Created while the activity is constructed, so it posts to the main thread's looper. Pool
     * threads use it to touch views.
     */
    private Handler mainHandler = new Handler();
    /**
     * Built once in initViews and handed to VersionUpdater on every version check. It is
     * indeterminate and cannot be cancelled.
     */
    private ProgressDialog progressDialog;

    /**
     * Location tag used by the records this screen files under SET, including those from
     * recordSetModify and from the push and night switches.
     */
    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.SET;
    }

    /**
     * Files a SET_MODIFY record whose only parameter is the given type code. Callers pass fixed
     * codes: 7 for text size, 8 for cache clear, 9 for push, 10 for version check and 12 for
     * about. The night switch builds the same record inline with 6.
     */
    private void recordSetModify(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        RecordManager.recordWithOps(getWhere(), RecordManager.Action.SET_MODIFY, params);
    }

    /**
     * Colors the three size labels and then broadcasts the stored size. The arguments run small,
     * normal, large, and the chosen size gets R.attr.r1 while the other two get R.attr.b2. The
     * event carries TextSizeUtil.getTextSize, not anything passed in, so callers must store the
     * new size first, as small, normal and large do.
     */
    private void applyTextSize(int smallColorAttr, int normalColorAttr, int largeColorAttr){
        // Resolve the three colours from the day theme
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.style.DayMode, typedValue, true);
        final int[] attrs = {smallColorAttr, normalColorAttr, largeColorAttr};
        // Values are read from the resource id resolved on the line above rather than from the
        // activity theme. Index order follows attrs: 0 is small, 1 is normal, 2 is large.
        final TypedArray a = obtainStyledAttributes(typedValue.resourceId, attrs);
        // A missing attribute gives 0 as the color.
        final int smallColor = a.getColor(0, 0);
        tv_small.setTextColor(smallColor);
        tv_normal.setTextColor(a.getColor(1, 0));
        tv_large.setTextColor(a.getColor(2, 0));
        // The TypedArray is recycled here, so it must not be read after this point.
        a.recycle();

        TextSizeChangeEvent textSizeChangeEvent = new TextSizeChangeEvent();
        textSizeChangeEvent.data = TextSizeUtil.getTextSize(this);
        // Posted on the default EventBus, so subscribers also receive it whenever initViews or
        // onReload runs, not only after a user change.
        EventBus.getDefault().post(textSizeChangeEvent);
    }

    /**
     * Maps the stored size to label colors. A value of 1 gives r1 to small, 2 gives it to normal,
     * and any other value, unexpected ones included, gives it to large. For example, a stored 2
     * calls applyTextSize(b2, r1, b2).
     */
    private void applyTextSizeTheme() {
        int textSize = TextSizeUtil.getTextSize(this);
        if (textSize == 1) {
            applyTextSize(R.attr.r1, R.attr.b2, R.attr.b2);
        } else if (textSize == 2) {
            applyTextSize(R.attr.b2, R.attr.r1, R.attr.b2);
        } else {
            applyTextSize(R.attr.b2, R.attr.b2, R.attr.r1);
        }
    }

    /**
     * 应用主题色、夜间模式等<br/>
     */
    private void applyThemeColors() {
        // In night mode all seven rows get the night menu drawable; otherwise they get the regular
        // menu background.
        int bgResId = NightModeUtils.isNightMode(this) ? R.drawable.profile_night_menu_bg : R.drawable.profile_menu_bg;
        clearBox.setBackgroundResource(bgResId);
        noticeBox.setBackgroundResource(bgResId);
        audioBox.setBackgroundResource(bgResId);
        nightBox.setBackgroundResource(bgResId);
        verBox.setBackgroundResource(bgResId);
        sizeBox.setBackgroundResource(bgResId);
        aboutBox.setBackgroundResource(bgResId);

        // All seven row labels share R.attr.b2 resolved against the current theme, so a reload
        // repaints them for the new mode.
        tvSizeLabel.setTextColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.b2));
        tvClearLabel.setTextColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.b2));
        tvNoticeLabel.setTextColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.b2));
        tvAudioLabel.setTextColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.b2));
        tvNightLabel.setTextColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.b2));
        tvVersionLabel.setTextColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.b2));
        tvAboutLabel.setTextColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.b2));

        // g6 colors the outer container and g3 colors the scroll area behind the rows.
        mLayoutContainer.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g6));
        mSvContainer.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g3));

        tv_version.setTextColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.b3));
        myToolBarLayout.applyNightTheme();
        // Runs last, so the size labels get their r1/b2 colors after the rest of the screen. It
        // also re-posts TextSizeChangeEvent.
        this.applyTextSizeTheme();
    }

    @Override
    public void onReload() {
        // The base reload runs first, then every themed color on this screen is resolved again for
        // the current mode.
        super.onReload();
        this.applyThemeColors();
    }

    /**
     * Reads the live push state into the switch before this call attaches its listener, so that
     * setChecked does not reach the new listener. It is called from onResume so the switch follows
     * changes made while the screen was away.
     */
    private void bindNotifySwitch() {
        sc_notify.setChecked(PushManager.getInstance().isPushEnabled());
        sc_notify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // Compared against PushManager rather than the switch, because the switch already
                // shows the new value.
                boolean currentSetting = PushManager.getInstance().isPushEnabled();
                // Turning push off is asynchronous. requestDisablePush reports back through the
                // callback, which reads the real state again and sets the switch to it on the main
                // thread. If push stays on, the switch flips back to on; the listener then sees
                // on/on and returns below without recording.
                if (currentSetting && !isChecked) { // 现在是打开状态，想变成关闭
                    PushManager.getInstance().requestDisablePush(SetActivity.this, new PushManager.PushPermissionCallback() {
                        @Override
                        public void onResult() {
                            ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    sc_notify.setChecked(PushManager.getInstance().isPushEnabled());
                                }
                            });
                        }
                    });
                } else {
                    // These two guards cover the case where the switch already matches
                    // PushManager, such as the reset from the callback above. In that case no push
                    // call is made and nothing is recorded.
                    if (currentSetting && isChecked) {
                        return;
                    }

                    if (!currentSetting && !isChecked) {
                        return;
                    }
                    // Turning push on takes effect at once, with no callback.
                    PushManager.getInstance().enablePush();
                }
                // Recorded when the request is made, so in the off case isOpen false is logged
                // before the callback reports the outcome.
                HashMap<String, Object> params = new HashMap<>();
                params.put("isOpen", isChecked);
                RecordManager.recordWithOps(getWhere(), RecordManager.Action.SET_PUSH, params);
                recordSetModify(9);
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The logout button is shown only to a logged-in user.
        if (!LoginManager.getInstance().isLoggedIn()) {
            buttonLogout.setVisibility(View.GONE);
        } else {
            buttonLogout.setVisibility(View.VISIBLE);
        }
        // The pool task only posts the hiding of the loading wheel back to the main thread through
        // mainHandler.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (pw_loading != null) {
                                pw_loading.setVisibility(View.GONE);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    if (pw_loading != null) {
                        pw_loading.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The version name from FileUtils2 is formatted into the set_version_text string.
        tv_version.setText(getString(R.string.set_version_text, FileUtils2.getVersionName(this)));
        this.applyTextSizeTheme();

        //语音开关初始化
        sc_audio.setChecked(SoundPlayer.getInstance().isAudioAllowed(this));
        // The setChecked above ran before this listener existed, so the initial state is not
        // recorded. Changes are filed under PAGE_HOME, with on sent as 1 or -1.
        sc_audio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SoundPlayer.getInstance().setAudioAllowed(SetActivity.this, isChecked);
                HashMap<String, Object> params = new HashMap<>();
                params.put("on", isChecked ? 1 : -1);
                RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_AUDIO_SWITCH_IN_SETTING, params);
            }
        });

        //夜间开关初始化
        sc_night.setChecked(NightModeUtils.isNightMode(this));
        // The change waits 250 ms on a new Handler before acting. It then toggles the mode on the
        // activity at the top of ActivityStack instead of applying isChecked, so it relies on the
        // switch and the mode starting in step, which the setChecked above ensures.
        sc_night.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        NightModeUtils.toggleNightMode(ActivityStack.getInstance().getCurrentActivity());
                        HashMap<String, Object> params = new HashMap<>();
                        // isOpen is read after the toggle, so it reports the new mode.
                        params.put("isOpen", NightModeUtils.isNightMode(SetActivity.this));
                        RecordManager.recordWithOps(getWhere(), RecordManager.Action.SET_NIGHT, params);
                        HashMap<String, Object> modifyParams = new HashMap<>();
                        // Files the same record that recordSetModify(6) would.
                        modifyParams.put("type", 6);
                        RecordManager.recordWithOps(getWhere(), RecordManager.Action.SET_MODIFY, modifyParams);
                    }
                }, 250);
            }
        });
        // Colors are applied only after both switches hold their stored state.
        this.applyThemeColors();
        // Created once here and reused by every version() call.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在检查更新...");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds on every resume, so the push switch reflects the current push state each time
        // the screen is shown.
        bindNotifySwitch();
    }

    /**
     * 关于
     */
    @OnClick(R.id.item_about)
    public void goAbout() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("from", 10002);
        startActivity(intent);
        // The about click is recorded under PAGE_HOME, then a SET_MODIFY record with type 12
        // follows.
        RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_ABOUT_IN_SETTING);
        recordSetModify(12);
    }

    @OnClick(R.id.button_logout)
    public void logout() {
        // The session is cleared first. The two news tables are then wiped on a pool thread, and
        // channels are requested again with the application context, because this activity
        // finishes right after.
        LoginManager.getInstance().logout();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DbManager.getInstance().clearNewsFrom3();
                DbManager.getInstance().clearNewsFrom2();
            }
        });
        ChannelUtils.requestMyChannels(getApplicationContext());
        finish();
        // Recorded after finish(), with the location derived from the current channel id in
        // ChannelSession.
        RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_LOGOUT);
    }

    @OnClick(R.id.tv_small)
    void small() {
        // Stores the size first, because applyTextSize reads the stored size back into its event.
        // The analytics size is the ordinal of RecordManager.TextSize, S here.
        TextSizeUtil.setTextSizeSmall(this);
        this.applyTextSize(R.attr.r1, R.attr.b2, R.attr.b2);
        HashMap<String, Object> params = new HashMap<>();
        params.put("size", RecordManager.TextSize.S.ordinal());
        RecordManager.recordWithOps(getWhere(), RecordManager.Action.SET_TEXT_SIZE, params);
        recordSetModify(7);
    }

    @OnClick(R.id.tv_normal)
    void normal() {
        // Same order as small: store first, then give r1 to the normal label and record ordinal M.
        TextSizeUtil.setTextSizeMedium(this);
        this.applyTextSize(R.attr.b2, R.attr.r1, R.attr.b2);
        HashMap<String, Object> params = new HashMap<>();
        params.put("size", RecordManager.TextSize.M.ordinal());
        RecordManager.recordWithOps(getWhere(), RecordManager.Action.SET_TEXT_SIZE, params);
        recordSetModify(7);
    }

    @OnClick(R.id.tv_large)
    void large() {
        // Same order again: the large label gets r1 and the record carries ordinal L.
        TextSizeUtil.setTextSizeLarge(this);
        this.applyTextSize(R.attr.b2, R.attr.b2, R.attr.r1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("size", RecordManager.TextSize.L.ordinal());
        RecordManager.recordWithOps(getWhere(), RecordManager.Action.SET_TEXT_SIZE, params);
        recordSetModify(7);
    }

    @OnClick(R.id.rl_clear)
    void clear() {
        // Deletion starts only from the dialog's confirm button; the cancel button has no
        // listener.
        ToastUtils.showDialog(this, null, getString(R.string.clear_confirm),
                getString(R.string.clear), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The wheel is shown before the background delete and is hidden only
                        // through mainHandler once the delete returns.
                        if (pw_loading != null) {
                            pw_loading.setVisibility(View.VISIBLE);
                        }
                        ThreadPoolManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Deletes everything under FileUtils2's root directory on a pool
                                // thread.
                                FileUtils2.deleteRecursively(SetActivity.this, FileUtils2.getRootDir(SetActivity.this));
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (pw_loading != null) {
                                            pw_loading.setVisibility(View.GONE);
                                        }
                                        // The toast uses the application context, so it does not
                                        // depend on this activity.
                                        ToastUtils.showShortToast(getApplicationContext(), R.string.clear_coach_success);
                                    }
                                });
                            }
                        });
                    }
                }, getString(R.string.cancel), null);
        // These records are filed as soon as the dialog is shown, before the user confirms or
        // cancels.
        RecordManager.record(getWhere(), RecordManager.Action.CLEAR_CACHE);
        recordSetModify(8);
    }

    @OnClick(R.id.rl_audio)
    void switchAudio() {
        // Flipping the switch fires its listener, which does the real work, so tapping the row and
        // tapping the switch act the same.
        sc_audio.setChecked(!sc_audio.isChecked());
    }

    @OnClick(R.id.rl_night)
    void switchNight() {
        // A row tap goes through the night switch's listener and its delayed toggle.
        sc_night.setChecked(!sc_night.isChecked());
    }

    @OnClick(R.id.rl_notice)
    void switchNotice() {
        // The flip goes through the push listener's guards and callback flow, like a tap on the
        // switch itself.
        sc_notify.setChecked(!sc_notify.isChecked());
        // Runs on every row tap, in addition to any record the switch listener files.
        recordSetModify(9);
    }

    @OnClick(R.id.rl_version)
    void version() {
        // Passes the dialog prepared in initViews. The two records follow once the call returns.
        VersionUpdater.checkVersionUpdate(this, progressDialog, false, false);
        RecordManager.record(getWhere(), RecordManager.Action.VERSION_CHECK);
        recordSetModify(10);
    }

    @OnClick(R.id.tv_tiaokuan)
    public void onViewClicked() {
        // Opens a fixed page in NewActiveContainerActivity, passing its address in the URL extra.
        Intent intent = new Intent(this, NewActiveContainerActivity.class);
        intent.putExtra("URL", "https://wap.example/privacy.html");
        startActivity(intent);
    }

    // 注册使用协议
    @OnClick(R.id.tv_fuwu)
    public void onServiceClicked() {
        Intent intent = new Intent(this, NewActiveContainerActivity.class);
        // Same container and URL extra as the privacy page, with a different fixed page.
        intent.putExtra("URL", "https://wap.example/pact.html");
        startActivity(intent);
    }

    @OnClick(R.id.item_comment)
    public void onCommentClick() {
        // The app market is opened entirely by MarketUtils.
        MarketUtils.openAppMarket(this);
    }

    @OnClick(R.id.button_unregister)
    void accountUnregister() {
        // Unregistering starts only from the confirm button; cancel does nothing.
        ToastUtils.showDialog(this, null, getString(R.string.unregister_confirm_tips),
                getString(R.string.confirm_invite_code), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> map = new HashMap<>();
                        // The /cancelAccount request carries an empty parameter map, and its
                        // response body is typed as Object.
                        HttpUtil.getInstance().request("/cancelAccount", map, Object.class,
                                new HttpResultObserver<HttpResultEntity<Object>>() {
                                    @Override
                                    protected void onFailure(int code, String message) {
                                        super.onFailure(code, message);
                                        // For codes 1001 and 1002 the server's message is shown;
                                        // any other failure shows text_not_unregister.
                                        if (code == 1002 || code == 1001) {
                                            ToastUtils.showToast(SetActivity.this, message);
                                        } else {
                                            ToastUtils.showToast(SetActivity.this, R.string.text_not_unregister);
                                        }
                                    }

                                    @Override
                                    protected void onFinish() {
                                        super.onFinish();
                                    }

                                    @Override
                                    protected void onSuccess(final HttpResultEntity<Object> objectHttpResultEntity) {
                                        super.onSuccess(objectHttpResultEntity);
                                        // On success this runs the same teardown as logout: end
                                        // the session, clear the two news tables off the main
                                        // thread, refresh channels and finish. Unlike logout,
                                        // nothing is recorded.
                                        LoginManager.getInstance().logout();
                                        ThreadPoolManager.getInstance().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                DbManager.getInstance().clearNewsFrom3();
                                                DbManager.getInstance().clearNewsFrom2();
                                            }
                                        });
                                        ChannelUtils.requestMyChannels(getApplicationContext());
                                        finish();
                                    }
                                });
                    }
                }, getString(R.string.cancel), null);
    }
}
