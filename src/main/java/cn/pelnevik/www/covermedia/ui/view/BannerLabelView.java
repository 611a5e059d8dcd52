/*
 * Text view that shows a label icon as its left compound drawable, chosen by an integer type, and
 * hides itself for unknown types. When the image loader reports blur enabled, the icon bitmap is
 * turned to grayscale before use.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.pelnevik.lib.common.utils.BitmapUtils;
import cn.pelnevik.lib.imageloader.ImageLoader;

import com.aheading.news.langzhong.R;

public class BannerLabelView extends TextView {

    public BannerLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The drawable must be a BitmapDrawable, or the cast throws; a new BitmapDrawable wraps either
     * the grayscale copy or the original bitmap.
     */
    private Drawable createLabelDrawable(int drawableId) {
        return new BitmapDrawable(getResources(),
                ImageLoader.getInstance().isBlurEnabled() ? BitmapUtils.toGrayscale(((BitmapDrawable) getContext().getDrawable(drawableId)).getBitmap()) :
                        ((BitmapDrawable) getContext().getDrawable(drawableId)).getBitmap());
    }

    public void setLabelType(int type) {
        int drawableId = 0;
        // The mapped types are 1, 3 and 6 through 16; 2, 4, 5 and any other value hide the view.
        // For example, type 6 shows the live icon, while 5 hides the label.
        switch (type) {
            case 1:
                setVisibility(VISIBLE);
                drawableId = R.mipmap.ic_label_subject;
                break;
            case 3:
                setVisibility(VISIBLE);
                drawableId = R.mipmap.ic_label_images;
                break;
            case 6:
                setVisibility(VISIBLE);
                drawableId = R.mipmap.ic_label_live;
                break;
            case 7:
                setVisibility(VISIBLE);
                drawableId = R.mipmap.ic_label_live_over;
                break;
            case 8:
                setVisibility(VISIBLE);
                drawableId = R.mipmap.ic_label_vr;
                break;
            case 9:
                setVisibility(VISIBLE);
                drawableId = R.mipmap.ic_label_activity;
                break;
            case 10:
                setVisibility(VISIBLE);
                drawableId = R.mipmap.ic_label_ad;
                break;
            case 11:
                setVisibility(VISIBLE);
                drawableId = R.mipmap.ic_label_local;
                break;
            case 12:
                setVisibility(VISIBLE);
                drawableId = R.mipmap.ic_label_top;
                break;
            case 13:
                setVisibility(VISIBLE);
                drawableId = R.mipmap.ic_label_topic;
                break;
            case 14:
                setVisibility(VISIBLE);
                drawableId = R.mipmap.ic_label_special;
                break;
            case 15:
                setVisibility(VISIBLE);
                drawableId = R.mipmap.ic_label_unique;
                break;
            case 16:
                setVisibility(VISIBLE);
                drawableId = R.mipmap.ic_label_live_preview;
                break;
            // Returning early leaves the previous compound drawable in place while the view is
            // hidden; a later known type replaces it.
            default:
                setVisibility(GONE);
                return;
        }
        // The icon is sized to its own dimensions, and the top, right and bottom drawables are
        // cleared.
        setCompoundDrawablesWithIntrinsicBounds(createLabelDrawable(drawableId), null, null, null);
    }
}
