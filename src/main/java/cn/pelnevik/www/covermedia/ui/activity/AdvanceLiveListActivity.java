/*
 * Shows a list of upcoming live items fetched from "getBookLiveList", grouped under day header
 * rows, and lets the user book or unbook each item. initViews creates the adapter, wires
 * pull-to-refresh to loadBookLiveList and starts the first load. The success callback passes the
 * response through buildItemsWithHeaders before handing it to the adapter. Book clicks record a
 * click event, cover the screen with a blank overlay, send the request through BookLiveUtils and
 * flip the row's booked flag on success. BookLiveEvent messages update matching rows as well.
 * Every path uses the adapter field, so initViews must run first.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.BookLiveEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.AdvanceLiveAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.BookLiveUtils;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdvanceLiveListActivity extends BaseActivity implements AdvanceLiveAdapter.OnBookClickListener{


    @BindView(R.id.list)
    SuperRecyclerView mSuperRecyclerView;

    /**
     * Created in initViews. Positions used by onBookClick and the event handler index this
     * adapter's data, which includes the inserted header rows.
     */
    AdvanceLiveAdapter adapter;


    @SuppressWarnings("unchecked")
    private void loadBookLiveList(){
        if (mSuperRecyclerView != null) {
            mSuperRecyclerView.setRefreshing(true);
        }
        // The request is sent with no parameters.
        final HashMap paramMap = new HashMap<>();


        HttpUtil.getInstance().postData("getBookLiveList", paramMap, NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>(){

            @Override
            protected void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // The refresh spinner is stopped here, so it stops on both success and failure,
                // unless the activity is already finishing.
                if (isFinishing()) {
                    return;
                }

                if (mSuperRecyclerView != null) {
                    mSuperRecyclerView.setRefreshing(false);
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<NewsListEntity> entity) {
                super.onSuccess(entity);

                if (isFinishing()) {
                    return;
                }

                if (entity != null && entity.getObject() != null) {

                    if(mSuperRecyclerView != null){
                        // This replaces the adapter's whole data set, so each refresh rebuilds all
                        // header rows from scratch.
                        adapter.setData(buildItemsWithHeaders(entity.getObject()));
                    }
                }
            }

        });
    }

    /**
     * Walks the response in order and adds a header row before an item whenever its day distance
     * from now is larger than the last header's. Example: distances 0, 0, 1, 3 give header(0),
     * item, item, header(1), item, header(3), item. Because lastDayDiff starts at -1, the first
     * item with a distance of 0 or more gets a header. A later item whose distance is not larger
     * shares the previous header. Items whose open date cannot be parsed are left out entirely.
     */
    private List<NewsListItemEntity> buildItemsWithHeaders(NewsListEntity response) {
        List<NewsListItemEntity> items = new ArrayList<>();
        Date now = new Date();
        int lastDayDiff = -1;

        for (NewsListItemEntity news : response.getList()) {
            int daysBetween;
            try {
                daysBetween = DateUtils2.daysBetween(DateUtils2.toDate(news.getOpen_date()), now);
            } catch (ParseException e) {
                e.printStackTrace();
                // The continue skips the add at the end of the loop, so an unparsable item never
                // reaches the list.
                continue;
            }catch (Exception e){
                continue;
            }
            if (daysBetween > lastDayDiff) {
                // day header placed before the first item of each day
                try {
                    // Header rows are new entities marked with the fixed values -1000 for the id
                    // and -10000 for the kind. Only the title is set, to the label for that day.
                    NewsListItemEntity header = new NewsListItemEntity(-1000L);

                    String displayDate = DateUtils2.formatDayLabel(daysBetween, DateUtils2.toDate(news.getOpen_date()));

                    header.setTitle(displayDate);
                    header.setKind(-10000);
                    items.add(header);

                    lastDayDiff = daysBetween;
                } catch (ParseException e) {
                    e.printStackTrace();
                    // If the label fails, lastDayDiff still advances, so this day gets no header.
                    // The continue also drops the current item.
                    lastDayDiff = daysBetween;
                    continue;
                }catch (Exception e){
                    lastDayDiff = daysBetween;
                    continue;
                }
            }
            items.add(news);
        }
        return items;
    }


    @Override
    protected void initViews() {
        adapter = new AdvanceLiveAdapter(mSuperRecyclerView, this);
        mSuperRecyclerView.setAdapter(adapter);

        // onLoadMore is empty, so there is no paging. A refresh reloads the whole list.
        mSuperRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                loadBookLiveList();
            }
        });
        // loadData runs the empty initViews2 and then the first request.
        loadData();
    }



    private void loadData() {
        initViews2();
        loadBookLiveList();
    }

    private void initViews2() {
        
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advance_live_list;
    }


    /**
     * Runs on the main thread. Every row whose news_id matches gets the event's booked flag, not
     * only the first match, and each changed row is redrawn on its own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BookLiveEvent bookLiveEvent){
        NewsListItemEntity item = bookLiveEvent.getData();
        for(int i = 0; i < adapter.getItemCount(); i++){
            NewsListItemEntity entity = adapter.getData().get(i);
            if(entity.getNews_id() == item.getNews_id()){
                entity.setIs_booked(item.is_booked());
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * The position indexes adapter data that includes header rows. The overlay is shown before the
     * request and removed in onFinish whatever the outcome. The liveId recorded for analytics is
     * read from the row at that position, not taken from the liveId argument.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBookClick(long liveId, final boolean isBooked, final int position) {

        AuxViewManager.getInstance().showBlankOverlay(this);
        RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
        HashMap ext = new HashMap<>();
        ext.put("liveId", adapter.getData().get(position).getNews_id());
        RecordManager.recordWithOps(where, RecordManager.Action.CLICK_LIVE_SUBSCRIBE, ext);

        BookLiveUtils.requestBookLive(this, liveId, isBooked , NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>(){

            @Override
            protected void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                if (isFinishing()) {
                    return;
                }

                ToastUtils.showToast(AdvanceLiveListActivity.this, R.string.book_failed);
            }

            @Override
            protected void onFinish() {
                super.onFinish();

                AuxViewManager.getInstance().removeBlankProgressView(AdvanceLiveListActivity.this);
            }

            @Override
            protected void onSuccess(HttpResultEntity<NewsListEntity> entity) {
                super.onSuccess(entity);

                if (isFinishing()) {
                    return;
                }

                // Status 0 counts as success. The row then takes the opposite of the booked state
                // that was sent, and the toast reports unbook when isBooked was true and book
                // otherwise. Any other status shows the server's message.
                if (entity != null && entity.getStatus() == 0) {

                    ToastUtils.showToast(AdvanceLiveListActivity.this, isBooked ? R.string.unbook_success : R.string.book_success);
                    adapter.getData().get(position).setIs_booked(!isBooked);
                    adapter.notifyItemChanged(position);
                }else{
                    ToastUtils.showMessage(AdvanceLiveListActivity.this, entity.getMessage());
                }
            }
        });
    }




}
