/*
 * Compound view that shows one account: avatar, nickname, article and fan counts, a brief, and a
 * follow-status icon. setData fills the children from the entity and keeps the entity. Tapping the
 * status icon passes that kept entity to the registered listener. The layout is inflated and bound
 * in the constructor, so the child fields exist before any setData call.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiAccountItemEntity;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils;

import com.aheading.news.langzhong.R;

public class AnchorAccountView extends LinearLayout {

    @BindView(R.id.iv_haoti_avatar)
    ImageView avatar;

    @BindView(R.id.tv_haoti_name)
    TextView name;

    @BindView(R.id.tv_haoti_fans)
    TextView fans;

    @BindView(R.id.tv_haoti_description)
    TextView description;

    @BindView(R.id.iv_haoti_status)
    ImageView status;


    private OnAccountClickListener listener;

    private HaotiAccountItemEntity data;

    public AnchorAccountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root adds the layout's children into it; binding must follow
        // so the ids can be found.
        inflate(context, R.layout.view_account_anchor, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_haoti_status)
    public void onViewClick() {
        // Taps that come before setData, or when no listener is set, are ignored.
        if (listener != null && data != null) {
            listener.onAccountClick(data);
        }
    }

    public void setData(HaotiAccountItemEntity data) {
        // The entity is stored even when null, which turns off clicks, but the children keep
        // whatever they showed before.
        this.data = data;
        if (data == null) {
            return;
        }
        // The same default avatar is passed for both fallback image slots.
        ImageLoader.getInstance().loadNoTransition(getContext(), data.getAvatar(), avatar, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
        // Defaults to the unfollowed icon; only a subscribed account switches it to followed.
        int resourceId = R.mipmap.rmt_ic_unfollowed;
        if (data.isSubscribed()) {
            resourceId = R.mipmap.rmt_ic_followed;
        }
        status.setImageResource(resourceId);
        name.setText(data.getNickname());
        // Both counts go through formatCount before they fill the format string, article count
        // first and then fan count.
        fans.setText(getContext().getString(R.string.haoti_home_count, NumberFormatUtils.formatCount(data.getArticleCount()), NumberFormatUtils.formatCount(data.getFansCount())));
        // An empty or null brief clears the description instead of filling the format with
        // nothing.
        if (TextUtils.isEmpty(data.getBrief())) {
            description.setText(null);
        } else {
            description.setText(getContext().getString(R.string.haoti_account_description, data.getBrief()));
        }
    }

    public void setListener(OnAccountClickListener listener) {
        this.listener = listener;
    }

    public interface OnAccountClickListener {
        void onAccountClick(HaotiAccountItemEntity data);
    }
}
