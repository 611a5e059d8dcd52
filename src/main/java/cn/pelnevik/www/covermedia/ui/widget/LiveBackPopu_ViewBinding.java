/*
 * Fills the listView and btn_popu_close fields of LiveBackPopu from a source view by id, as
 * ButterKnife.bind does for that class; a missing view, or one of the wrong type, throws during
 * construction. unbind nulls both fields and throws if called a second time.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class LiveBackPopu_ViewBinding implements Unbinder {
    private LiveBackPopu target;

    public LiveBackPopu_ViewBinding(LiveBackPopu target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.live_back_list, "field 'listView'", ListView.class);
        target.btn_popu_close = Utils.findRequiredViewAsType(source, R.id.btn_popu_close, "field 'btn_popu_close'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveBackPopu target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.btn_popu_close = null;
    }
}
