/*
 * Connects a CommentHolder to the views of one comment row. The constructor looks up each view by
 * id and stores it in the holder's fields. It also routes taps on the avatar, nickname and time
 * views to the holder's goUserCenter. unbind undoes all of it, nulling each holder field and
 * detaching the three click listeners, and works only once per binding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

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
  private DynamicDetailAdapter.CommentHolder holder;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View avatarClickListener, nicknameClickListener, timeClickListener;

  public DynamicDetailAdapter$CommentHolder_ViewBinding(
      final DynamicDetailAdapter.CommentHolder holder, View source) {
    this.holder = holder;

    // ll_root is an optional lookup, so a layout without that id leaves mRootLL null instead of
    // failing. bindComment checks for null before using it.
    holder.mRootLL = Utils.findOptionalViewAsType(source, R.id.ll_root, "field 'mRootLL'", LinearLayout.class);
    View view;
    // Required lookups throw an exception naming the field if the id is absent, so each comment
    // layout must contain these ids.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'mAvatar' and method 'goUserCenter'");
    holder.mAvatar = Utils.castView(view, R.id.avatar, "field 'mAvatar'", ImageView.class);
    avatarClickListener = view;
    // The debouncing listener makes rapid repeated taps reach goUserCenter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.goUserCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname, "field 'mNickname' and method 'goUserCenter'");
    holder.mNickname = Utils.castView(view, R.id.nickname, "field 'mNickname'", TextView.class);
    nicknameClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.goUserCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'mTime' and method 'goUserCenter'");
    holder.mTime = Utils.castView(view, R.id.time, "field 'mTime'", TextView.class);
    timeClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.goUserCenter();
      }
    });
    holder.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    holder.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    holder.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    holder.thumbComent = Utils.findRequiredViewAsType(source, R.id.thumb_comment, "field 'thumbComent'", TextView.class);
    holder.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    DynamicDetailAdapter.CommentHolder holder = this.holder;
    // A second call finds the holder already cleared and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.mRootLL = null;
    holder.mAvatar = null;
    holder.mNickname = null;
    holder.mTime = null;
    holder.mContent = null;
    holder.mLayout = null;
    holder.delete = null;
    holder.thumbComent = null;
    holder.mDivider = null;

    // Removing the listeners stops these views from keeping the holder reachable after unbind.
    avatarClickListener.setOnClickListener(null);
    avatarClickListener = null;
    nicknameClickListener.setOnClickListener(null);
    nicknameClickListener = null;
    timeClickListener.setOnClickListener(null);
    timeClickListener = null;
  }
}
