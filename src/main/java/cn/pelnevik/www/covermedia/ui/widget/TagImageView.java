/*
 * An ImageView that shows one label icon, chosen by an integer type code, and hides itself when
 * the code has no icon.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.aheading.news.langzhong.R;

import cn.pelnevik.lib.imageloader.ImageLoader;

public class TagImageView extends ImageView {

    public TagImageView(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    /**
     * Before choosing an icon, the code is written into the content description as text. Each
     * listed code maps to one mipmap drawable.
     */
    public void setTagType(int type) {

        setContentDescription("" + type);

        int resId = 0;
        switch (type) {
            case 1:
                resId = R.mipmap.ic_label_subject;
                break;
            case 2:
                resId = R.mipmap.ic_label_hot;
                break;
            case 3:
                resId = R.mipmap.ic_label_images;
                break;
            case 6:
                resId = R.mipmap.ic_label_live;
                break;
            case 7:
                resId = R.mipmap.ic_label_live_over;
                break;
            case 8:
                resId = R.mipmap.ic_label_vr;
                break;
            case 9:
                resId = R.mipmap.ic_label_activity;
                break;
            case 10:  //自定义tag
                setVisibility(View.INVISIBLE);
                break;
            case 11:
                resId = R.mipmap.ic_label_local;
                break;
            case 12:
                resId = R.mipmap.ic_label_top;
                break;
            case 13:
                resId = R.mipmap.ic_label_topic;
                break;
            case 14:
                resId = R.mipmap.ic_label_special;
                break;
            case 15:
                resId = R.mipmap.ic_label_unique;
                break;
            case 16:
                resId = R.mipmap.ic_label_live_preview;
                break;
            case 17:
                resId = R.mipmap.ic_label_mine;
                break;
        }
        // Any code that leaves resId at 0, such as an unlisted 4 or 5, ends with the view set to
        // GONE. For example, setTagType(3) loads ic_label_images through ImageLoader and makes the
        // view VISIBLE.
        if (resId != 0) {
            ImageLoader.getInstance().loadDefault(getContext(), resId, this);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
