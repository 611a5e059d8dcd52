/*
 * Wires SearchMultipleDynamicHolder's fields to views in the row layout and connects its click
 * handlers through ButterKnife. The constructor looks up each required view by id, casts it to the
 * field's type and stores it. Views that carry a click handler are also kept in private fields so
 * unbind can detach their listeners. Clicks on the root, "more" link, header and divider go to
 * onViewClicked, while the user and extra views go to goDetail. unbind nulls every field and
 * listener and may run only once.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicExtraView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicItemSpanView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicUserView;

import com.aheading.news.langzhong.R;

public class SearchMultipleDynamicHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private SearchMultipleDynamicHolder target;

    /**
     * Each view with a click listener is held here so unbind can remove its listener after the
     * holder's fields are nulled.
     */
    private View viewRoot;
    private View viewClickMore;
    private View viewHeadRoot;
    private View viewUser;
    private View viewExtra;
    private View viewDivider;

    public SearchMultipleDynamicHolder_ViewBinding(final SearchMultipleDynamicHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_search_dynamic_root, "field 'root' and method 'onViewClicked'");
        target.root = Utils.castView(view, R.id.ll_search_dynamic_root, "field 'root'", LinearLayout.class);
        viewRoot = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling the holder's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_more, "field 'clickMore' and method 'onViewClicked'");
        target.clickMore = Utils.castView(view, R.id.click_more, "field 'clickMore'", TextView.class);
        viewClickMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_root, "field 'headRoot' and method 'onViewClicked'");
        target.headRoot = Utils.castView(view, R.id.head_root, "field 'headRoot'", RelativeLayout.class);
        viewHeadRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept for
        // unbind.
        target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.weight_search_dynamic_user, "field 'user' and method 'goDetail'");
        target.user = Utils.castView(view, R.id.weight_search_dynamic_user, "field 'user'", DynamicUserView.class);
        viewUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goDetail();
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.weight_search_dynamic_content, "field 'content'", DynamicItemSpanView.class);
        view = Utils.findRequiredView(source, R.id.weight_search_dynamic_extra, "field 'extra' and method 'goDetail'");
        target.extra = Utils.castView(view, R.id.weight_search_dynamic_extra, "field 'extra'", DynamicExtraView.class);
        viewExtra = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goDetail();
            }
        });
        target.locationView = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_location, "field 'locationView'", TextView.class);
        target.topic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_topic, "field 'topic'", TextView.class);
        target.topicLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_topic_layout, "field 'topicLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.divider, "field 'divider' and method 'onViewClicked'");
        // The divider field is a plain View, so no cast is needed.
        target.divider = view;
        viewDivider = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchMultipleDynamicHolder target = this.target;
        // A second unbind fails at once instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.clickMore = null;
        target.headRoot = null;
        target.categoryTv = null;
        target.user = null;
        target.content = null;
        target.extra = null;
        target.locationView = null;
        target.topic = null;
        target.topicLayout = null;
        target.divider = null;

        // Removing the listeners drops the anonymous listeners' references to the holder.
        viewRoot.setOnClickListener(null);
        viewRoot = null;
        viewClickMore.setOnClickListener(null);
        viewClickMore = null;
        viewHeadRoot.setOnClickListener(null);
        viewHeadRoot = null;
        viewUser.setOnClickListener(null);
        viewUser = null;
        viewExtra.setOnClickListener(null);
        viewExtra = null;
        viewDivider.setOnClickListener(null);
        viewDivider = null;
    }
}
