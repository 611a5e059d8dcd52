/*
 * Item decoration that puts a top gap of news_list_divider_vertical above list items. The gap is
 * left out for the first two positions of a NewsListRecyclerAdapter and for an item of another
 * type that directly follows a -10029 item. Only top offsets are set, and nothing is drawn.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;

import com.aheading.news.langzhong.R;

public class NewsListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Top gap in pixels used for every item that is not exempt.
     */
    protected int dividerHeight;

    public NewsListDividerDecoration(Context context) {
        float nameSpacing = context.getResources().getDimension(R.dimen.dp4);
        dividerHeight = (int) context.getResources().getDimension(R.dimen.news_list_divider_vertical);
        float moreSpacing = context.getResources().getDimension(R.dimen.dp15);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NewsListRecyclerAdapter 的前两项顶部无间距
        boolean isTopSpacing = (parent.getAdapter() instanceof NewsListRecyclerAdapter) && (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1);
        // 紧跟在 -10029 类型项之后的其他类型项顶部无间距
        isTopSpacing = isTopSpacing ||
                ((parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view)) != -10029)
                        && (parent.getChildAdapterPosition(view) - 1 >= 0)
                        && (parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view) - 1) == -10029));

        // Example for a plain adapter whose types are -10029, X, X: position 1 gets top 0 because
        // it follows a -10029 item, and position 2 gets dividerHeight.
        if (isTopSpacing) {
            outRect.top = 0;
        } else {
            outRect.top = dividerHeight;
        }
    }
}
