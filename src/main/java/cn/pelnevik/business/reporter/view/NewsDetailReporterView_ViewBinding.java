/*
 * Connects NewsDetailReporterView's four view fields to its inflated layout. Each view is looked
 * up by id under the source view, must exist with the given type, and is stored on the target.
 * unbind clears the target and nulls those fields, so calling it a second time throws
 * IllegalStateException.
 */
package cn.pelnevik.business.reporter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ids.ViewIds;

public class NewsDetailReporterView_ViewBinding implements Unbinder {
  private NewsDetailReporterView target;

  public NewsDetailReporterView_ViewBinding(NewsDetailReporterView target, View source) {
    this.target = target;

    target.tvReporterName = Utils.findRequiredViewAsType(source, ViewIds.tv_reporter_name, "field 'tvReporterName'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, ViewIds.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, ViewIds.img_header, "field 'imgHeader'", ImageView.class);
    target.tvReporterJob = Utils.findRequiredViewAsType(source, ViewIds.tv_reporter_job, "field 'tvReporterJob'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsDetailReporterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReporterName = null;
    target.tvSubscribe = null;
    target.imgHeader = null;
    target.tvReporterJob = null;
  }
}
