/*
 * Tests SuperRecyclerView's load-more rules against thirty 100 px rows laid out in a 480 by 800
 * box, counting the calls to onLoadMore. Reaching the end starts one load, and no second load
 * starts before finishLoadMore; refreshing or setLoadMore(false) starts none. The last test checks
 * that a failed page brings up the empty view with a retry button only once the adapter is gone.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The paging rules of SuperRecyclerView: when scrolling starts a load-more, and what a failed page shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuperRecyclerViewPagingTest {
    private SuperRecyclerView list;
    private int loads;

    @Before
    public void showThirtyRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new SuperRecyclerView(activity);
        activity.setContentView(list);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        list.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        // Measured and laid out by hand so the inner RecyclerView has a real height: 30 rows of
        // 100 px make 3000 px of content in an 800 px viewport, which leaves room to scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private void scrollToEnd() {
        // Scrolling up first and then far down makes each call a fresh downward scroll, even when
        // the list already sits at the bottom, where a downward scroll alone would not move it.
        list.getRecyclerView().scrollBy(0, -500);
        list.getRecyclerView().scrollBy(0, 100000);
    }

    @Test
    public void reachingTheEndLoadsOnePageAtATime() {
        // 300 px down shows roughly rows 3 to 10, far from row 29, so nothing is loaded yet.
        list.getRecyclerView().scrollBy(0, 300);
        assertEquals("not at the end yet", 0, loads);
        scrollToEnd();
        // This second scroll comes before finishLoadMore, so the count must stay at one.
        scrollToEnd();
        assertEquals("no second request while one runs", 1, loads);
        list.finishLoadMore();
        scrollToEnd();
        assertEquals(2, loads);
    }

    @Test
    public void noLoadMoreWhileRefreshingOrWhenTurnedOff() {
        list.setRefreshing(true);
        scrollToEnd();
        list.setRefreshing(false);
        list.setLoadMore(false);
        scrollToEnd();
        assertEquals(0, loads);
    }

    @Test
    public void aFailedPageShowsTheErrorPageOnlyForTheFirstPage() {
        // While the adapter is set, neither status 2, nor a failed load, nor status 1 hides the
        // rows. Only after setAdapter(null) does status 1 show the empty view.
        list.showLoadMoreStatus(2);
        assertFalse(list.isEmptyViewShown());
        list.showLoadFailed();
        assertFalse("the rows already shown stay", list.isEmptyViewShown());
        list.showLoadMoreStatus(1);
        assertFalse("the rows already shown stay", list.isEmptyViewShown());
        list.setAdapter(null);
        list.showLoadMoreStatus(1);
        assertTrue(list.isEmptyViewShown());
        assertTrue(list.getEmptyView().hasRetryBtn());
    }
}
