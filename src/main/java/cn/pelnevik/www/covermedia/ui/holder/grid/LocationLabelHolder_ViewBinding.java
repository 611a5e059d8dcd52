/*
 * Connects a LocationLabelHolder to its item view. The constructor finds both text views under
 * source and writes them into the holder's fields, and unbind reverses this by nulling them. The
 * binding keeps the holder only until unbind, which then refuses a second call.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class LocationLabelHolder_ViewBinding implements Unbinder {

    private LocationLabelHolder target;

    public LocationLabelHolder_ViewBinding(LocationLabelHolder target, View source) {
        this.target = target;
        // Throws if the id is absent under source or the view found is not a TextView.
        target.list_item_txt_location = Utils.findRequiredViewAsType(source, R.id.list_item_txt_location, "field 'list_item_txt_location'", TextView.class);
        target.list_item_txt_btn = Utils.findRequiredViewAsType(source, R.id.list_item_txt_btn, "field 'list_item_txt_btn'", TextView.class);
    }

    @Override
    public void unbind() {
        LocationLabelHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list_item_txt_location = null;
        target.list_item_txt_btn = null;
    }
}
