/*
 * Shows the user row of a feed item and turns taps on it into UserActionListener calls. bind fills
 * the avatar, name, summary and adopted icon, and its two int modes pick either the topic tag or
 * the follow badge, plus an optional delete button. refreshSubscribeStatus later redraws only the
 * follow badge. A tap reaches onClick, which wraps it in an AspectJ JoinPoint and a closure handed
 * to SingleClickAspect; the closure calls dispatchClick, which maps the clicked view id to a
 * listener method. setListener attaches the click listeners only when an item is already bound.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.lib.common.aop.SingleClick;
import cn.pelnevik.lib.common.aop.SingleClickAspect;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.module.topic.weight.TopicTagView;
import cn.pelnevik.www.covermedia.util.DateUtils2;

import com.aheading.news.langzhong.R;

import org.aspectj.runtime.reflect.Factory;

/**
 * desc 动态用户区：头像、用户名、摘要、话题、关注状态和删除按钮
 */
public class DynamicUserView extends LinearLayout implements View.OnClickListener {

    /**
     * Set once in the static initializer. onClick hands it to Factory.makeJP with this view and the clicked
     * view, so it must exist before the first click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.iv_user_avatar)
    ImageView avatar;
    @BindView(R.id.iv_user_label_icon)
    ImageView labelIcon;
    @BindView(R.id.ll_user_name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.tv_user_name)
    TextView name;
    @BindView(R.id.tv_user_summary)
    TextView summary;
    @BindView(R.id.weight_user_topic)
    TopicTagView topic;
    @BindView(R.id.iv_user_subscribe_status)
    ImageView subscribeStatus;
    @BindView(R.id.tv_user_delete)
    TextView delete;
    @BindView(R.id.icon_already_adopted)
    ImageView mIconAlreadyAdopted;

    /**
     * Last item given to bind or refreshSubscribeStatus; it is passed to every listener callback
     * and becomes null after bind(null).
     */
    private DynamicItemData item;
    /**
     * Set only by setListener; dispatchClick drops taps while it is null.
     */
    private UserActionListener listener;

    static {
        initJoinPoints();
    }

    public DynamicUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_dynamic_user, this);
        // Must follow inflate: ButterKnife looks up the @BindView children inside this view, and
        // binding before they exist would fail on the first required view.
        ButterKnife.bind(this);
    }

    // 为 onClick 创建切面所需的静态连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("DynamicUserView.java", DynamicUserView.class);
        // The signature strings must match onClick's real declaration: name, declaring class, one
        // View parameter named view, void return.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicUserView",
                        "android.view.View", "view", "", "void"), 85);
    }

    // 点击的实际处理，由 SingleClickAspect 放行后调用
    static final void dispatchClick(DynamicUserView view, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // bind(null) clears item but leaves listeners attached by an earlier setListener, so a tap
        // can arrive with no item; such taps are dropped here.
        if (view.item == null || view.listener == null)return;
        // Avatar, name layout and summary all lead to onProfileClick; an id outside these cases
        // falls through with no call.
        switch (v.getId()) {
            case R.id.iv_user_avatar:
            case R.id.ll_user_name_layout:
            case R.id.tv_user_summary:
                view.listener.onProfileClick(view.item);
                break;
            case R.id.weight_user_topic:
                view.listener.onTopicClick(view.item);
                break;
            case R.id.iv_user_subscribe_status:
                view.listener.onSubscribeClick(view.item);
                break;
            case R.id.tv_user_delete:
                view.listener.onDeleteClick(view.item);
                break;

        }
    }

    /**
     * After this, refreshSubscribeStatus will not bring the badge back because it only acts on a
     * visible badge; the next bind recomputes both.
     */
    public void hideBadges() {
        mIconAlreadyAdopted.setVisibility(View.GONE);
        subscribeStatus.setVisibility(View.GONE);
    }

    /**
     * 绑定数据
     * @param item item
     * @param dynamicPageType 为1时摘要显示标签名，否则显示发布时间
     * @param dynamicDisplayType 1：显示话题，2：显示关注状态，其他：都不显示
     * @param showDelete 是否显示删除按钮
     */
    public void bind(DynamicItemData item, int dynamicPageType, int dynamicDisplayType,boolean showDelete) {
        this.item = item;
        // A null item resets the avatar and texts and hides the topic and follow badge, but leaves
        // labelIcon, the adopted icon and delete in the state the previous bind set.
        if (item == null) {
            avatar.setImageResource(R.mipmap.rmt_ic_avatar_default_in_profile);
            name.setText(null);
            summary.setText(null);
            topic.setVisibility(GONE);
            subscribeStatus.setVisibility(GONE);
            return;
        }
        // The item supplies the adopted icon's resource id; 0 or a negative value hides it.
        if (item.getAdoptStatusResId() > 0) {
            mIconAlreadyAdopted.setVisibility(View.VISIBLE);
            mIconAlreadyAdopted.setImageResource(item.getAdoptStatusResId());
        } else {
            mIconAlreadyAdopted.setVisibility(View.GONE);
        }
        // The default avatar is passed for both fallback drawable arguments of the loader.
        ImageLoader.getInstance().loadNoTransition(
                getContext(), item.getAvatarUrl(), avatar,
                R.mipmap.rmt_ic_avatar_default_in_profile,
                R.mipmap.rmt_ic_avatar_default_in_profile);
        labelIcon.setVisibility(item.getLabel_kind() > 0 ? VISIBLE : GONE);
        name.setText(item.getUserName());
        name.requestLayout();
        // Page type 1 shows the label name; every other value, including 0 from bindSimple, shows
        // the publish time formatted by DateUtils2.
        if(dynamicPageType == 1){//标签名
            summary.setText(item.getLabel_name());
        }else{//发布时间
            summary.setText(DateUtils2.formatRelativeTime(item.getPublishTime()));
        }


        // Each display mode hides the other mode's widget, so a reused view never shows both the
        // topic and the follow badge.
        if (dynamicDisplayType == 2) {//关注状态
            topic.setVisibility(GONE);

            // Items with deletable == 1 never get a follow badge, even in follow mode.
            if(item.getDeletable()==1){
                subscribeStatus.setVisibility(GONE);
            }else{

                // Status 0 or 2 gives the unfollowed icon and 1 or 3 the followed icon; any other
                // value leaves -1, so the check below hides the badge (status 5 → -1 → GONE). Keep
                // this mapping in step with refreshSubscribeStatus.
                int tempSubscribeRes = -1;
                switch (item.getFocusStatus()) {
                    case 0:
                        tempSubscribeRes = R.mipmap.rmt_ic_unfollowed;
                        break;
                    case 1:
                        tempSubscribeRes = R.mipmap.rmt_ic_followed;
                        break;
                    case 2:
                        tempSubscribeRes = R.mipmap.rmt_ic_unfollowed;
                        break;
                    case 3:
                        tempSubscribeRes = R.mipmap.rmt_ic_followed;
                        break;
                    default:
                        break;
                }
                if (tempSubscribeRes > 0) {
                    subscribeStatus.setVisibility(VISIBLE);
                    subscribeStatus.setImageResource(tempSubscribeRes);
                } else {
                    subscribeStatus.setVisibility(GONE);
                }
            }

        } else if (dynamicDisplayType == 1) {//话题
            subscribeStatus.setVisibility(GONE);

            topic.setTopicName(item.getTopic());
            // The topic name is set even when the tag is hidden; the tag shows only if neither the
            // item nor its topic has its disable flag at 1 and the topic text is non-empty.
            topic.setVisibility(item.getIsDisable() != 1 && item.getTopicDisable() != 1 &&
                    !TextUtils.isEmpty(item.getTopic()) ? VISIBLE : GONE);
        } else {
            // Any mode other than 1 or 2, such as 0 from bindSimple, hides both widgets.
            topic.setVisibility(GONE);
            subscribeStatus.setVisibility(GONE);
        }

        if (showDelete) {
            // Delete needs all three conditions: showDelete true, the item not disabled, and
            // deletable == 1; for example, showDelete true with deletable 0 hides it.
            if (item.getIsDisable() != 1 && item.getDeletable() == 1) {
                delete.setVisibility(View.VISIBLE);

            } else {
                delete.setVisibility(View.GONE);
            }
        } else {
            delete.setVisibility(View.GONE);
        }

    }

    /**
     * 绑定数据，不显示话题、关注状态和删除按钮
     * @param item item
     */
    public void bindSimple(DynamicItemData item) {
        // Page type 0 selects the publish time, and display type 0 hides both the topic and the
        // follow badge.
        bind(item,0,0,false);
    }

    /**
     * 刷新关注状态角标
     * @param item item
     */
    public void refreshSubscribeStatus(DynamicItemData item) {
        if (item == null)return;
        // The item is replaced before the visibility check, so later taps use the new data even
        // when the badge is not redrawn.
        this.item = item;

        // Only a badge that is already visible is redrawn, so this cannot show a badge that bind
        // or hideBadges hid.
        if(subscribeStatus.getVisibility()!=VISIBLE)return;
        //关注状态角标
        int tempRes = -1;
        switch (this.item.getFocusStatus()) {
            case 0:
                tempRes = R.mipmap.rmt_ic_unfollowed;
                break;
            case 1:
                tempRes = R.mipmap.rmt_ic_followed;
                break;
            case 2:
                tempRes = R.mipmap.rmt_ic_unfollowed;
                break;
            case 3:
                tempRes = R.mipmap.rmt_ic_followed;
                break;
            default:
                break;
        }
        if (tempRes > 0) {
            subscribeStatus.setVisibility(VISIBLE);
            subscribeStatus.setImageResource(tempRes);
        } else {
            subscribeStatus.setVisibility(GONE);
        }

    }

    // 点击经 SingleClickAspect 处理后再交给 dispatchClick
    @SingleClick
    @Override
    public void onClick(View v) {
        // The JoinPoint records this view as both this and target and the clicked view as its
        // single argument, matching the static part built in initJoinPoints.
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        SingleClickAspect aspect = SingleClickAspect.aspectOf();
        Object[] args = {this, v, joinPoint};
        // The args order (view, clicked View, JoinPoint) must match the casts in
        // DynamicUserViewClickInvoker.run; dispatchClick runs only when the aspect invokes that
        // closure.
        aspect.aroundJoinPoint(new DynamicUserViewClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

    public void setListener(UserActionListener listener) {
        this.listener = listener;
        // Taps are wired only if an item is already bound, so call bind with a non-null item
        // before setListener; otherwise every target stays inert until setListener is called
        // again.
        if (item != null && listener != null) {
            avatar.setOnClickListener(this);
            nameLayout.setOnClickListener(this);
            summary.setOnClickListener(this);
            topic.setOnClickListener(this);
            subscribeStatus.setOnClickListener(this);
            delete.setOnClickListener(this);
        } else {
            avatar.setOnClickListener(null);
            avatar.setClickable(false);
            nameLayout.setOnClickListener(null);
            nameLayout.setClickable(false);
            summary.setOnClickListener(null);
            summary.setClickable(false);
            topic.setOnClickListener(null);
            topic.setClickable(false);
            subscribeStatus.setOnClickListener(null);
            subscribeStatus.setClickable(false);
            delete.setOnClickListener(null);
            delete.setClickable(false);
        }

    }

    /**
     * Each callback receives the item stored in the view at tap time; dispatchClick decides which
     * tapped view leads to which callback.
     */
    public interface UserActionListener {

        void onProfileClick(DynamicItemData item);

        void onTopicClick(DynamicItemData item);

        void onSubscribeClick(DynamicItemData item);

        void onDeleteClick(DynamicItemData item);

    }

}
