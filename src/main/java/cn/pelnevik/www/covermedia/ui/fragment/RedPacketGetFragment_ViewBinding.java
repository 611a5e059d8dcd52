/*
 * Binds RedPacketGetFragment's two result layouts and its info text, and routes clicks on
 * img_go_detail to goUserNotification. The clicked view is kept in goDetailView so that unbind can
 * detach its listener as well as clear the fields.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class RedPacketGetFragment_ViewBinding implements Unbinder {
  private RedPacketGetFragment target;

  private View goDetailView;

  public RedPacketGetFragment_ViewBinding(final RedPacketGetFragment target, View source) {
    this.target = target;

    target.mLayoutFail = Utils.findRequiredViewAsType(source, R.id.layout_fail, "field 'mLayoutFail'", RelativeLayout.class);
    target.mLayoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'mLayoutSuccess'", RelativeLayout.class);
    target.mPacketInfo = Utils.findRequiredViewAsType(source, R.id.textView_packet_info, "field 'mPacketInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_go_detail, "method 'goUserNotification'");
    goDetailView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after an earlier one, so a
    // quick double tap opens the message screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUserNotification();
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketGetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutFail = null;
    target.mLayoutSuccess = null;
    target.mPacketInfo = null;

    // A second unbind throws before reaching this line, and findRequiredView in the constructor
    // fails rather than return null, so goDetailView is never null here.
    goDetailView.setOnClickListener(null);
    goDetailView = null;
  }
}
