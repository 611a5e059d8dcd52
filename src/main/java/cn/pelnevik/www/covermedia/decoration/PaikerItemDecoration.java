/*
 * Puts a spacing-wide gap on the right of every item except the last, so the row ends flush. The
 * adapter must be a PaikerAdapter, or the cast throws.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.ui.adapter.PaikerAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.ListRecyclerAdapter;

import com.aheading.news.langzhong.R;

public class PaikerItemDecoration extends RecyclerView.ItemDecoration {

    protected int spacing;

    public PaikerItemDecoration(Context context) {
        spacing = (int) context.getResources().getDimension(R.dimen.dp1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ListRecyclerAdapter adapter = (PaikerAdapter) parent.getAdapter();
        // With 5 items, positions 0 to 3 get spacing on the right and position 4 gets 0.
        outRect.right = parent.getChildAdapterPosition(view) < adapter.getItemCount() - 1 ? spacing : 0;
    }
}
