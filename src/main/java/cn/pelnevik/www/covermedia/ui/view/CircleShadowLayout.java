/*
 * Clips its children to the shape of a nine-patch drawable. Children are drawn into an offscreen
 * layer, then the drawable is drawn over them with DST_IN, so only pixels under its opaque areas
 * remain. The drawable's bounds follow the view's size.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;

public class CircleShadowLayout extends FrameLayout {

    private NinePatchDrawable shadowDrawable;

    public CircleShadowLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        initShadow();
    }

    private void initShadow() {
        NightModeUtils.isNightMode(getContext());
        shadowDrawable = (NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.audio_detail_source_bg);
        // keep only the content inside the drawable's opaque area
        shadowDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }


    @Override
    protected void dispatchDraw(Canvas canvas) { 
        // The separate layer makes DST_IN mask only the children, leaving whatever was already
        // drawn beneath untouched.
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        shadowDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The mask stretches over the whole view.
        shadowDrawable.setBounds(0, 0, w, h);
    }
}
