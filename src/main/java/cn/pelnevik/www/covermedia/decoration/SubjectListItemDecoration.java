/*
 * Overrides the parent's rules with a simpler one. The first item of a SubjectListRecyclerAdapter
 * list gets no top gap, and every other item gets the inherited dividerVertical. It uses the
 * one-argument parent constructor, so that value comes from resources.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.ui.adapter.SubjectListRecyclerAdapter;

/**
 * 主题列表页RecyclerView ItemDecoration
 * 首项顶部不留间距
 */
public class SubjectListItemDecoration extends NewsListItemDecoration {

    public SubjectListItemDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        try {
            if (parent.getAdapter() instanceof SubjectListRecyclerAdapter &&
                parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0;
                return;
            }
        } catch (Exception e) {

        }
        // Also reached for other adapters and after a caught exception, so every such item still
        // gets the gap.
        outRect.top = this.dividerVertical;
    }
}
