/*
 * Shows the user's withdrawal records in a paged list that supports pull to refresh and load more.
 * initViews builds an adapter that fills each row from a WithdrawRecordsInfoEntity and styles it
 * by status, attaches it to the list and starts a first load. loadRecords posts page_size and
 * last_data_id to /profit/getRecordList. The isRefresh flag, set before each call, decides whether
 * the list shows the refresh or the load-more indicator and whether the result replaces or extends
 * the adapter's data. lastDataId carries the cursor from one response to the next load-more
 * request.
 */
package cn.pelnevik.www.covermedia.ui.activity.income;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.profit.WithdrawRecordsInfoEntity;
import cn.pelnevik.www.covermedia.data.entity.profit.WithdrawRecordsListEntity;
import cn.pelnevik.www.covermedia.ui.activity.OverlayActivity;
import cn.pelnevik.www.covermedia.ui.adapter.BindableSuperRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.holder.SparseViewHolder;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DateUtils2;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

public class WithdrawRecordsActivity extends OverlayActivity {
    private BindableSuperRecyclerAdapter<WithdrawRecordsInfoEntity, SparseViewHolder> adapter;
    /**
     * Cursor for the next load-more request, taken from the last response that had items; 0 asks
     * for the first page.
     */
    private int lastDataId = 0;
    /**
     * Number of records requested per call, sent as page_size.
     */
    private int pageSize = 30;
    @BindView(R.id.withdraw_records_listview)
    SuperRecyclerView mRecyclerView;
    @BindView(R.id.myToolBar)
    CoverToolBarLayout myToolBar;

    /**
     * True for the first load and pull to refresh, false for load more; it must be set before
     * loadRecords, which reads it both when the request starts and when its result arrives.
     */
    private boolean isRefresh=true;

    @Override
    protected int getLayoutId() {
        return R.layout.my_income_withdraw_records_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        adapter = new BindableSuperRecyclerAdapter<WithdrawRecordsInfoEntity, SparseViewHolder>(mRecyclerView) {
            @Override
            public void bindHolder(SparseViewHolder holder, WithdrawRecordsInfoEntity model, int position) {
                TextView withdraw_count_tv = holder.getView(R.id.withdraw_count_tv);
                TextView withdraw_time_tv = holder.getView(R.id.withdraw_time_tv);
                TextView withdraw_status_tv = holder.getView(R.id.withdraw_status_tv);
                TextView accout_entry_tv = holder.getView(R.id.accout_entry_tv);
                TextView accout_paying_tv = holder.getView(R.id.accout_paying_tv);
                TextView entry_detail_tv = holder.getView(R.id.entry_detail_tv);
                LinearLayout entry_ll = holder.getView(R.id.entry_ll);
                LinearLayout remark_ll = holder.getView(R.id.remark_ll);
                // The amount is divided by 100 before formatting. For example, 1250 becomes 12.5.
                // The float amount keeps the fraction, which integer division would drop, giving 12.
                withdraw_count_tv.setText(String.valueOf(getString(R.string.withdraw_yuan, model.getAmount() / 100)));
                withdraw_time_tv.setText(DateUtils2.parseAndFormatDateMinute(model.getPayment_time()));
                accout_entry_tv.setText(model.getRecord_account());
                accout_paying_tv.setText(model.getMerchant());
                entry_detail_tv.setText(model.getDesc());

                // Status picks the label, icon, colour and which detail rows show: 2 hides both
                // the entry and remark rows, 3 shows only the entry row, 4 shows only the remark
                // row.
                if (model.getStatus() == 2) {
                    //待发放
                    withdraw_status_tv.setText(getResources().getText(R.string.withdraw_waitting));
                    Drawable waiting_drawable = getResources().getDrawable(R.drawable.waiting);
                    // setCompoundDrawables draws with the drawable's own bounds, which start
                    // empty, so the bounds are set to its minimum size first or no icon would
                    // appear.
                    waiting_drawable.setBounds(0, 0, waiting_drawable.getMinimumWidth(), waiting_drawable.getMinimumHeight());
                    withdraw_status_tv.setCompoundDrawables(waiting_drawable, null, null, null);
                    withdraw_status_tv.setTextColor(getResources().getColor(R.color.waitting_yellow));
                    entry_ll.setVisibility(View.GONE);
                    remark_ll.setVisibility(View.GONE);

                } else if (model.getStatus() == 3) {
                    //已支付
                    withdraw_status_tv.setText(getResources().getText(R.string.withdraw_success));
                    Drawable success_drawable = getResources().getDrawable(R.drawable.success);
                    success_drawable.setBounds(0, 0, success_drawable.getMinimumWidth(), success_drawable.getMinimumHeight());
                    withdraw_status_tv.setCompoundDrawables(success_drawable, null, null, null);
                    withdraw_status_tv.setTextColor(getResources().getColor(R.color.success_green));
                    entry_ll.setVisibility(View.VISIBLE);
                    remark_ll.setVisibility(View.GONE);

                } else if (model.getStatus() == 4) {
                    //支付失败
                    withdraw_status_tv.setText(getResources().getText(R.string.withdraw_failed));
                    Drawable failed_drawable = getResources().getDrawable(R.drawable.failed);
                    failed_drawable.setBounds(0, 0, failed_drawable.getMinimumWidth(), failed_drawable.getMinimumHeight());
                    withdraw_status_tv.setCompoundDrawables(failed_drawable, null, null, null);
                    withdraw_status_tv.setTextColor(getResources().getColor(R.color.failed_red));
                    entry_ll.setVisibility(View.GONE);
                    remark_ll.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public SparseViewHolder createHolder(ViewGroup parent, int viewType) {
                // Inflating with the parent and attachToRoot false applies the item's layout
                // params without adding the view, which the RecyclerView does itself.
                View view = LayoutInflater.from(getContext()).inflate(R.layout
                        .my_income_withdraw_records_item, parent, false);
                return new SparseViewHolder(view);
            }

        };

        mRecyclerView.setAdapter(adapter);
        // Load more continues from the saved cursor, while refresh restarts from 0 and will
        // replace the data.
        mRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                isRefresh=false;
                loadRecords(lastDataId);
            }

            @Override
            public void onRefresh() {
                isRefresh=true;
                loadRecords(0);
            }
        });

        // The initial load runs as a refresh so the first page replaces the adapter's data and the
        // refresh indicator shows.
        isRefresh=true;
        loadRecords(0);
    }
    /**
     * 加载数据
     */
    private void loadRecords(int lastId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_size", pageSize);
        map.put("last_data_id", lastId);
        // The indicator matching the request type is started here and stopped again in whichever
        // callback below handles the result.
        if (mRecyclerView != null) {
            if(isRefresh){
                mRecyclerView.setRefreshing(true);
            }else{
                mRecyclerView.startLoadMore();
            }
        }
        HttpUtil.getInstance().postData("/profit/getRecordList", map,WithdrawRecordsListEntity.class, new HttpResultObserver<HttpResultEntity<WithdrawRecordsListEntity>>() {
            @Override
            protected void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                // A result arriving after the activity began finishing is ignored so the views of
                // a closing screen are not updated.
                if (isFinishing()) {
                    return;
                }
                if (mRecyclerView != null) {
                    if(isRefresh){
                        mRecyclerView.setRefreshing(false);
                    }else{
                        mRecyclerView.loadMoreComplete();
                    }
                }
                mRecyclerView.loadFailed();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<WithdrawRecordsListEntity> entity) {
                super.onSuccess(entity);
                if (isFinishing()) {
                    return;
                }
                if (mRecyclerView != null) {
                    if(isRefresh){
                        mRecyclerView.setRefreshing(false);
                    }else{
                        mRecyclerView.loadMoreComplete();
                    }
                }
                // The cursor advances only on a non-empty page, so an empty page keeps the
                // previous value; for example, after a page whose last_data_id was 120, an empty
                // reply leaves the next load more asking from 120 again.
                if (entity != null && entity.getObject() != null) {
                    if (!entity.getObject().getList().isEmpty()) {
                        lastDataId = entity.getObject().getLast_data_id();
                    }
                    // Refresh replaces the whole list while load more appends, so rows from an
                    // earlier refresh never mix with a new first page.
                    if (isRefresh) {
                        adapter.setData(entity.getObject().getList());
                    } else {
                        adapter.appendItems(entity.getObject().getList());
                    }

                }
            }
        });
    }
}
