/*
 * Shows a news detail variant without comments. refreshItems builds an optional top-image row
 * (1016) plus rows 1000 and 1002. updateComments only hides the status views, and the ad,
 * reply-count and comment-event hooks are left empty. initAdapter replaces the list's scroll
 * listeners with one that records SCROLL_BOTTOM when scrolling stops on the last item.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.graphics.Point;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.NewsDetailEntity;
import cn.pelnevik.www.covermedia.event.CommentEvent;
import cn.pelnevik.www.covermedia.event.CommentModifyEvent;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.util.LinearLayoutManagerWithSmoothScroller;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RobotDetailFragment extends GenericDetailFragment {

    @Override
    protected void onAdLoaded() {

    }

    @Override
    protected void onReplyCountChanged() {

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        // Removes every scroll listener already on the list, including any that super.initAdapter
        // added, so only the listener below reacts to scrolling.
        mNewsDetailListView.clearOnScrollListeners();
        mNewsDetailListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                /**
                 * 发送追加阅读事件
                 */
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast assumes the list uses LinearLayoutManagerWithSmoothScroller; any
                    // other layout manager throws ClassCastException here.
                    LinearLayoutManagerWithSmoothScroller layoutManager = (LinearLayoutManagerWithSmoothScroller) recyclerView.getLayoutManager();
                    // SCROLL_BOTTOM is recorded when findLastVisibleItemPosition() equals itemCount - 1,
                    // for example 4 with five items.
                    if (layoutManager.findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                        RecordManager.record(RecordManager.Where.NEWS_DETAIL, RecordManager.Action.SCROLL_BOTTOM);
                    }

                    Point point = new Point();
                    getActivity().getWindowManager().getDefaultDisplay().getSize(point);
                    int h = mNewsDetailListView.getMeasuredHeight();
                    int b = mNewsDetailListView.getBottom();
                    h = mNewsDetailListView.getMeasuredHeight();
                    int rvBottom = mNewsDetailListView.getBottom();
                    if (point.y > mNewsDetailListView.getBottom()) {
                        rvBottom = mNewsDetailListView.getBottom();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    @Override
    protected void updateComments() {
        //不需要评论框
        hideStatusViews();
    }

    @Override
    protected void refreshItems() {

        List<NewsDetailEntity> itemList = new ArrayList<>();
        // newsDetail is dereferenced without a check, so refreshItems must only run once it is
        // loaded.
        if (!TextUtils.isEmpty(newsDetail.img_top)) {
            itemList.add(new NewsDetailEntity(1016, newsDetail));
        }
        // Example: with img_top set, the adapter gets three rows (1016, 1000, 1002); without it,
        // it gets two.
        itemList.add(new NewsDetailEntity(1000, newsDetail));
        itemList.add(new NewsDetailEntity(1002, newsDetail));

        // The whole list is redrawn after the entities are replaced.
        adapter.setEntities(itemList);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(CommentEvent e) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(CommentModifyEvent e) {
    }

    @Override
    protected int getLayoutId() {
        // Uses its own layout instead of the base detail layout.
        return R.layout.frag_robot_detail;
    }
}
