/*
 * Wires the report-reason cell of an ItemViewHolder to its layout. The constructor finds the
 * required report_item view, stores it in the holder's itemView field, and routes clicks through a
 * debouncing listener to the holder's onItemClick. unbind reverses this once, clearing the field
 * and the listener.
 */
package cn.pelnevik.www.covermedia.util;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.ArticleReportItemView;

import com.aheading.news.langzhong.R;

public class ArticleReportUtil$DataTipsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ArticleReportUtil.DataTipsAdapter.ItemViewHolder target;

    private View reportItemView;

    public ArticleReportUtil$DataTipsAdapter$ItemViewHolder_ViewBinding(final ArticleReportUtil.DataTipsAdapter.ItemViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.report_item, "field 'itemView' and method 'onItemClick'");
        target.itemView = Utils.castView(view, R.id.report_item, "field 'itemView'", ArticleReportItemView.class);
        reportItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick();
            }
        });
    }

    @Override
    public void unbind() {
        ArticleReportUtil.DataTipsAdapter.ItemViewHolder target = this.target;
        // A second unbind fails here, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemView = null;

        // Removing the listener releases the anonymous click class, which captured the holder.
        reportItemView.setOnClickListener(null);
        reportItemView = null;

    }
}
