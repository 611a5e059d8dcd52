/*
 * Item decoration that adds spacing only around items of adapter type 3 in a
 * GoodSelectionGridAdapter, laid out as two columns. Each such item gets a top gap, and the left
 * and right gaps are split by position parity so that the outer edges and the middle gutter come
 * out equal. The parent's adapter must be a GoodSelectionGridAdapter, because getItemOffsets casts
 * to it.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.ui.adapter.GoodSelectionGridAdapter;

public class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap size in pixels. It is 1 unless the three-argument constructor sets it.
     */
    private int spacing = 1;// 子项间隔
    public final int[] ATTRS = {android.R.attr.listDivider};
    private Paint paint;

    /**
     * Reads the theme's listDivider drawable and recycles the TypedArray straight away.
     */
    public ColumnSpacingDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        a.getDrawable(0);
        a.recycle();
    }

    public ColumnSpacingDecoration(Context context, int spacing, int color) {
        this(context);
        this.spacing = spacing;
        paint = new Paint();
        paint.setColor(color);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast throws a ClassCastException if the RecyclerView holds any other adapter type.
        GoodSelectionGridAdapter adapter = (GoodSelectionGridAdapter) parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // Positions past the last item get no offsets.
        if (parent.getChildAdapterPosition(view) > adapter.getItemCount() - 1) {
            return;
        }
        // Only type 3 items are spaced. All other types keep the rect as it was passed in.
        if (3 != adapter.getItemType(position)) {
            return;
        }
        outRect.top = spacing;
        outRect.bottom = 0;
        // Parity of the adapter position picks the side. With spacing 10, an even position gets
        // left 10 and right 5, and the next odd one gets left 5 and right 10, so the gutter
        // between them is 5+5 = 10, the same as each outer edge.
        if (position % 2 == 0) {
            outRect.left = spacing;
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing;
        }

    }


}
