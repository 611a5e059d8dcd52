/*
 * Runs the income screen: three totals (all income, withdrawn, not yet withdrawn), a paged list of
 * earning items, and a withdrawal flow. initViews builds the list adapter and calls
 * loadProfitList(0). A successful first-page load then calls loadPrepareCash, which fills in the
 * allowed and daily withdrawal amounts that the withdraw button reads. When the account is not
 * bound, the withdraw button opens a WeChat authorization dialog instead. A later WxAuthEvent
 * binds the account on the server and goes on to the same amount dialogs. Amounts are kept as
 * integers in hundredths and divided by 100 for display, and withdrawCash updates the local totals
 * once the server accepts a request.
 */
package cn.pelnevik.www.covermedia.ui.activity.income;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.platform.PlatformWX;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.profit.ProfitEntity;
import cn.pelnevik.www.covermedia.data.entity.profit.ProfitPrepareCashEntity;
import cn.pelnevik.www.covermedia.data.entity.profit.ProfitVideoEntity;
import cn.pelnevik.www.covermedia.event.NewsDetailChannelEvent;
import cn.pelnevik.www.covermedia.event.WxAuthEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.OverlayActivity;
import cn.pelnevik.www.covermedia.ui.adapter.BindableSuperRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.holder.SparseViewHolder;
import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.alibaba.android.arouter.launcher.ARouter;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.PlatformRegistry;
import app.common.manager.ActivityStack;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the list's item-click listener, so onItemClick receives taps on income rows.
 */
public class MyIncomeMainActivity extends OverlayActivity implements SuperRecyclerView.OnItemClickInterface{

    /**
     * Log tag used when a bind request returns a non-zero status.
     */
    private static final String TAG = MyIncomeMainActivity.class.getSimpleName();

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.question_iv)
    ImageView questionIv;
    @BindView(R.id.total_income_tips_tv)
    TextView totalIncomeTipsTv;
    @BindView(R.id.total_income_count_tv)
    TextView totalIncomeCountTv;
    @BindView(R.id.withdrawals_count_tv)
    TextView withdrawalsCountTv;
    @BindView(R.id.no_mention_count_tv)
    TextView noMentionCountTv;
    @BindView(R.id.withdraw_iv)
    ImageView withdrawIv;
    @BindView(R.id.check_withdraw_records_iv)
    ImageView checkWithdrawRecordsIv;
    @BindView(R.id.go_to_video_shoot_iv)
    ImageView goToVideoShootIv;
    @BindView(R.id.total_income_ll)
    LinearLayout totalIncomeLl;
    @BindView(R.id.my_income_head_ll)
    RelativeLayout myIncomeHeadLl;
    @BindView(R.id.my_income_listview)
    SuperRecyclerView myIncomeListview;
    @BindView(R.id.tab_bar_layout)
    LinearLayout tabBarLayout;
    @BindView(R.id.no_income_tips_ll)
    LinearLayout noIncomeTipsLl;
    @BindView(R.id.my_income_list_ll)
    LinearLayout myIncomeListLl;
    @BindView(R.id.retry_tv)
    TextView retryTv;
    @BindView(R.id.no_network_view)
    LinearLayout noNetWorkLl;

    /**
     * Paging cursor sent as last_data_id when loading more. Only a positive value from the server
     * overwrites it, and refresh paths pass 0 instead of reading it.
     */
    private int lastDataId = 0;
    /**
     * Fixed parameters sent with every profit-list request.
     */
    private int pageSize = 30;
    private int showVideoList = 1;
    /**
     * Set before each load by the list listener and initViews. The response handlers read it to
     * choose between ending the refresh spinner or the load-more footer, to start loadPrepareCash
     * only after a refresh, and to reset the totals to 0.00 on a failed refresh. The retry button
     * does not set it, so a retry keeps the last value.
     */
    private boolean isRefreshing = true;

    private BindableSuperRecyclerAdapter<ProfitVideoEntity, SparseViewHolder> adapter;

    /**
     * Totals in hundredths as returned in profit_info. The click handler reads cashProfit and
     * uncashProfit to decide whether records or a withdrawal are offered.
     */
    private int totalProfit = 0;
    private int cashProfit = 0;
    private int uncashProfit = 0;
    /**
     * Daily cap shown in the limit and can-not-withdraw dialogs. 100000 stays in use until
     * prepareCash answers, and divided by 100 it displays as 1000.0.
     */
    private int everyDayLimitAmount = 100000;
    /**
     * Amount the server allows for the next withdrawal. The -1 start value sends a withdraw tap
     * made before prepareCash answers to the can-not-withdraw dialog, because -1 neither equals a
     * positive uncashProfit nor is above zero.
     */
    private int thisTimeCanCashAmount = -1;
    /**
     * Binding flag from profit_info. While it is false, the withdraw button opens the WeChat
     * binding dialog instead of an amount dialog.
     */
    private boolean isBinded = false;

    /**
     * The dialog's root view is the clickable image. Tapping it starts WeChat authorization, and
     * the outcome is handled later by onEventMainThread as a WxAuthEvent.
     */
    private void showBindWechatDialog(){
        // showCustomDialog hands back the inflated view at index 0 and the dialog at index 1; each
        // dialog builder here unpacks it the same way.
        Object[] objects = ToastUtils.showCustomDialog(this, R.layout.profit_withdraw_bind_wechat_dialog, R.drawable.dialog_bg_transparent, true);
        View dialogView = (View)objects[0];
        final Dialog dialog = (Dialog) objects[1];
        ((ImageView)dialogView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlatformWX wxPlatform = ((PlatformWX)PlatformRegistry.getPlatform(3).platform.getPlatform());
                // When WeChat is not installed, a tip is shown and the dialog stays open.
                if(!wxPlatform.checkWeiXinInstalled()){
                    ToastUtils.showTip(MyIncomeMainActivity.this, getResources().getString(R.string.wechat_uninstall));
                    return;
                }
                wxPlatform.wxAuthorize();
                dialog.dismiss();
            }
        });
    }

    /**
     * Requests one page of profit data: last_data_id 0 asks for the first page, and lastDataId
     * continues after the previous page. A response carrying profit_info replaces the rows and
     * totals, and one without it appends its items.
     */
    private void loadProfitList(int last_data_id){
        // Returns early when offline; checkNetworkAvailable has already swapped in the no-network
        // view.
        if(checkNetworkAvailable()){
            return;
        }
        // The empty-state tips are hidden while the request runs, and the callbacks show them
        // again when there is no income.
        noIncomeTipsLl.setVisibility(View.GONE);
        HashMap<String, Object> param = new HashMap<>();
        param.put("page_size", pageSize);
        param.put("show_video_list", showVideoList);
        param.put("last_data_id", last_data_id);
        HttpUtil.getInstance().postData("/profit/getProfitList", param, ProfitEntity.class, new HttpResultObserver<HttpResultEntity<ProfitEntity>>() {
            @Override
            protected void onFailure(int code, String message) {
                // Stops whichever indicator this load started, guarded against a null list view.
                if(myIncomeListview != null){
                    if(isRefreshing){
                        myIncomeListview.setRefreshing(false);
                    }else {
                        myIncomeListview.completeLoadMore();
                    }
                }
                // Only a failed first-page load resets the screen to zeros and the no-income tips;
                // a failed load-more keeps the rows already shown.
                if(isRefreshing){
                    myIncomeListLl.setVisibility(View.GONE);
                    noIncomeTipsLl.setVisibility(View.VISIBLE);
                    totalIncomeCountTv.setText("0.00");
                    withdrawalsCountTv.setText("0.00");
                    noMentionCountTv.setText("0.00");
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<ProfitEntity> result) {
                // Drops responses that arrive after the activity has begun finishing, before any
                // view is touched.
                if(isFinishing()){
                    return;
                }
                if(myIncomeListview != null){
                    if(isRefreshing){
                        myIncomeListview.setRefreshing(false);
                        // The limits are fetched after each successful first page, so
                        // thisTimeCanCashAmount and everyDayLimitAmount follow the latest totals.
                        loadPrepareCash();
                    }else {
                        myIncomeListview.completeLoadMore();
                    }
                }
                // A missing body is shown the same way as no income: zeros and the tips view.
                if(result == null || result.getData() == null ){
                    myIncomeListLl.setVisibility(View.GONE);
                    noIncomeTipsLl.setVisibility(View.VISIBLE);
                    totalIncomeCountTv.setText("0.00");
                    withdrawalsCountTv.setText("0.00");
                    noMentionCountTv.setText("0.00");
                    return;
                }
                // A zero or negative id leaves the cursor at its previous value.
                if(result.getData().getLast_data_id() > 0){
                    lastDataId = result.getData().getLast_data_id();
                }
                if(result.getData().getProfit_info() != null) {
                    // A total profit of zero shows the tips instead of the list, even if the
                    // returned list has items.
                    if(result.getData().getProfit_info().getTotal_profit() == 0){
                        myIncomeListLl.setVisibility(View.GONE);
                        noIncomeTipsLl.setVisibility(View.VISIBLE);
                    }else {
                        myIncomeListLl.setVisibility(View.VISIBLE);
                        noIncomeTipsLl.setVisibility(View.GONE);
                    }
                    // setDataList replaces the rows, so any page that carries profit_info restarts
                    // the list.
                    adapter.setDataList(result.getData().getList());
                    totalIncomeCountTv.setText(getString(R.string.withdraw_yuan, result.getData().getProfit_info().getTotal_profit_yuan()));
                    withdrawalsCountTv.setText(getString(R.string.withdraw_yuan, result.getData().getProfit_info().getCash_profit_yuan()));
                    noMentionCountTv.setText(getString(R.string.withdraw_yuan, result.getData().getProfit_info().getUncash_profit_yuan()));
                    // The raw integer amounts are kept for the withdraw logic, while the *_yuan
                    // values above are only displayed.
                    totalProfit = result.getData().getProfit_info().getTotal_profit();
                    cashProfit = result.getData().getProfit_info().getCash_profit();
                    uncashProfit = result.getData().getProfit_info().getUncash_profit();
                    isBinded = result.getData().getProfit_info().isIs_binded();
                    // The withdraw icon switches to its no-cash image when nothing is left to
                    // withdraw.
                    if(uncashProfit == 0){
                        withdrawIv.setImageResource(R.mipmap.my_income_withdraw_no_cash);
                    }else {
                        withdrawIv.setImageResource(R.mipmap.my_income_withdraw_cash);
                    }
                }else {
                    // Pages without profit_info are appended after the rows already shown, and the
                    // totals stay unchanged.
                    adapter.appendItems(result.getObject().getList());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Fetches the withdrawal limits with no parameters, tied to this activity's lifecycle. It also
     * overwrites uncashProfit with whole_surplus_amount, so the balance from this endpoint
     * replaces the one from the profit list.
     */
    private void loadPrepareCash(){
        HashMap<String, Object> param = new HashMap<>();
        HttpUtil.getInstance().postDataWithLifecycle(this, "/profit/prepareCash", param, ProfitPrepareCashEntity.class, new HttpResultObserver<HttpResultEntity<ProfitPrepareCashEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<ProfitPrepareCashEntity> result) {
                if(isFinishing()){
                    return;
                }
                if(result != null && result.getObject() != null) {
                    ProfitPrepareCashEntity data = result.getObject();
                    everyDayLimitAmount = data.getEvery_day_limit_amount();
                    uncashProfit = data.getWhole_surplus_amount();
                    thisTimeCanCashAmount = data.getThis_time_can_cash_amount();
                }
            }
        });
    }

    /**
     * Shown when no withdrawal is allowed now. It states the daily cap in yuan; for example,
     * 100000 is divided by 100 and 1000.0 is passed to withdraw_yuan.
     */
    private void showCanNotWithdrawDialog(){
        Object[] objects = ToastUtils.showCustomDialog(this, R.layout.profit_can_not_withdraw_dialog, R.drawable.dialog_bg_transparent, true);
        View dialogView = (View)objects[0];
        final Dialog dialog = (Dialog) objects[1];
        TextView countTv = (TextView) dialogView.findViewById(R.id.withdraw_count_tv);
        String countStr = getString(R.string.withdraw_yuan, everyDayLimitAmount/100.00f);
        String tipsStr = getString(R.string.withdraw_error_text, countStr);
        SpannableString spanStr = new SpannableString(tipsStr);
        // The formatted amount is located inside the sentence so that only that substring gets the
        // larger profit_cash_size text.
        int index = tipsStr.indexOf(countStr);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.profit_cash_size));
        spanStr.setSpan(sizeSpan, index, index + countStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        countTv.setText(spanStr);
        TextView confirmTv = (TextView) dialogView.findViewById(R.id.withdraw_confirm_tv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns true when offline, after showing the no-network view, hiding the list and showing a
     * toast. Returns false when connected, after restoring the list view.
     */
    private boolean checkNetworkAvailable() {
        if (!NetworkUtils.isNetworkConnected(FMApplication.getInstance())) {
            noNetWorkLl.setVisibility(View.VISIBLE);
            myIncomeListLl.setVisibility(View.GONE);
            ToastUtils.showToast(this, getString(R.string.public_topic_network_error));
            return true;
        } else {
            noNetWorkLl.setVisibility(View.GONE);
            myIncomeListLl.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Shared failure dialog for a rejected withdrawal, a failed bind request and a non-zero bind
     * status; tapping the image closes it.
     */
    private void showWithdrawFailedDialog(){
        Object[] objects = ToastUtils.showCustomDialog(this, R.layout.profit_withdraw_failed_dialog, R.drawable.dialog_bg_transparent, true);
        View dialogView = (View)objects[0];
        final Dialog dialog = (Dialog) objects[1];
        ((ImageView)dialogView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shown only after the server returns status 0 for a withdrawal; tapping the image closes it.
     */
    private void showWithdrawSuccessDialog(){
        Object[] objects = ToastUtils.showCustomDialog(this, R.layout.profit_withdraw_success_dialog, R.drawable.dialog_bg_transparent, true);
        View dialogView = (View)objects[0];
        final Dialog dialog = (Dialog) objects[1];
        ((ImageView)dialogView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Callers open this dialog when the allowed amount equals the whole remaining balance. Confirm
     * calls withdrawCash with cashCanMount and then dismisses, and cancel only dismisses.
     */
    private void showWithdrawConfirmDialog(final int cashCanMount){
        Object[] objects = ToastUtils.showCustomDialog(this, R.layout.profit_withdraw_count_dialog, R.drawable.dialog_bg_transparent, true);
        View dialogView = (View)objects[0];
        final Dialog dialog = (Dialog) objects[1];
        TextView titleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        titleTv.setText(getString(R.string.profit_withdraw_title));
        TextView countTv = (TextView) dialogView.findViewById(R.id.withdraw_count_tv);
        // Example: 2550 hundredths becomes 25.5 for withdraw_yuan, and the same string is then
        // searched for in the sentence so it can be enlarged.
        String countStr = getString(R.string.withdraw_yuan, cashCanMount/100.00f);
        String tipsStr = getString(R.string.withdraw_confirm_text1, countStr);
        SpannableString spanStr = new SpannableString(tipsStr);
        int index = tipsStr.indexOf(countStr);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.profit_cash_size));
        spanStr.setSpan(sizeSpan, index, index + countStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        countTv.setText(spanStr);
        TextView tipsTv = (TextView) dialogView.findViewById(R.id.can_withdraw_tips_tv);
        tipsTv.setText(getString(R.string.profit_withdraw_continue_tips));
        tipsTv.setTextColor(Color.parseColor("#ff6a6a6a"));
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.withdraw_cancel_tv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView confirmTv = (TextView) dialogView.findViewById(R.id.withdraw_confirm_tv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdrawCash(cashCanMount);
                dialog.dismiss();
            }
        });
    }

    /**
     * Used when only part of the balance can be taken now. It shows both the allowed amount and
     * the daily cap, and confirm still withdraws exactly cashCanMount.
     */
    private void showWithdrawLimitDialog(final int cashCanMount){
        Object[] objects = ToastUtils.showCustomDialog(this, R.layout.profit_withdraw_count_dialog, R.drawable.dialog_bg_transparent, true);
        View dialogView = (View)objects[0];
        final Dialog dialog = (Dialog) objects[1];
        TextView titleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        titleTv.setText(getString(R.string.profit_withdraw_counts_title));
        TextView countTv = (TextView) dialogView.findViewById(R.id.withdraw_count_tv);
        String countStr = getString(R.string.withdraw_yuan, cashCanMount/100.00f);
        String countLimit = getString(R.string.withdraw_yuan, everyDayLimitAmount/100.00f);
        String tipsStr = getString(R.string.withdraw_confirm_text2, countStr, countLimit);
        SpannableString spanStr = new SpannableString(tipsStr);
        int index = tipsStr.indexOf(countStr);
        // indexOf takes the first match for the amount and lastIndexOf the last match for the cap.
        // When both format to the same text, for example 1000.0 twice, two different occurrences
        // are enlarged rather than one twice.
        int indexLimit = tipsStr.lastIndexOf(countLimit);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.profit_cash_size));
        spanStr.setSpan(sizeSpan, index, index + countStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A separate span object is needed because setting the same span again on a Spannable
        // moves it instead of adding a second one.
        AbsoluteSizeSpan sizeSpanError = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.profit_cash_size));
        spanStr.setSpan(sizeSpanError, indexLimit, indexLimit + countLimit.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        countTv.setText(spanStr);
        TextView tipsTv = (TextView) dialogView.findViewById(R.id.can_withdraw_tips_tv);
        tipsTv.setText(getString(R.string.profit_withdraw_limit_tips, everyDayLimitAmount/100.00f));
        tipsTv.setTextColor(Color.parseColor("#fffc2663"));
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.withdraw_cancel_tv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView confirmTv = (TextView) dialogView.findViewById(R.id.withdraw_confirm_tv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                withdrawCash(cashCanMount);
                dialog.dismiss();
            }
        });
    }

    /**
     * 提交提现
     */
    private void withdrawCash(final int thisTimeCashAmount) {
        // The amount is sent as an integer in hundredths under the amount key.
        HashMap<String, Object> param = new HashMap<>();
        param.put("amount", thisTimeCashAmount);
        HttpUtil.getInstance().postDataWithLifecycle(this, "/profit/cash", param, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onFailure(int code, String message) {
                dismissOverlay();
                showWithdrawFailedDialog();
            }

            @Override
            public void onFinish() {
                dismissOverlay();
            }

            @Override
            protected void onSuccess(HttpResultEntity<Object> object) {
                // Only status 0 counts as success. Any other status ends with no dialog and no
                // change to the totals.
                if (object != null && object.getStatus() == 0) {
                    showWithdrawSuccessDialog();
                    dismissOverlay();
                    // Example: with total 5000 and uncash 3000, withdrawing 3000 leaves uncash at
                    // 0 and sets cashProfit to 5000 - 0 = 5000, so the icon switches to the
                    // no-cash image.
                    uncashProfit = uncashProfit - thisTimeCashAmount;
                    cashProfit = totalProfit - uncashProfit;
                    withdrawalsCountTv.setText(getString(R.string.withdraw_yuan, cashProfit / 100f));
                    noMentionCountTv.setText(getString(R.string.withdraw_yuan, uncashProfit / 100f));
                    if(uncashProfit == 0){
                        withdrawIv.setImageResource(R.mipmap.my_income_withdraw_no_cash);
                    }else {
                        withdrawIv.setImageResource(R.mipmap.my_income_withdraw_cash);
                    }
                    // The limits are fetched again so the next tap uses the server's new allowed
                    // amount instead of the old one.
                    loadPrepareCash();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions outside the current data list are ignored.
        if(adapter != null && adapter.isValidPosition(position)) {
            ProfitVideoEntity entity = adapter.getDataList().get(position);
            // Opens the detail route with the item's broke_news_id, its list position, its
            // relate_type and a flag set to true.
            ARouter.getInstance().build("/advise/detail")
                    .withLong("key_clue_id", entity.getBroke_news_id())
                    .withInt("key_clue_position", position)
                    .withInt("key_clue_type", entity.getRelate_type())
                    .withBoolean("key_clue_my", true)
                    .navigation(this);
        }
    }

    @OnClick(R.id.retry_tv)
    public void onViewClicked() {
        // Retry reloads from the first page; isRefreshing keeps whatever value the last load set.
        loadProfitList(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_income_layout;
    }

    /**
     * Only event_code 2 continues; the event's openId is then bound on the server as third_id with
     * a fixed relate_type of 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxAuthEvent event) {
        if (event.event_code == 2) {
            final String openId  = event.openId;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("third_id", openId);
                    map.put("relate_type", 0);
                    HttpUtil.getInstance().postDataWithLifecycle(MyIncomeMainActivity.this, "/thirdBind", map, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                        @Override
                        protected void onFailure(int code, String message) {
                            dismissOverlay();
                            showWithdrawFailedDialog();
                        }

                        @Override
                        protected void onSuccess(HttpResultEntity<Object> objectHttpResultEntity) {
                            if(objectHttpResultEntity.getStatus() == 0){
                                // After a successful bind, the same three-way choice as the
                                // withdraw button is made, using whatever limits are already
                                // loaded.
                                if(thisTimeCanCashAmount == uncashProfit){
                                    showWithdrawConfirmDialog(thisTimeCanCashAmount);
                                }else if(thisTimeCanCashAmount > 0){
                                    showWithdrawLimitDialog(thisTimeCanCashAmount);
                                }else {
                                    showCanNotWithdrawDialog();
                                }
                            }else {
                                showWithdrawFailedDialog();
                                Logger.logVerbose(TAG, "绑定失败原因="+objectHttpResultEntity.getMessage());
                            }
                        }

                        // Empty override, so the base class's finish handling does not run for
                        // this request and no overlay is dismissed here.
                        @Override
                        public void onFinish() {
                        }
                    });
                }
            });
        }

    }

    @OnClick({R.id.back_iv, R.id.check_withdraw_records_iv, R.id.withdraw_iv, R.id.go_to_video_shoot_iv, R.id.question_iv})
    public void onViewClicked(View view) {
        // Branches that only need a message set toastString, and it is shown once after the switch
        // if it is not empty.
        String toastString = "";
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.question_iv:
                // The question icon is bound but has no action.
                break;
            case R.id.check_withdraw_records_iv:
                RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_CHECK_WITHDRAW_RECORD);
                // A cashProfit of 0 is taken to mean there are no withdrawal records, so the
                // records screen is not opened.
                if(cashProfit == 0){
                    toastString = "暂无提现记录";
                }else {
                    startActivity(new Intent().setClass(this, WithdrawRecordsActivity.class));
                }
                break;
            case R.id.withdraw_iv:
                RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_WITHDRAW);
                // Checks run in order: nothing left to withdraw, then binding, then the amount
                // dialogs. Example: with uncashProfit 3000, an allowed amount of 3000 opens the
                // confirm dialog, 2000 opens the limit dialog, and 0 or the initial -1 opens the
                // can-not-withdraw dialog.
                if(uncashProfit == 0){
                    toastString = "暂无待提取收益";
                    break;
                }else {
                    if(!isBinded){
                        showBindWechatDialog();
                        break;
                    }else {
                        if(thisTimeCanCashAmount == uncashProfit){
                            showWithdrawConfirmDialog(thisTimeCanCashAmount);
                            break;
                        }else if(thisTimeCanCashAmount > 0){
                            showWithdrawLimitDialog(thisTimeCanCashAmount);
                            break;
                        }else {
                            showCanNotWithdrawDialog();
                            break;
                        }
                    }
                }
            case R.id.go_to_video_shoot_iv:
                // Otherwise, a NewsDetailChannelEvent is posted on the default bus with the
                // session timestamp as its channelId, and no route is opened from here.
                if (ActivityStack.getInstance().hasActivity(ContainerActivity.class)) { //打开新的路由界面
                    ARouter.getInstance().build("/advise/new").navigation();
                } else {
                    NewsDetailChannelEvent mChannelEvent = new NewsDetailChannelEvent();
                    mChannelEvent.channelId = ChannelSession.getInstance().getTimestamp();
                    EventBus.getDefault().post(mChannelEvent);
                }
                break;
        }
        if(!toastString.isEmpty()){
            ToastUtils.showToast(this, toastString);
        }
    }

    @Override
    protected void initViews() {
        myIncomeListview.setOnSuperRecyclerItemClickInterface(this);
        adapter = new BindableSuperRecyclerAdapter<ProfitVideoEntity, SparseViewHolder>(myIncomeListview) {

            @Override
            public int getItemViewType(int position) {
                // There is only one view type, so createItemHolder always inflates the same row
                // layout.
                return 0;
            }

            @Override
            public void bindHolder(SparseViewHolder holder, ProfitVideoEntity entity, int position) {
                // A null entry leaves the recycled holder showing its previous content.
                if (entity == null) return;
                BigSingleImageView imageView = (BigSingleImageView) holder.getView(R.id.my_income_video_bg_iv);
                TextView title = (TextView) holder.getView(R.id.title);
                TextView time = (TextView) holder.getView(R.id.time);
                TextView reward = (TextView) holder.getView(R.id.my_income_video_reward_count_tv);
                TextView type = (TextView) holder.getView(R.id.tv_advise_type);
                title.setText(entity.getTitle());
                time.setText(DateUtils2.parseAndFormatDateMinute(entity.getDate_publish()));
                // relate_type 1 selects the clue label and image, and every other value selects
                // the politics label and image. In both cases a local resource is loaded blurred
                // with a 3dp radius.
                if(entity.getRelate_type() == 1){
                    type.setText(getResources().getString(R.string.advise_news_clue));
                    ImageLoader.getInstance().loadBlurredWithRadius(getContext(), R.mipmap.advise_ic_clue_income, imageView, R.mipmap.rmt_default_image_cover_in_list, R.mipmap.rmt_default_image_cover_in_list, (int)DisplayUtils.dpToPxByApp(3));
                }else {
                    type.setText(getResources().getString(R.string.advise_news_politics));
                    ImageLoader.getInstance().loadBlurredWithRadius(getContext(), R.mipmap.ic_politics_income, imageView, R.mipmap.rmt_default_image_cover_in_list, R.mipmap.rmt_default_image_cover_in_list, (int)DisplayUtils.dpToPxByApp(3));
                }
                // The reward comes in hundredths; for example, 150 is shown as 1.5 through
                // withdraw_yuan.
                reward.setText(getContext().getString(R.string.withdraw_yuan, entity.getAmount()/100f));
            }

            @Override
            public SparseViewHolder createItemHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.my_income_video_list_item, parent, false);
                return new SparseViewHolder(itemView);
            }
        };

        myIncomeListview.setAdapter(adapter);

        // Pull-to-refresh restarts at cursor 0 and load-more continues from lastDataId. Each sets
        // isRefreshing first because the response handlers read it.
        myIncomeListview.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                isRefreshing = false;
                loadProfitList(lastDataId);
            }

            @Override
            public void onRefresh() {
                isRefreshing = true;
                loadProfitList(0);
            }
        });
        // The initial load runs as a refresh, so a successful response also fetches the withdrawal
        // limits.
        isRefreshing = true;
        loadProfitList(0);
    }
}
