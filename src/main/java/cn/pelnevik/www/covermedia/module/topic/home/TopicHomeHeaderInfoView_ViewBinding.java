/*
 * Finds the header views of a TopicHomeHeaderInfoView in its source view, stores them in the
 * target's fields, and routes taps on the status image to onViewClick. unbind undoes all of this
 * and may run only once.
 */
package cn.pelnevik.www.covermedia.module.topic.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

/**
 * Binds the view fields and the follow click of TopicHomeHeaderInfoView.
 */
public class TopicHomeHeaderInfoView_ViewBinding implements Unbinder {
  private TopicHomeHeaderInfoView target;

  /**
   * Kept only so unbind can detach the click listener from the status image.
   */
  private View statusView;

  public TopicHomeHeaderInfoView_ViewBinding(final TopicHomeHeaderInfoView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the source view or the view has another type,
    // so a layout without these views fails at bind time.
    target.background = Utils.findRequiredViewAsType(source, R.id.iv_topic_header_bg, "field 'background'", ImageView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.iv_topic_header_cover, "field 'cover'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_topic_header_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_topic_header_status, "field 'status' and method 'onViewClick'");
    target.status = Utils.castView(view, R.id.iv_topic_header_status, "field 'status'", ImageView.class);
    statusView = view;
    // The debouncing listener lets one click through per main-thread pass, so taps landing
    // together call onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    target.summary = Utils.findRequiredViewAsType(source, R.id.iv_topic_header_summary, "field 'summary'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.gl_topic_header_top, "field 'topView'");
  }

  @Override
  public void unbind() {
    TopicHomeHeaderInfoView target = this.target;
    // A second unbind throws here, because the first one clears target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.cover = null;
    target.name = null;
    target.status = null;
    target.summary = null;
    target.topView = null;

    statusView.setOnClickListener(null);
    statusView = null;
  }
}
