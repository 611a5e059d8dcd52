/*
 * Shows a reporter's profile at the top of the reporter list. bind() fills the name, tag,
 * description, article count and avatar, and wires the question, report and follow buttons to the
 * given entity. The description uses an ExpandTextView whose open or closed state lives in the
 * holder. Tapping follow first runs a login check and then posts to the follow endpoint. On
 * success it flips the entity's follow flag in place, broadcasts a ReporterEvent on the default
 * EventBus and redraws the follow button.
 */
package cn.pelnevik.www.covermedia.reporter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import cn.pelnevik.business.reporter.entity.ReporterEntity;
import cn.pelnevik.business.reporter.event.ReporterEvent;
import cn.pelnevik.business.reporter.ui.UserQuestionActivity;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yinjin.expandtextview.ExpandTextView;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReporterHeaderHolder extends ButterKnifeHolder {

    @BindView(R.id.img_portrait)    AppCompatImageView imgPortrait;
    @BindView(R.id.img_question)    AppCompatImageView imgQuestion;
    @BindView(R.id.img_fact)        AppCompatImageView imgFact;
    @BindView(R.id.tv_follow)       TextView           tvFollow;
    @BindView(R.id.tv_reporter_name)TextView           tvReporterName;
    @BindView(R.id.tv_reporter_job) TextView           tvReporterJob;
    @BindView(R.id.tv_reporter_des) ExpandTextView     tvReporterDes;
    @BindView(R.id.tv_reporter_news_num) TextView      tvReporterNewsNum;

    /**
     * Kept on the holder rather than on the entity. It is handed to tvReporterDes on every bind
     * and flipped by callbacks onExpandClick() and onCollapseClick().
     */
    private boolean expanded = false;

    public ReporterHeaderHolder(View itemView) {
        super(itemView);
    }

    private void setupDescription(String description) {
        // Collapsed text shows at most two lines, with collapse and expand links in their own
        // colors and 20dp start and end margins.
        tvReporterDes.setMaxLineCount(2);

        tvReporterDes.setCollapseText("收起");
        tvReporterDes.setExpandText("查看全文");
        tvReporterDes.setCollapseTextColor(Color.parseColor("#9c9c9d"));
        tvReporterDes.setExpandTextColor(Color.parseColor("#F72F34"));
        tvReporterDes.setMarginEndPX(DisplayUtils.dpToPx(tvReporterDes.getContext(), 20.0F));
        tvReporterDes.setMarginStartPX(DisplayUtils.dpToPx(tvReporterDes.getContext(), 20.0F));

        tvReporterDes.setCollapseEnable(true);
        tvReporterDes.setUnderlineEnable(true);
        // The current expanded value is passed in, so a rebind keeps the state the user last
        // chose. bind() never resets it, so a reused holder carries that state over to the next
        // reporter.
        tvReporterDes.setText(description, expanded, new ExpandTextView.Callback() {
            @Override public void onCollapse() {
            }
            @Override public void onExpand() {
            }
            @Override public void onLoss() {
            }
            @Override
            public void onExpandClick() {
                // Both click callbacks toggle the flag rather than set it, then hand the new value
                // to the view so it redraws in that state.
                expanded = !expanded;
                tvReporterDes.setChanged(expanded);
            }

            @Override public void onCollapseClick() {
                expanded = !expanded;
                tvReporterDes.setChanged(expanded);
            }
        });
    }

    private void toggleFollow(Context context, ReporterEntity entity) {
        // The request is built only when the login check invokes run(), and cancel() does nothing.
        LoginManager.getInstance().checkLoginWithCallback(context, new CancelableTask() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("reporter_id", entity.getReporter_id());
                // type asks for the opposite of the current state: 1 when the reporter is not yet
                // followed, 0 when already followed.
                params.put("type", entity.getIs_followed() == 0 ? 1 : 0);
                HttpUtil.getInstance().postData("reporter/follow", params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<Object> result) {
                        // Any exception while handling the reply or showing a toast is swallowed,
                        // so a failure leaves the button as it was.
                        try {
                            if (result != null && result.getStatus() ==0) {
                                // The entity object passed to bind() is changed in place, so later
                                // binds of the same item show the new state.
                                entity.setIs_followed(entity.getIs_followed() == 0 ? 1 : 0);
                                ReporterEvent event = new ReporterEvent();
                                event.id = entity.getReporter_id();
                                event.is_followed = entity.getIs_followed();
                                // Any subscriber on the default EventBus receives the reporter id
                                // and the new follow flag.
                                EventBus.getDefault().post(event);

                                updateFollowState(entity);
                            } else {
                                // The flag has not been flipped at this point, so 0 means a follow
                                // attempt failed and 1 means an unfollow attempt failed, which
                                // picks the matching message.
                                ToastUtils.show(context, entity.getIs_followed()==0 ? "关注失败" : "取消关注失败");
                            }
                        } catch (Exception ignored) {

                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        try {
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtils.show(context, msg);
                            }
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

    private String formatCount(int count) {
        // Counts above 10000 show in units of ten thousand with one decimal and a W suffix, while
        // 10000 itself prints as plain digits. Example: 10500 / 10000 as a float is slightly below
        // 1.05, the added 0.000001 lifts it above, and half-up rounding gives 1.1W; 20000 gives
        // 2.0W.
        if (count > 10000) {
            return new BigDecimal((float)count / 10000)
                    .add(new BigDecimal(0.000001f))
                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                    .doubleValue()+"W";
        }
        return count + "";
    }

    private void updateFollowState(ReporterEntity entity) {
        // Only the background image marks the state: is_followed 0 shows the unfollowed image and
        // any other value shows the followed image.
        tvFollow.setBackgroundResource(entity.getIs_followed() == 0 ?
                                               R.mipmap.rmt_ic_unfollowed : R.mipmap.rmt_ic_followed);
    }

    @SuppressLint("SetTextI18n")
    public void bind(ReporterEntity entity) {

        String name = entity.getReporter_name();
        int len = 4;

        // Names longer than four characters keep the first four plus an ellipsis, so a
        // six-character name shows four characters followed by "...".
        if (name.length() > len) {
            name = name.substring(0, len)+"...";
        }
        tvReporterName.setText(name);
        setupDescription(entity.getBrief());
        tvReporterJob.setText(entity.getTag());
        tvReporterNewsNum.setText(formatCount(entity.getArticle_num()));
        ImageLoader.getInstance().loadNoTransition(imgPortrait.getContext(), entity.getAvatar(), imgPortrait, R.mipmap.ic_avatar_default, R.mipmap.ic_avatar_default);

        // The listeners are replaced on every bind, so each click acts on the entity from the
        // latest bind.
        imgQuestion.setOnClickListener(v -> {
            UserQuestionActivity.start(imgQuestion.getContext(), entity);
        });
        imgFact.setOnClickListener(v -> {
            // The report button ignores the entity and opens the ARouter route /advise/new.
            ARouter.getInstance().build("/advise/new").navigation();
        });
        tvFollow.setOnClickListener(v -> {
            toggleFollow(tvFollow.getContext(), entity);
        });

        updateFollowState(entity);
    }



}
