/*
 * Hosts a vertical carousel of hot items inside a news-list row and advances it one item every
 * 4000 ms through a Handler loop on message 1000. bindData installs a fresh ChannelHotAdapter and
 * the holder's own LinearLayoutManager, whose smooth scroller times each scroll by distance
 * relative to one item's height. The loop starts only when there are at least two items. Each tick
 * scrolls only while the owning fragment is visible and resumed and this row lies inside the outer
 * list's visible range. The tick re-arms itself while the fragment lives and the holder has an
 * adapter position, and tapping the row opens TopHotActivity for the carousel's top item.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.common.utils.LogUtil;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.TopHotItemEntity;
import cn.pelnevik.www.covermedia.ui.activity.TopHotActivity;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.ChannelHotAdapter;
import cn.pelnevik.www.covermedia.ui.fragment.BaseFragment;
import cn.pelnevik.www.covermedia.ui.view.ChannelHotRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.ClickUtils;

import com.aheading.news.langzhong.R;

public class ChannelHotViewHolder extends NewsListHolder {

    @BindView(R.id.channel_hot_inner_rv)
    ChannelHotRecyclerView mRecyclerView;
    /**
     * Created once per holder and reused across binds; the handler and the click listener read the
     * carousel's position from it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Pixel height of one carousel item, used as the unit for scroll timing.
     */
    private int itemHeight;

    private Handler scrollHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The code 1000 must match the removeMessages and sendEmptyMessageDelayed calls in
            // bindData.
            if (msg.what == 1000) {

                // 确定Fragment状态。
                boolean canScroll = false;
                // 1.Adapter和Fragment都存活着
                if (adapterRef != null && adapterRef.get() != null && adapterRef.get().getFragment() != null) {
                    BaseFragment curFragment = adapterRef.get().getFragment();
                    if (curFragment.isVisible() && curFragment.isAdded() && curFragment.isResumed() &&
                            !curFragment.isRemoving() && !curFragment.isFragmentDestroyed() && curFragment.isFragmentActive()) {
                        canScroll = true;
                    }
                }

                if (canScroll) {
                    // adapterIndex is the carousel's top item, and curParentAdapterPos is this
                    // row's position in the outer list.
                    int adapterIndex = ChannelHotViewHolder.this.layoutManager.findFirstVisibleItemPosition();
                    int curParentAdapterPos = getAdapterPosition();
                    int firstVisibleViewPos = -1;
                    int lastVisibleViewPos = -1;

                    if (ChannelHotViewHolder.this.adapterRef != null && ChannelHotViewHolder.this.adapterRef.get() != null) {
                        // 如果当前Holder已经在Fragment的可视范围内才进行滚动
                        if (ChannelHotViewHolder.this.adapterRef.get().getRecyclerViewRef() != null && ChannelHotViewHolder.this.adapterRef.get().getRecyclerViewRef().get() != null) {
                            SuperRecyclerView mainRV = (SuperRecyclerView) ChannelHotViewHolder.this.adapterRef.get().getRecyclerViewRef().get();
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mainRV.getRecyclerView().getLayoutManager();
                            if (layoutManager != null) {
                                firstVisibleViewPos = layoutManager.findFirstVisibleItemPosition();
                                lastVisibleViewPos = layoutManager.findLastVisibleItemPosition();
                            }
                        }
                    }

                    LogUtil.logError("[DevTag][ChannelHotViewHolder][handleMessage] index = " + adapterIndex
                            + "; firstVisibleViewPos = " + firstVisibleViewPos + "; lastVisibleViewPos = " + lastVisibleViewPos
                            + "; curParentAdapterPos = " + curParentAdapterPos);
                    // The -1 defaults fail this range test, so nothing scrolls when the outer
                    // positions are unknown. Example: with outer range 3..8, a row at 5 whose top
                    // item is 2 scrolls to 3, and a row at 9 does not scroll.
                    if (adapterIndex >= 0 && curParentAdapterPos >= 0 && firstVisibleViewPos <= curParentAdapterPos && curParentAdapterPos <= lastVisibleViewPos) {
                        mRecyclerView.smoothScrollToPosition(adapterIndex + 1);
                        LogUtil.logError("[DevTag][ChannelHotViewHolder][handleMessage] Scroll");
                    }
                }
                // 继续延迟4000ms给自己发送信息，然后去做这段逻辑
                boolean fragmentGone = adapterRef == null || adapterRef.get() == null
                        || (adapterRef.get().getFragment() != null && adapterRef.get().getFragment().isFragmentDestroyed());
                // The loop stops when the adapter reference is gone, its fragment is destroyed, or
                // the holder has no adapter position. A fragment that is only hidden keeps ticking
                // without scrolling.
                if (!fragmentGone && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    scrollHandler.sendEmptyMessageDelayed(1000, 4000);
                }
            }
            return false;
        }
    });



    public ChannelHotViewHolder(View view, NewsListRecyclerAdapter adapter) {
        super(view, adapter);

        itemHeight = view.getContext().getResources().getDimensionPixelSize(R.dimen.top_hot_item_height_in_news_list);
        // Replaces the default smooth scroller with one whose duration scales with the distance
        // travelled.
        layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                // 自定义RecyclerView滚动时间
                RecyclerView.SmoothScroller linearSmoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()) {
                            @Override
                            public PointF computeScrollVectorForPosition(int targetPosition) {
                                return layoutManager.computeScrollVectorForPosition(targetPosition);
                            }

                            @Override
                            protected int calculateTimeForScrolling(int dx) {
                                // Takes 300 ms per item height of travel, so with an itemHeight of
                                // 200 px, 200 px takes 300 ms and 100 px takes 150 ms.
                                return (int) (dx * 1.0f / itemHeight * 300f);
                            }
                        };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
    }

    public void bindData(Context context, NewsListItemEntity data) {
        this.context = context;
        // A new adapter is created on every bind, so a recycled holder never shows the previous
        // row's items.
        final ChannelHotAdapter hotAdapter = new ChannelHotAdapter(context);
        mRecyclerView.setAdapter(hotAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Clearing pending ticks first keeps a rebound holder from running two loops at once.
        scrollHandler.removeMessages(1000);
        if (data.topHotList != null && data.topHotList.size() > 0) {
            hotAdapter.setItems(data.topHotList);
            // The loop starts only when there are at least two items to rotate through.
            if (data.topHotList.size() > 1) {
                scrollHandler.removeMessages(1000);
                scrollHandler.sendEmptyMessageDelayed(1000, 4000);
            }
        }
        itemView.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            int position = layoutManager.findFirstVisibleItemPosition();
            // Clamps NO_POSITION (-1) to 0, so the first item opens when nothing is laid out.
            position = Math.max(position, 0);
            TopHotItemEntity topHotItemEntity = hotAdapter.getItem(position);
            TopHotActivity.start(ChannelHotViewHolder.this.context, topHotItemEntity.channel_id);
        });
    }

}
