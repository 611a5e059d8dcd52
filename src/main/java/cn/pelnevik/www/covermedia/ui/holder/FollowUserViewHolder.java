/*
 * Shows one user in a list: avatar, nickname with the search keyword highlighted, label badges and
 * themed colors. bindData stores the entity, so a row click opens a home page for label kind 2 or
 * the user center otherwise.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.ui.activity.HaotiHomeActivity;
import cn.pelnevik.www.covermedia.util.HighlightUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

public class FollowUserViewHolder extends ButterKnifeHolder {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.label_icon)
    ImageView imgLabel;
    @BindView(R.id.textView_name)
    TextView mTxtName;
    @BindView(R.id.imgLabel)
    ImageView labelIcon;
    @BindView(R.id.layout_bg)
    FrameLayout mLayoutBg;

    private NewsListItemEntity entity;

    private Context context;

    public FollowUserViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /**
     * Label 2 picks haoti_label_icon for imgLabel and any other value user_label_icon. labelIcon
     * is visible only for positive labels other than 2; for example, 1 shows it, while 0 or -1
     * hides it.
     */
    private void updateLabelIcon(int label) {
        imgLabel.setImageResource(label == 2 ?
                R.mipmap.haoti_label_icon : R.mipmap.user_label_icon);
        labelIcon.setVisibility(label <= 0 || label == 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * Applied on every bind, so recycled rows take the current theme colors.
     */
    protected void applyTheme() {
        ThemeAttrUtils.setBackgroundThemeColor(context, mLayoutBg, R.attr.g3);
        ThemeAttrUtils.setTextThemeColor(context, mTxtName, R.attr.b2);
    }

    public void bindData(final NewsListItemEntity entity, String keyword) {
        this.entity = entity;
        ImageLoader.getInstance().loadNoTransition(context, entity.getAvatar(), imageView, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
        // An empty nickname clears the text, so a recycled row does not keep the previous name.
        if (!TextUtils.isEmpty(entity.getNickname())) {
            final SpannableStringBuilder spannableStringBuilder = HighlightUtils.highlight(context, entity.getNickname(), keyword);
            mTxtName.setText(spannableStringBuilder);
        } else {
            mTxtName.setText("");
        }

        updateLabelIcon(entity.getLabel_kind());
        applyTheme();
    }

    @OnClick(R.id.item_bg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_bg://打开用户主页
                // Relies on bindData having run first, since entity is set only there.
                if (this.entity.getLabel_kind() == 2) {
                    HaotiHomeActivity.start(context, this.entity.getAccount_id());
                } else {
                    FollowActions.openUserCenter(context, 0L, this.entity.getAccount_id());
                }
                break;
        }
    }
}
