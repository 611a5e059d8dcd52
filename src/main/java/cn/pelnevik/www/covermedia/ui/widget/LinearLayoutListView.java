/*
 * Vertical LinearLayout that shows one child view per position of an ItemProvider rather than a
 * scrolling list. setAdapter stores the provider, registers this view as its item-change listener
 * and rebuilds: all children are removed, the optional TitleTextView header goes first, then each
 * provider view, with themed dividers between items when enabled. setIsEnable can block touches to
 * the children.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.pelnevik.www.covermedia.ui.adapter.ItemProvider;

import com.aheading.news.langzhong.R;

/**
 * 数据绑定线性布局
 */
public class LinearLayoutListView extends LinearLayout implements ItemProvider.OnItemChangeListener {

    private ItemProvider adapter;

    private TitleTextView headerView;

    private boolean showHeader = true;

    private boolean showDivider = false;

    /**
     * When false, onInterceptTouchEvent claims every touch, so child views receive none.
     */
    private boolean enable = true;


    public LinearLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void addDivider() {
        View v = new View(getContext());
        TypedValue value = new TypedValue();
        // The divider background is the resource the current theme assigns to attribute g2; its
        // height comes from divider_height.
        getContext().getTheme().resolveAttribute(R.attr.g2, value, true);
        v.setBackgroundResource(value.resourceId);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.divider_height));
        v.setLayoutParams(params);
        addView(v);
    }

    private void initAttributes(AttributeSet attrs) {
        setBackgroundColor(Color.TRANSPARENT);
        setOrientation(VERTICAL);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    com.aheading.news.langzhong.R.styleable.LinearLayoutListView);
            // Index 1 of the LinearLayoutListView styleable controls the header and index 0 the
            // dividers.
            showHeader = a.getBoolean(1, true);//默认显示
            showDivider = a.getBoolean(0, false);
            a.recycle();
        }
        // The header is only created here; rebuildChildViews adds it, so it stays out of the
        // layout until setAdapter runs.
        if (showHeader) {
            headerView = new TitleTextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
        }
    }

    private void rebuildChildViews() {
        removeAllViews();
        setBackgroundColor(Color.TRANSPARENT);
        if (headerView != null) {
            addView(headerView);
        }
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null view skips the position and its divider; otherwise createView is called a
            // second time and that result is added.
            if(adapter.createView(i) == null){
                continue;
            }
            addView(adapter.createView(i));
            // No divider follows the last position, so n items get at most n - 1 dividers.
            if (showDivider && i != adapter.getCount() - 1) {
                addDivider();
            }
        }
    }


    public TitleTextView getHeaderView() {
        return headerView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return enable ? super.onInterceptTouchEvent(e) : true;
    }

    public void setAdapter(ItemProvider adapter) {
        this.adapter = adapter;
        // The adapter must be non-null, because its listener is set before the rebuild.
        adapter.setOnItemChangeListener(this);
        rebuildChildViews();
    }

    public void setIsEnable(boolean enable) {
        this.enable = enable;
    }

}
