/*
 * Attaches the more-topic row's background, effect view and text view to MoreTopicHolder's fields
 * by id, and clears them again on unbind. A missing or wrongly typed view throws during
 * construction. unbind can run only once; the second call throws because target is null.
 */
package cn.pelnevik.www.covermedia.module.dynamic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class DynamicListAdapter$MoreTopicHolder_ViewBinding implements Unbinder {
    private DynamicListAdapter.MoreTopicHolder target;

    public DynamicListAdapter$MoreTopicHolder_ViewBinding(DynamicListAdapter.MoreTopicHolder moreTopicHolder, View view) {
        this.target = moreTopicHolder;
        moreTopicHolder.itemBg = Utils.findRequiredView(view, R.id.item_bg, "field 'itemBg'");
        moreTopicHolder.viewEffect = Utils.findRequiredView(view, R.id.view_effect, "field 'viewEffect'");
        moreTopicHolder.textViewContent = Utils.findRequiredViewAsType(view, R.id.textView_content, "field 'textViewContent'", TextView.class);
    }

    @Override
    public void unbind() {
        DynamicListAdapter.MoreTopicHolder moreTopicHolder = this.target;
        if (moreTopicHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind fail the null check above.
        this.target = null;
        moreTopicHolder.itemBg = null;
        moreTopicHolder.viewEffect = null;
        moreTopicHolder.textViewContent = null;
    }
}
