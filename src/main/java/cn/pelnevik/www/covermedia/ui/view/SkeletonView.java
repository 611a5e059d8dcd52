/*
 * Shows a placeholder grid while content loads. The constructor places a two-column RecyclerView
 * in this frame over a theme background color. showSkeleton fills the SkeletonAdapter with a fixed
 * set of item types chosen by ViewType, and hideSkeleton empties it and hides the view. Items of
 * type 5 take one column, and all others span both.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.SkeletonItem;
import cn.pelnevik.www.covermedia.ui.adapter.SkeletonAdapter;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;

public class SkeletonView extends FrameLayout {
    private RecyclerView recyclerView;
    private SkeletonAdapter skeletonAdapter;

    public SkeletonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        recyclerView = new RecyclerView(context);
        setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
        skeletonAdapter = new SkeletonAdapter(context);
        //GridLayoutManager对象用于创建网格布局
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        //在 GridLayoutManager 里也提供了一个方法 setSpanSizeLookup ,这个方法用来控制行与列的比例关系的.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {//i：第几个Item
                // The lookup reads the adapter's current items, so spans follow whatever
                // showSkeleton last set.
                if (skeletonAdapter.getItem(i).getType() == 5) {
                    return 1;
                }
                return 2;    //返回1,则表示占一个长度，返回2，表示占两个长度（总共是2个长度）
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(skeletonAdapter);
        // Leaves the RecyclerView as the only child, as wide as the frame, with its height taken
        // from its content.
        removeAllViews();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(recyclerView, layoutParams);
    }

    public void hideSkeleton() {
        // Clearing and hiding run later from the UI queue, so a showSkeleton called straight after
        // hideSkeleton is undone when this runs.
        post(new Runnable() {
            @Override
            public void run() {
                ArrayList<SkeletonItem> skeletonItems = new ArrayList<>();
                skeletonAdapter.setItems(skeletonItems);
                setVisibility(GONE);
            }
        });
    }

    public void showSkeleton(ViewType viewType) {
        setVisibility(VISIBLE);
        ArrayList<SkeletonItem> skeletonItems = new ArrayList<>();
        // MAIN gives two full-width rows (types 2 and 3), then five half-width cells laid out as
        // 2, 2 and 1.
        if (viewType == ViewType.VIEW_TYPE_MAIN) {
            skeletonItems.add(new SkeletonItem(2));
            skeletonItems.add(new SkeletonItem(3));
            for (int i = 0; i < 5; i++) {
                skeletonItems.add(new SkeletonItem(5));
            }
        } else if (viewType == ViewType.VIEW_TYPE_LIST) {
            for (int i = 0; i < 8; i++) {
                skeletonItems.add(new SkeletonItem(1));
            }
        } else if (viewType == ViewType.VIEW_TYPE_DOUBLE_LIST) {
            // Eight type 5 items make four rows of two.
            for (int i = 0; i < 8; i++) {
                skeletonItems.add(new SkeletonItem(5));
            }
        } else if (viewType == ViewType.VIEW_TYPE_DETAIL) {
            for (int i = 0; i < 8; i++) {
                skeletonItems.add(new SkeletonItem(4));
            }
        } else {
            // Any other value, such as null, leaves the view visible with its earlier items.
            return;
        }
        skeletonAdapter.setItems(skeletonItems);
    }

    public enum ViewType {
        VIEW_TYPE_MAIN,
        VIEW_TYPE_LIST,
        VIEW_TYPE_DOUBLE_LIST,
        VIEW_TYPE_DETAIL
    }
}
