/*
 * Looks up the superRecyclerView and layout_bg views in the source view, checks that each is
 * present and of the right type, and assigns them to NewsFavouriteFragment's fields. unbind nulls
 * those fields, and a second call to unbind throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

/**
 * Holds the fragment only until unbind, which is what makes a second unbind fail.
 */
public class NewsFavouriteFragment_ViewBinding implements Unbinder {

    private NewsFavouriteFragment target;

    public NewsFavouriteFragment_ViewBinding(NewsFavouriteFragment target, View source) {
        this.target = target;
        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerView, "field 'superRecyclerView'", SuperRecyclerView.class);
        target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewsFavouriteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.superRecyclerView = null;
        target.mLayoutBg = null;
    }
}
