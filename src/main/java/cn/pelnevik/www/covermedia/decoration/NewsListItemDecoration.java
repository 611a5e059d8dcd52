/*
 * Sets only top offsets for news-list items. Most items get a dividerVertical gap above them, and
 * type 27 also gets side padding. Types 117 and -11002 get no gap, and neither does the first item
 * when the adapter's first entity has ownType 1.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.util.DisplayUtils;

import com.aheading.news.langzhong.R;

/**
 * 新闻列表RecyclerView ItemDecoration
 * 定义item顶部间距
 */
public class NewsListItemDecoration extends RecyclerView.ItemDecoration {

    protected int dividerVertical;
    /**
     * Set only by the one-argument constructor; with the other constructor it stays 0.
     */
    protected int sidePadding;

    public NewsListItemDecoration(Context context) {
        dividerVertical = (int) context.getResources().getDimension(R.dimen.news_list_divider_vertical);
        sidePadding = (int) context.getResources().getDimension(R.dimen.dp9);
    }

    public NewsListItemDecoration(Context context, int dividerVertical) {
        // The argument is in dp and is converted to pixels. sidePadding is left at 0, so type 27
        // items get no side padding.
        this.dividerVertical = (int) DisplayUtils.dpToPxByContext(dividerVertical, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Exceptions from the casts or lookups below are printed, and outRect is left as it was.
        try {
            //首项ownType为1时顶部不留间距
            if (!(parent.getAdapter() instanceof NewsListRecyclerAdapter) || parent.getChildAdapterPosition(view) != 0 || ((NewsListItemEntity) ((NewsListRecyclerAdapter) parent.getAdapter()).getDataList().get(0)).getOwnType() != 1) {
                if (parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view)) == 27) {
                    outRect.top = this.dividerVertical;
                    outRect.left = sidePadding;
                    outRect.right = sidePadding;
                    return;
                }
                //117和-11002类型顶部不留间距
                if (!(parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view)) == 117 || parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view)) == -11002)) {
                    outRect.top = this.dividerVertical;
                    return;
                }
            }
            // Reached for that first ownType-1 item and for types 117 and -11002.
            outRect.top = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
