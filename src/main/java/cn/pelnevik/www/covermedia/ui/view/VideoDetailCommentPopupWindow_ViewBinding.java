/*
 * Connects a VideoDetailCommentPopupWindow to its inflated layout for ButterKnife. The constructor
 * looks up each bound id in source and stores the view in the fragment's matching field. It also
 * wires the mask and the close button to comment() and close() through DebouncingOnClickListener,
 * which ignores rapid repeat clicks. unbind() nulls every field and detaches both listeners, and a
 * second call throws.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.comment.SuperEditText;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class VideoDetailCommentPopupWindow_ViewBinding implements Unbinder {
  private VideoDetailCommentPopupWindow target;

  /**
   * Kept only so that unbind() can remove the mask's click listener.
   */
  private View viewMask;

  /**
   * Kept only so that unbind() can remove the close button's click listener.
   */
  private View viewCloseBtn;

  public VideoDetailCommentPopupWindow_ViewBinding(final VideoDetailCommentPopupWindow target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout or the view has the wrong
    // type, so each of these ids must exist in the inflated view.
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    target.mInputET = Utils.findRequiredViewAsType(source, R.id.content, "field 'mInputET'", SuperEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.video_detail_comment_list, "field 'rv'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_mask, "field 'mask' and method 'comment'");
    target.mask = view;
    viewMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comment();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.pop_window_container, "field 'root'", ViewGroup.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.normal_title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_detail_comment_close_btn, "field 'closeBtn' and method 'close'");
    // The close button is found once and then cast, so the same view serves both as the field and
    // as the click target.
    target.closeBtn = Utils.castView(view, R.id.video_detail_comment_close_btn, "field 'closeBtn'", ImageView.class);
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailCommentPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
    target.mInputET = null;
    target.rv = null;
    target.mask = null;
    target.root = null;
    target.titleTv = null;
    target.closeBtn = null;

    viewMask.setOnClickListener(null);
    viewMask = null;
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
