package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that does not scroll when a child asks to be shown on screen (for example a
 * WebView or EditText inside a row).
 */
public class NoAutoScrollRecyclerView extends RecyclerView {

    public NoAutoScrollRecyclerView(Context context) {
        super(context);
    }

    public NoAutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoAutoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        return false;
    }
}
