/*
 * A reporter card for a news detail page. bind fills in the name, tag, avatar and follow button
 * from a ReporterEntity and attaches the click handlers. toggleFollow posts a follow or unfollow
 * request after a login check. On success, the entity's is_followed flag is flipped in place, the
 * card is rebound, and a ReporterEvent with the id and new state is posted on the default
 * EventBus. Tapping the card elsewhere routes to the reporter home page. The constructor inflates
 * and binds the views, so bind works only on a constructed instance.
 */
package cn.pelnevik.business.reporter.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.res.ids.CacheItem;
import app.res.ids.CacheSettings;
import app.res.ids.LayoutIds;
import app.res.ids.StringIds;
import app.res.ids.ViewIds;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.pipe.PipeRegistry;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import cn.pelnevik.business.reporter.entity.ReporterEntity;
import cn.pelnevik.business.reporter.event.ReporterEvent;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class NewsDetailReporterView extends FrameLayout {
    @BindView(ViewIds.img_header)
    ImageView imgHeader;
    @BindView(ViewIds.tv_reporter_job)
    TextView tvReporterJob;
    @BindView(ViewIds.tv_reporter_name)
    TextView tvReporterName;
    @BindView(ViewIds.tv_subscribe)
    TextView tvSubscribe;

    /**
     * The request runs only inside the login-check task. The response handlers mutate the same
     * entity object that bind captured.
     */
    private void toggleFollow(final Context context, final ReporterEntity entity) {
        LoginManager.getInstance().checkLoginWithCallback(context, new CancelableTask() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("reporter_id", entity.getReporter_id());
                // Requests the opposite of the current state: is_followed 0 sends type 1, and any
                // other value sends type 0.
                params.put("type", entity.getIs_followed() == 0 ? 1 : 0);
                HttpUtil.getInstance().postData("reporter/follow", params,
                        Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {

                            @Override
                            protected void onFailure(final int errorCode, final String failMsg) {
                                // Any exception while showing the failure message is swallowed, so
                                // a failed toast cannot crash the callback.
                                try {
                                    if (!TextUtils.isEmpty(failMsg)) {

                                        DialogUtils.showToastText(context, failMsg);
                                    }
                                } catch (Exception ignored) {

                                }
                            }

                            @Override
                            protected void onSuccess(final HttpResultEntity<Object> result) {
                                try {
                                    String tip;
                                    // Only a non-null result with status 0 counts as success. Any
                                    // other response leaves the entity and the view unchanged.
                                    if (result != null && result.getStatus() == 0) {
                                        // The flag is flipped before the rebind and before the
                                        // event, so both see the new state; for example, 0 becomes
                                        // 1, then the button and event.is_followed both show 1.
                                        entity.setIs_followed(entity.getIs_followed() == 0 ? 1 : 0);
                                        ReporterEvent event = new ReporterEvent();
                                        event.id = entity.getReporter_id();
                                        event.is_followed = entity.getIs_followed();
                                        NewsDetailReporterView.this.bind(entity);
                                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                                        tip = entity.getIs_followed() == 1 ? "关注成功" : "取消关注成功";
                                    } else {
                                        // The tip is read from the unchanged state: is_followed
                                        // still 0 means a follow attempt failed, otherwise an
                                        // unfollow failed.
                                        tip = entity.getIs_followed() == 0 ? "关注失败" : "取消关注失败";
                                    }
                                    DialogUtils.showToastText(context, tip);
                                } catch (Exception ignored) {

                                }
                            }
                        });

            }

            @Override
            public void cancel() {

            }
        });

    }

    /**
     * is_followed 0 selects the button and shows reporter_not_follow in #FE7576. Any other value
     * deselects it and shows reporter_follow in #93ADF8.
     */
    private void updateFollowState(ReporterEntity entity) {
        if (entity.getIs_followed() == 0) {
            tvSubscribe.setSelected(true);
            tvSubscribe.setText(StringIds.reporter_not_follow);
            tvSubscribe.setTextColor(Color.parseColor("#FE7576"));
        } else {
            tvSubscribe.setSelected(false);
            tvSubscribe.setText(StringIds.reporter_follow);
            tvSubscribe.setTextColor(Color.parseColor("#93ADF8"));
        }
    }

    /**
     * Each call replaces both click listeners with ones that capture this entity, so rebinding
     * after a toggle keeps them pointed at the updated object.
     */
    @SuppressLint("SetTextI18n")
    public void bind(ReporterEntity entity) {
        tvReporterName.setText(entity.getReporter_name());
        tvReporterJob.setText(entity.getTag());
        updateFollowState(entity);
        CacheSettings settings = PipeRegistry.getPipe(CacheItem.class).getSettings();
        ImageLoader.getInstance().loadNoTransition(imgHeader.getContext(), entity.getAvatar(), imgHeader,
                settings.avatarPlaceholder, settings.avatarPlaceholder);
        tvSubscribe.setOnClickListener(v -> toggleFollow(v.getContext(), entity));
        setOnClickListener(v -> {
            // Opens the reporter home route and passes the id as a long under EXTRA_REPORTER_ID.
            ARouter.getInstance().build("/main/reporter_home").withLong("EXTRA_REPORTER_ID", entity.getReporter_id()).navigation();

        });
    }

    public NewsDetailReporterView(Context context) {
        super(context);
        // The layout is inflated into this FrameLayout before ButterKnife.bind, so the annotated
        // fields can be found and assigned.
        inflate(context, LayoutIds.news_detail_reporter, this);
        ButterKnife.bind(this);
    }
}
