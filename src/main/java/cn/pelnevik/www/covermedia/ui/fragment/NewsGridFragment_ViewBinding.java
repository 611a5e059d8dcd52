/*
 * Finds the required superRecyclerView in the source view and assigns it to NewsGridFragment's
 * field. unbind nulls that field and throws IllegalStateException if it is called a second time.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class NewsGridFragment_ViewBinding implements Unbinder {

    private NewsGridFragment target;

    public NewsGridFragment_ViewBinding(NewsGridFragment target, View source) {
        this.target = target;
        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerView, "field 'superRecyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsGridFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.superRecyclerView = null;
    }
}
