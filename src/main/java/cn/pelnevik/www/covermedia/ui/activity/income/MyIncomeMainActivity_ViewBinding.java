/*
 * Connects the views of the income main screen's layout to fields of a MyIncomeMainActivity and
 * undoes that on unbind. The constructor looks up each view by resource id inside the given source
 * view, casts it to its expected type and stores it on the target. Six of the views also get a
 * click listener that forwards to the activity's onViewClicked. A binding is released once: unbind
 * clears the fields and listeners, and a second call finds the target already null and throws.
 */
package cn.pelnevik.www.covermedia.ui.activity.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

/**
 * 我的收益主界面
 */
public class MyIncomeMainActivity_ViewBinding implements Unbinder {
  private MyIncomeMainActivity target;

  /**
   * Clickable views are held here as well as on the target so unbind can still remove their
   * listeners after it has nulled the target's fields.
   */
  private View backIvView;

  private View questionIvView;

  private View goToVideoShootIvView;

  private View checkWithdrawRecordsIvView;

  private View withdrawIvView;

  private View retryTvView;

  public MyIncomeMainActivity_ViewBinding(final MyIncomeMainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if no view with this id exists in source, or it is not of the given
    // class, the lookup throws, and the description string names the field in the error.
    target.tabBarLayout = Utils.findRequiredViewAsType(source, R.id.tab_bar_layout, "field 'tabBarLayout'", LinearLayout.class);
    // The view is fetched once as a plain View so the same reference can be cast into the field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before its reset runs, so a
    // fast double tap triggers one doClick; the clicked view is passed on so onViewClicked can
    // tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_iv, "field 'questionIv' and method 'onViewClicked'");
    target.questionIv = Utils.castView(view, R.id.question_iv, "field 'questionIv'", ImageView.class);
    questionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.totalIncomeTipsTv = Utils.findRequiredViewAsType(source, R.id.total_income_tips_tv, "field 'totalIncomeTipsTv'", TextView.class);
    target.totalIncomeCountTv = Utils.findRequiredViewAsType(source, R.id.total_income_count_tv, "field 'totalIncomeCountTv'", TextView.class);
    target.totalIncomeLl = Utils.findRequiredViewAsType(source, R.id.total_income_ll, "field 'totalIncomeLl'", LinearLayout.class);
    target.withdrawalsCountTv = Utils.findRequiredViewAsType(source, R.id.withdrawals_count_tv, "field 'withdrawalsCountTv'", TextView.class);
    target.noMentionCountTv = Utils.findRequiredViewAsType(source, R.id.no_mention_count_tv, "field 'noMentionCountTv'", TextView.class);
    target.myIncomeHeadLl = Utils.findRequiredViewAsType(source, R.id.my_income_head_ll, "field 'myIncomeHeadLl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.go_to_video_shoot_iv, "field 'goToVideoShootIv' and method 'onViewClicked'");
    target.goToVideoShootIv = Utils.castView(view, R.id.go_to_video_shoot_iv, "field 'goToVideoShootIv'", ImageView.class);
    goToVideoShootIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noIncomeTipsLl = Utils.findRequiredViewAsType(source, R.id.no_income_tips_ll, "field 'noIncomeTipsLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.check_withdraw_records_iv, "field 'checkWithdrawRecordsIv' and method 'onViewClicked'");
    target.checkWithdrawRecordsIv = Utils.castView(view, R.id.check_withdraw_records_iv, "field 'checkWithdrawRecordsIv'", ImageView.class);
    checkWithdrawRecordsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_iv, "field 'withdrawIv' and method 'onViewClicked'");
    target.withdrawIv = Utils.castView(view, R.id.withdraw_iv, "field 'withdrawIv'", ImageView.class);
    withdrawIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.myIncomeListview = Utils.findRequiredViewAsType(source, R.id.my_income_listview, "field 'myIncomeListview'", SuperRecyclerView.class);
    target.myIncomeListLl = Utils.findRequiredViewAsType(source, R.id.my_income_list_ll, "field 'myIncomeListLl'", LinearLayout.class);
    target.noNetWorkLl = Utils.findRequiredViewAsType(source, R.id.no_network_view, "field 'noNetWorkLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_tv, "field 'retryTv' and method 'onViewClicked'");
    target.retryTv = Utils.castView(view, R.id.retry_tv, "field 'retryTv'", TextView.class);
    retryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the other five buttons, the retry view calls the no-argument onViewClicked, so
        // the clicked view is not passed.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyIncomeMainActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local and the field cleared first, so the binding counts as
    // released even while its views are still being reset below.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views; the activity
    // must not use these fields after unbind.
    target.tabBarLayout = null;
    target.backIv = null;
    target.questionIv = null;
    target.totalIncomeTipsTv = null;
    target.totalIncomeCountTv = null;
    target.totalIncomeLl = null;
    target.withdrawalsCountTv = null;
    target.noMentionCountTv = null;
    target.myIncomeHeadLl = null;
    target.goToVideoShootIv = null;
    target.noIncomeTipsLl = null;
    target.checkWithdrawRecordsIv = null;
    target.withdrawIv = null;
    target.myIncomeListview = null;
    target.myIncomeListLl = null;
    target.noNetWorkLl = null;
    target.retryTv = null;

    // Listeners are removed through the kept View references because the target's fields were
    // already nulled above; each anonymous listener holds the activity, so leaving it set would
    // keep the activity reachable from the view.
    backIvView.setOnClickListener(null);
    backIvView = null;
    questionIvView.setOnClickListener(null);
    questionIvView = null;
    goToVideoShootIvView.setOnClickListener(null);
    goToVideoShootIvView = null;
    checkWithdrawRecordsIvView.setOnClickListener(null);
    checkWithdrawRecordsIvView = null;
    withdrawIvView.setOnClickListener(null);
    withdrawIvView = null;
    retryTvView.setOnClickListener(null);
    retryTvView = null;
  }
}
