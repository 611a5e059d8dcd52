/*
 * Item decoration that adds a news_list_divider_vertical top gap above every item except the
 * first, with nothing drawn.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aheading.news.langzhong.R;

public class VerticalSpaceDecoration extends RecyclerView.ItemDecoration {

    protected int verticalSpace;

    public VerticalSpaceDecoration(Context context) {
        this.verticalSpace = (int) context.getResources().getDimension(R.dimen.news_list_divider_vertical);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Position 0 gets no gap, so the space appears only between items and not above the list.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? 0 : verticalSpace;
    }
}
