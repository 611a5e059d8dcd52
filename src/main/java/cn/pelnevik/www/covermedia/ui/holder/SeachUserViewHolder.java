/*
 * Abstract holder for a user row in search results, with the icon, title, account, fan count and
 * follow views. Subclasses decide what a tap on the follow icon does by implementing
 * onViewClicked.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aheading.news.langzhong.R;

public abstract class SeachUserViewHolder extends ButterKnifeHolder{

    @BindView(R.id.ll)
    LinearLayout mLayout;

    @BindView(R.id.user_icon)
    ImageView userIcon;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_accoumt)
    TextView tvAccoumt;

    @BindView(R.id.tv_fans)
    TextView tvFans;

    @BindView(R.id.iv_follow)
    ImageView ivFollow;

    @OnClick({R.id.iv_follow})
    public abstract void onViewClicked();

    protected SeachUserViewHolder() {
        super(null);
    }
}
