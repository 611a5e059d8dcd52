/*
 * Connects a CommentHolder to its item view. The constructor looks up each required view by id,
 * casts it to the holder field's type and stores it, and gives the avatar, nickname and time views
 * debounced click listeners that all call goUserCenter. Those three views are also kept in fields
 * so that unbind can detach their listeners. unbind may run once per instance; it nulls every
 * holder field and listener, and a second call throws.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class CommentRecyclerViewAdapter$CommentHolder_ViewBinding implements Unbinder {
  private CommentRecyclerViewAdapter.CommentHolder target;

  /**
   * Kept only so that unbind can remove the click listener attached in the constructor.
   */
  private View avatarView;

  private View nicknameView;

  private View timeView;

  public CommentRecyclerViewAdapter$CommentHolder_ViewBinding(
      final CommentRecyclerViewAdapter.CommentHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'mAvatar' and method 'goUserCenter'");
    target.mAvatar = Utils.castView(view, R.id.avatar, "field 'mAvatar'", ImageView.class);
    avatarView = view;
    // The debounced listener ignores clicks until its posted re-enable runs on the main thread, so
    // a fast double tap calls goUserCenter once.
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
    // The time id comes from the app R, matching the @BindView on mTime.
    view = Utils.findRequiredView(source, R.id.time, "field 'mTime' and method 'goUserCenter'");
    target.mTime = Utils.castView(view, R.id.time, "field 'mTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUserCenter();
      }
    });
    // These views get no listener here, so unbind only needs to null their fields.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.thumbComent = Utils.findRequiredViewAsType(source, R.id.thumb_comment, "field 'thumbComent'", TextView.class);
    target.lableIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'lableIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentRecyclerViewAdapter.CommentHolder target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mNickname = null;
    target.mTime = null;
    target.mContent = null;
    target.mLayout = null;
    target.delete = null;
    target.thumbComent = null;
    target.lableIv = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
