/*
 * Connects a GuessFavouriteNewHorizontalAdapter$ViewHolder to the views inside one inflated item
 * layout and later disconnects it. The constructor looks up each required id under the source view
 * and writes the result into the holder's package-visible fields. unbind() nulls those same fields
 * and may be called only once per binding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class GuessFavouriteNewHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GuessFavouriteNewHorizontalAdapter$ViewHolder target;

    public GuessFavouriteNewHorizontalAdapter$ViewHolder_ViewBinding(GuessFavouriteNewHorizontalAdapter$ViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: Utils.findRequiredViewAsType throws with the field name in the
        // message if the id is missing from the layout or the view has another type, so a layout
        // change fails here rather than as a later null pointer.
        target.itemBg = Utils.findRequiredViewAsType(source, R.id.sub_item_bg, "field 'itemBg'", ViewGroup.class);
        target.imageViewMain = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'imageViewMain'", ImageView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'textViewTitle'", TextView.class);
        target.imageViewSubscribe = Utils.findRequiredViewAsType(source, R.id.is_subscribed, "field 'imageViewSubscribe'", TextView.class);
        target.textViewBrief = Utils.findRequiredViewAsType(source, R.id.topic_desc, "field 'textViewBrief'", TextView.class);
        target.imageViewAuthor = Utils.findRequiredViewAsType(source, R.id.item_author_bg, "field 'imageViewAuthor'", ImageView.class);
        // mMoreView is declared as a plain View, so only its presence is checked and no cast is
        // needed.
        target.mMoreView = Utils.findRequiredView(source, R.id.more, "field 'mMoreView'");
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        GuessFavouriteNewHorizontalAdapter$ViewHolder target = this.target;
        // A second unbind() throws, because the first call has already cleared the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemBg = null;
        target.imageViewMain = null;
        target.textViewTitle = null;
        target.imageViewSubscribe = null;
        target.textViewBrief = null;
        target.imageViewAuthor = null;
        target.mMoreView = null;
        target.mContainer = null;
    }
}
