/*
 * Item decoration that puts a top gap of news_list_divider_vertical above every item except
 * position 0, so the spacing appears only between items.
 */
package cn.pelnevik.www.covermedia.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aheading.news.langzhong.R;

/**
 * 上间距栏
 */
public class TopDividerDecoration extends RecyclerView.ItemDecoration {

    protected int topSpacing;

    public TopDividerDecoration(Context context) {

        topSpacing = (int) context.getResources().getDimension(R.dimen.news_list_divider_vertical);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // A view with position -1 is not 0, so it also gets topSpacing.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? 0 : topSpacing;
    }
}
