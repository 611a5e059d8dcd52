/*
 * Lays out and decorates a news-detail RecyclerView backed by NewsDetailRecyclerViewAdapter.
 * getItemOffsets sets per-view-type margins around each item, and onDraw paints a thin or thick
 * divider into those margins. Both passes look at the current item's type and the next item's
 * type, so the gap left under an item matches the divider painted there. Sizes and drawables are
 * loaded once in the constructor. The night drawables are used when setNightMode(true) was called
 * or when NightModeUtils reports night mode for the stored context.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.ui.adapter.NewsDetailRecyclerViewAdapter;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;

/**
 * 新闻详情RecyclerView ItemDecoration
 * 定义item间距、分割线，各item的内间距
 */
public class NewsDetailItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 上下分割线高度
     */
    protected int dividerVertical;

    /**
     * 水平内间距
     */
    protected int paddingHorizontal;

    /**
     * 普通新闻首项顶部间距
     */
    protected int normalTop;

    /**
     * 图片顶部间距
     */
    protected int picTop;


    /**
     * 分割线
     */
    protected final Drawable divider;

    /**
     * 大分割线
     */
    protected final Drawable bigDivider;

    /**
     * 夜间模式分割线
     */
    protected final Drawable nightDivider;

    /**
     * 夜间模式大分割线
     */
    protected final Drawable bigNightDivider;


    /**
     * Kept so that every draw can ask NightModeUtils for the current theme; a theme change shows
     * on the next frame without rebuilding the decoration.
     */
    protected Context context;

    /**
     * Draws the night dividers whatever the theme is (the dark comment list).
     */
    protected boolean nightMode;

    /**
     * Affects only which drawables onDraw picks; offsets do not change.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public NewsDetailItemDecoration(Context context) {
        this.context = context;
        // getDimension returns pixels, which are truncated to int here and in the next three
        // lines.
        this.dividerVertical = (int) context.getResources().getDimension(R.dimen.news_detail_divider_vertical);
        this.paddingHorizontal = (int) context.getResources().getDimension(R.dimen.news_detail_padding_horizontal);
        this.normalTop = (int) context.getResources().getDimension(R.dimen.news_detail_normal_top);
        this.picTop = (int) context.getResources().getDimension(R.dimen.vw_new_detail_pic_top);
        // These four drawables are shared by every child, so each one has its bounds set again
        // right before it is drawn.
        this.divider = context.getResources().getDrawable(R.drawable.divider);
        this.bigDivider = context.getResources().getDrawable(R.drawable.big_divider);
        this.nightDivider = context.getResources().getDrawable(R.drawable.divider_night);
        this.bigNightDivider = context.getResources().getDrawable(R.drawable.big_divider_night);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any other adapter gets no offsets at all: outRect is left as RecyclerView passed it.
        if (!(parent.getAdapter() instanceof NewsDetailRecyclerViewAdapter)) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int viewType = parent.getAdapter().getItemViewType(position);
        boolean isNormalNews = ((NewsDetailRecyclerViewAdapter) parent.getAdapter()).isNormalNews();
        //没有adapter位置的item不处理
        if (position < 0) {
            return;
        }

        // -1 stands for "no next item" at the last position and matches none of the types tested
        // below.
        int nextViewType = -1;
        if (position + 1 < parent.getAdapter().getItemCount()) {
            nextViewType = parent.getAdapter().getItemViewType(position + 1);
        }
        // Default margins: dividerVertical above and below, paddingHorizontal on each side. Cases
        // below override parts of this, and unlisted types keep it.
        outRect.bottom = outRect.top = dividerVertical;
        outRect.left = outRect.right = paddingHorizontal;
        switch (viewType) {
            case 1000:
                // Type 1000 gets normalTop on top only when it is the first item of a normal news;
                // otherwise it gets picTop.
                outRect.top = position == 0 && isNormalNews ? normalTop : picTop;
                break;
            case 1014:
            case 1015:
                // A 1px bottom gap and no top gap. Type 1015 draws its thin divider starting at
                // its own bottom edge.
                outRect.bottom = 1;
                outRect.top = 0;
                break;
            case 1021:
                outRect.bottom = 1;
                outRect.top = 0;
                // Like 1014/1015, but the side insets are also removed so the item spans the full
                // width; 1016/1018 below do the same.
                outRect.right = 0;
                outRect.left = 0;
                break;
            case 1016:
            case 1018:
                outRect.bottom = 1;
                outRect.top = 0;
                outRect.right = 0;
                outRect.left = 0;
                break;
            case 1020:
                // No vertical gap, but the default side padding is kept.
                outRect.bottom = 0;
                outRect.top = 0;
                break;
            case 1005:
            case 1017:
                //文本间取消间距设置
                if (nextViewType == 1005 || nextViewType == 1017) {
                    // Consecutive text blocks (1005/1017) touch with no gap; only the last one in
                    // a run keeps dividerVertical below it.
                    outRect.bottom = 0;
                    outRect.top = 0;
                } else {
                    outRect.bottom = dividerVertical;
                    outRect.top = 0;
                }
                // The sides use dividerVertical rather than paddingHorizontal, which matches the
                // inset of the thin divider drawn between text blocks.
                outRect.left = outRect.right = dividerVertical;
                break;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //绘制分割线
        drawDividers(c, parent, state);
    }

    /**
     * 绘制分割线
     */
    protected void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Walks only the children that are currently attached, in layout order.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= parent.getAdapter().getItemCount()) {
                // A child with no valid adapter position ends the whole loop, so no child after it
                // gets a divider in this frame.
                break;
            }
            int viewType = parent.getAdapter().getItemViewType(position);
            int nextViewType = -1;
            if (position + 1 < parent.getAdapter().getItemCount()) {
                nextViewType = parent.getAdapter().getItemViewType(position + 1);
            }
            Drawable drawable;
            int left, top, right, bottom;
            switch (viewType) {
                case 1000:
                case 1002:
                case 1004:
                case 1006:
                case 1012:
                case 1013:
                case 1014:
                case 1016:
                case 1018:
                case 1020:
                case 1021:
                    // These types draw nothing; continue skips the draw call at the end of the
                    // loop.
                    continue;
                case 1005:
                case 1017:
                    if (nextViewType == 1005 || nextViewType == 1017) {
                        //连续文本之间绘制缩进的细分割线
                        left = child.getLeft() + dividerVertical;
                        // The next text block sits with zero gap, so the thin divider is centred
                        // on the shared edge. With a bottom of 500 and an intrinsic height of 2,
                        // it spans 499 to 501.
                        top = child.getBottom() - divider.getIntrinsicHeight() / 2;
                        right = child.getRight() - dividerVertical;
                        bottom = top + divider.getIntrinsicHeight();
                        if ((nightMode || NightModeUtils.isNightMode(this.context))) {
                            nightDivider.setBounds(left, top, right, bottom);
                            drawable = nightDivider;
                        } else {
                            divider.setBounds(left, top, right, bottom);
                            drawable = divider;
                        }
                        break;
                    }
                    // At the end of a text run a thick divider is drawn, reaching
                    // paddingHorizontal past each side of the child. It is centred dividerVertical
                    // below the child; with a bottom of 800, dividerVertical 30 and a height of
                    // 20, it spans 820 to 840.
                    left = child.getLeft() - paddingHorizontal;
                    top = child.getBottom() + dividerVertical - bigDivider.getIntrinsicHeight() / 2;
                    right = child.getRight() + paddingHorizontal;
                    bottom = top + bigDivider.getIntrinsicHeight();
                    if ((nightMode || NightModeUtils.isNightMode(this.context))) {
                        bigNightDivider.setBounds(left, top, right, bottom);
                        drawable = bigNightDivider;
                    } else {
                        bigDivider.setBounds(left, top, right, bottom);
                        drawable = bigDivider;
                    }
                    break;
                case 1007:
                case 1015:
                    if (nextViewType == 1015 || nextViewType == 1014) {
                        // Items followed by 1014 or 1015 get no divider, so stacked items of these
                        // types have none between them.
                        continue;
                    }
                    top = child.getBottom() + dividerVertical;
                    if (viewType == 1015) {
                        // A 1015 item has only a 1px gap below it, so its divider starts at its
                        // bottom edge instead of past a dividerVertical gap.
                        top = child.getBottom();
                    }
                    // The left edge is taken from the RecyclerView's own left plus
                    // paddingHorizontal, not from the child. The right edge stays at the child's
                    // right.
                    left = parent.getLeft() + paddingHorizontal;
                    right = child.getRight();
                    bottom = top + this.divider.getIntrinsicHeight();
                    if ((nightMode || NightModeUtils.isNightMode(this.context))) {
                        nightDivider.setBounds(left, top, right, bottom);
                        drawable = nightDivider;
                    } else {
                        divider.setBounds(left, top, right, bottom);
                        drawable = divider;
                    }
                    break;
                case 1003:
                    // A 1003 item followed by 1001 or 1006 gets a thin divider as wide as the
                    // child, just past the bottom gap. Any other 1003 falls through to the thick
                    // default.
                    if (nextViewType == 1001 || nextViewType == 1006) {
                        left = child.getLeft();
                        top = child.getBottom() + dividerVertical;
                        right = child.getRight();
                        bottom = top + divider.getIntrinsicHeight();
                        if ((nightMode || NightModeUtils.isNightMode(this.context))) {
                            nightDivider.setBounds(left, top, right, bottom);
                            drawable = nightDivider;
                        } else {
                            divider.setBounds(left, top, right, bottom);
                            drawable = divider;
                        }
                        break;
                    }
                    //其余情况与默认一致，绘制大分割线
                default:
                    // The same thick, widened divider as at the end of a text run, centred
                    // dividerVertical below the child.
                    left = child.getLeft() - paddingHorizontal;
                    top = child.getBottom() + dividerVertical - bigDivider.getIntrinsicHeight() / 2;
                    right = child.getRight() + paddingHorizontal;
                    bottom = top + bigDivider.getIntrinsicHeight();
                    if ((nightMode || NightModeUtils.isNightMode(this.context))) {
                        bigNightDivider.setBounds(left, top, right, bottom);
                        drawable = bigNightDivider;
                    } else {
                        bigDivider.setBounds(left, top, right, bottom);
                        drawable = bigDivider;
                    }
                    break;
            }
            // Reached only through a break, so exactly one drawable, with bounds just set, is
            // drawn per child.
            drawable.draw(c);
        }
    }
}
