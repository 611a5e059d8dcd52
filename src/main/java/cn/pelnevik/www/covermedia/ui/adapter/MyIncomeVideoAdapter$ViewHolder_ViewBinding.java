/*
 * Binds a MyIncomeVideoAdapter$ViewHolder's six view fields to views found by id in the source
 * view, and nulls them again on unbind. Every lookup is required: a missing id, or a view of the
 * wrong class, makes the constructor fail and names the field in the error message.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;

import com.aheading.news.langzhong.R;

public class MyIncomeVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyIncomeVideoAdapter$ViewHolder target;

    public MyIncomeVideoAdapter$ViewHolder_ViewBinding(MyIncomeVideoAdapter$ViewHolder target,
                                                                    View source) {
        this.target = target;

        // The background view must be a BigSingleImageView, not a plain ImageView, or the typed
        // lookup fails.
        target.myIncomeVideoBgIv = Utils.findRequiredViewAsType(source, R.id.my_income_video_bg_iv, "field 'myIncomeVideoBgIv'", BigSingleImageView.class);
        target.videoIconIv = Utils.findRequiredViewAsType(source, R.id.video_icon_iv, "field 'videoIconIv'", ImageView.class);
        // These two ids come from the app's R, so the inflated layout must use those ids for
        // binding to succeed.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.moneyIcon = Utils.findRequiredViewAsType(source, R.id.money_icon, "field 'moneyIcon'", ImageView.class);
        target.myIncomeVideoRewardCount = Utils.findRequiredViewAsType(source, R.id.my_income_video_reward_count_tv, "field 'myIncomeVideoRewardCount'", TextView.class);
    }

    @Override
    public void unbind() {
        MyIncomeVideoAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind throws at the null check instead
        // of nulling the fields again.
        this.target = null;

        target.myIncomeVideoBgIv = null;
        target.videoIconIv = null;
        target.title = null;
        target.time = null;
        target.moneyIcon = null;
        target.myIncomeVideoRewardCount = null;
    }
}
