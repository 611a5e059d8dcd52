/*
 * Loads a URL through ImageLoader and measures itself at the width it is given, with a height that
 * keeps the drawable's aspect ratio.
 */
package cn.pelnevik.lib.views.imageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.pelnevik.lib.imageloader.ImageLoader;

/**
 * An image view as wide as its parent gives it, whose height follows the loaded image's ratio
 * (the video detail cover).
 */
public class WrapHeightImageView extends AppCompatImageView {

    public WrapHeightImageView(Context context) {
        super(context);
    }

    public WrapHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String url) {
        ImageLoader.getInstance().loadDefault(getContext(), url, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without a drawable of known size, or with no width, normal ImageView measuring applies;
        // this also avoids dividing by zero.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || width <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Integer maths rounds down: a 1080 px width and a 1600x900 image give 1080*900/1600 =
        // 607. The parent's height spec is not consulted here.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
