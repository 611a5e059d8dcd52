/*
 * Holds the views of one income video row: a large background image, a video icon, title, time, a
 * money icon and a reward count. Each view is found by id through a ButterKnife binding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;

import com.aheading.news.langzhong.R;

/**
 * Holder for income video rows. The title and time ids come from the app's R.
 */
public class MyIncomeVideoAdapter$ViewHolder extends ButterKnifeHolder {
    @BindView(R.id.my_income_video_bg_iv)
    BigSingleImageView myIncomeVideoBgIv;

    @BindView(R.id.video_icon_iv)
    ImageView videoIconIv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.money_icon)
    ImageView moneyIcon;
    @BindView(R.id.my_income_video_reward_count_tv)
    TextView myIncomeVideoRewardCount;

    /**
     * Calls the super constructor with a null view. The fields are assigned by
     * MyIncomeVideoAdapter$ViewHolder_ViewBinding from a source view.
     */
    protected MyIncomeVideoAdapter$ViewHolder() {
        super(null);
    }
}
