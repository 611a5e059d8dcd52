/*
 * Spaces items along a row: the first item gets spacing on both its left and right, and every
 * later item only on its right. Each gap between neighbours and both outer edges end up one
 * spacing wide.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.ui.adapter.GoodSelectionListAdapter;

import com.aheading.news.langzhong.R;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    protected int spacing;

    public EdgeSpacingDecoration(Context context) {
        spacing = (int) context.getResources().getDimension(R.dimen.dp13);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GoodSelectionListAdapter adapter = (GoodSelectionListAdapter) parent.getAdapter();
        // For example, with three items the offsets are left 13dp/right 13dp, then right 13dp,
        // then right 13dp when spacing resolves to 13dp.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = outRect.right = spacing;
        } else {
            outRect.right =  spacing;
        }
    }
}
