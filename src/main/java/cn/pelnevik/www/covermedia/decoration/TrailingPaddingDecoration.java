/*
 * Item decoration that gives every item except the last a right gap of share_logo_padding, so the
 * row ends flush with its final item.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aheading.news.langzhong.R;

/**
 * 最后一个图片不需要 padding
 */
public class TrailingPaddingDecoration extends RecyclerView.ItemDecoration {

    private int logoPadding;

    public TrailingPaddingDecoration(Context context) {

        logoPadding = (int) context.getResources().getDimension(R.dimen.share_logo_padding);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With 4 items, positions 0 to 2 get the right gap and position 3 does not. The right
        // offset is otherwise left as on entry.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.right = logoPadding;
        }
    }
}
