/*
 * Binds the views of a comment row to the holder's fields and wires their clicks, using
 * ButterKnife's Utils lookups against the row's root view. The constructor fills every field and
 * attaches debounced click listeners to the avatar, nickname and time views, and each of those
 * listeners calls goUserCenter on the holder. unbind reverses this: it clears the fields and
 * detaches the three listeners, and it must run at most once after construction.
 */
package cn.pelnevik.www.covermedia.module.dynamic.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class DynamicDetailAdapter$CommentHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private DynamicDetailAdapter.CommentHolder target;

  /**
   * The avatar, nickname and time views are kept only so that unbind can detach their click
   * listeners.
   */
  private View avatarView;

  private View nicknameView;

  private View timeView;

  public DynamicDetailAdapter$CommentHolder_ViewBinding(final DynamicDetailAdapter.CommentHolder target,
                                                        View source) {
    this.target = target;

    View view;
    // Optional lookup: a layout without ll_root leaves mRootLL null instead of throwing. This is
    // why CommentHolder.bind checks mRootLL for null.
    target.mRootLL = Utils.findOptionalViewAsType(source, R.id.ll_root, "field 'mRootLL'", LinearLayout.class);
    // Required lookups throw when the id is missing from the inflated layout.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'mAvatar' and method 'goUserCenter'");
    target.mAvatar = Utils.castView(view, R.id.avatar, "field 'mAvatar'", ImageView.class);
    avatarView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // the user page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUserCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname, "field 'mNickname' and method 'goUserCenter'");
    target.mNickname = Utils.castView(view, R.id.nickname, "field 'mNickname'", TextView.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUserCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'mTime' and method 'goUserCenter'");
    target.mTime = Utils.castView(view, R.id.time, "field 'mTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUserCenter();
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.thumbComent = Utils.findRequiredViewAsType(source, R.id.thumb_comment, "field 'thumbComent'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    DynamicDetailAdapter.CommentHolder target = this.target;
    // A second call fails here, before it can reach the view fields that the first call already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLL = null;
    target.mAvatar = null;
    target.mNickname = null;
    target.mTime = null;
    target.mContent = null;
    target.mLayout = null;
    target.delete = null;
    target.thumbComent = null;
    target.mDivider = null;

    // The listeners are removed so that these views no longer hold a reference to the holder.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
