/*
 * Wires a FollowUserHolder to its row view. After the base binding sets item_bg and view_effect,
 * it fills the avatar, badge image, name, label text, fan-count text, follow icon and background
 * fields. It routes img_follow clicks to onFollowClick and item_bg clicks to onUserItemClick. Each
 * listener is a DebouncingOnClickListener, so rapid repeat taps collapse into one call. unbind
 * nulls the seven holder fields, detaches both listeners, and only then runs the base unbind that
 * clears the shared fields.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class MyFollowRecyclerAdapter$FollowUserHolder_ViewBinding extends MyFollowRecyclerAdapter$BaseContentViewHolder_ViewBinding {
  private MyFollowRecyclerAdapter.FollowUserHolder target;

  private View imgFollowView;

  private View itemBgView;

  public MyFollowRecyclerAdapter$FollowUserHolder_ViewBinding(
      final MyFollowRecyclerAdapter.FollowUserHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imgLabel = Utils.findRequiredViewAsType(source, R.id.imgLabel, "field 'imgLabel'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'mTxtName'", TextView.class);
    target.mLoggerLabel = Utils.findRequiredViewAsType(source, R.id.txt_logger_label, "field 'mLoggerLabel'", TextView.class);
    target.mTxtFans = Utils.findRequiredViewAsType(source, R.id.txt_fans_count, "field 'mTxtFans'", TextView.class);
    // The follow view is both the imgFollow field, cast to ImageView, and the click source, so a
    // single lookup serves both.
    view = Utils.findRequiredView(source, R.id.img_follow, "field 'imgFollow' and method 'onFollowClick'");
    target.imgFollow = Utils.castView(view, R.id.img_follow, "field 'imgFollow'", ImageView.class);
    imgFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", FrameLayout.class);
    // item_bg is fetched again, in addition to the base binding's itemBg, so that tapping the row
    // opens the user.
    view = Utils.findRequiredView(source, R.id.item_bg, "method 'onUserItemClick'");
    itemBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowRecyclerAdapter.FollowUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imgLabel = null;
    target.mTxtName = null;
    target.mLoggerLabel = null;
    target.mTxtFans = null;
    target.imgFollow = null;
    target.mLayoutBg = null;

    // Listeners must be detached before the stored views are nulled, or the views would keep
    // calling a cleared holder.
    imgFollowView.setOnClickListener(null);
    imgFollowView = null;
    itemBgView.setOnClickListener(null);
    itemBgView = null;

    super.unbind();
  }
}
