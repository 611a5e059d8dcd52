/*
 * Wires a comment row: it stores eight child views on the holder and makes the avatar, nickname
 * and time views each call the holder's goUserCenter when clicked. unbind nulls the holder fields,
 * then detaches the three click listeners through views kept here. The second-level comment
 * binding builds on this class.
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

public class NewsDetailRecyclerViewAdapter$CommentHolder_ViewBinding implements Unbinder {
  private NewsDetailRecyclerViewAdapter.CommentHolder target;

  /**
   * These three references are kept only so unbind can remove the click listeners. The holder's
   * fields are nulled before that step, so they cannot be used for it.
   */
  private View avatarView;

  private View nicknameView;

  private View timeView;

  public NewsDetailRecyclerViewAdapter$CommentHolder_ViewBinding(final NewsDetailRecyclerViewAdapter.CommentHolder target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both uses in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'mAvatar' and method 'goUserCenter'");
    target.mAvatar = Utils.castView(view, R.id.avatar, "field 'mAvatar'", ImageView.class);
    avatarView = view;
    // The debouncing listener drops a click that arrives while an earlier accepted click is still
    // being debounced, so a double tap opens the user centre once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUserCenter();
      }
    });
    // Nickname and time share the avatar's handler, so tapping any of the three author views has
    // the same effect.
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
    // Bound as a RelativeLayout here. The second-level comment binding looks up the same id again
    // as a plain ViewGroup.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.thumbComent = Utils.findRequiredViewAsType(source, R.id.thumb_comment, "field 'thumbComent'", TextView.class);
    target.lableIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'lableIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailRecyclerViewAdapter.CommentHolder target = this.target;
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

    // Removing the listeners drops the anonymous classes, and with them their captured reference
    // to the holder, from views that may outlive it.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
