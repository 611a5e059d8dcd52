/*
 * Clips its children to the shape of a nine-patch background chosen for day or night mode.
 * Children draw into an offscreen layer, then the mask is drawn over them with DST_IN, so only
 * pixels under opaque parts of the mask remain.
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

public class MaskedLayout extends FrameLayout {
    private NinePatchDrawable mask;

    public MaskedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupMask();
    }

    private void setupMask() {
        if (NightModeUtils.isNightMode(getContext())) {
            mask= (NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.chat_robot_news_bg_night);
        } else {
            mask= (NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.chat_robot_news_bg_day);
        }
        // DST_IN keeps the child pixels already drawn, scaled by the mask's alpha, and discards
        // the mask's own colour.
        mask.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The separate layer stops DST_IN from cutting into whatever the parent drew underneath;
        // restore then composites the masked result.
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        mask.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The mask is stretched to the full view size each time the size changes.
        mask.setBounds(0, 0, w, h);
    }
}
