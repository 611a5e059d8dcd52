/*
 * Assigns the four ReporterCenterHolder view fields from the item view by resource id, and clears
 * them again on unbind. Each lookup is required, so a layout missing one of these views fails in
 * the constructor. No click listeners are set here; bind installs them.
 */
package cn.pelnevik.business.reporter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ids.ViewIds;

public class ReporterCenterHolder_ViewBinding implements Unbinder {
    private ReporterCenterHolder holder;

    public ReporterCenterHolder_ViewBinding(ReporterCenterHolder holder, View source) {
        this.holder = holder;
        holder.tvName = Utils.findRequiredViewAsType(source, ViewIds.tv_name, "field 'tvName'", TextView.class);
        holder.tvNewsNum = Utils.findRequiredViewAsType(source, ViewIds.tv_news_num, "field 'tvNewsNum'", TextView.class);
        holder.imgStatus = Utils.findRequiredViewAsType(source, ViewIds.img_status, "field 'imgStatus'", AppCompatImageView.class);
        holder.imgHeader = Utils.findRequiredViewAsType(source, ViewIds.img_header, "field 'imgHeader'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReporterCenterHolder target = this.holder;
        // unbind may run only once: a second call finds holder already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        target.tvName = null;
        target.tvNewsNum = null;
        target.imgStatus = null;
        target.imgHeader = null;
    }
}
