/*
 * Wires the six views of an ordinary live-list row into NewsLiveListAdapter.ViewHolder, and clears
 * them on unbind. bindItem uses every one of these fields each time a row is bound. A lookup
 * failure here surfaces as an exception when the holder is built, rather than a null later. The
 * binding holds the holder until unbind, which may be called only once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.TagImageView;
import cn.pelnevik.www.covermedia.ui.widget.imageshow.FiveToTwoImageVIew;

import com.aheading.news.langzhong.R;

public class NewsLiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsLiveListAdapter.ViewHolder target;

  public NewsLiveListAdapter$ViewHolder_ViewBinding(NewsLiveListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", FiveToTwoImageVIew.class);
    target.mLiveLayout = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'mLiveLayout'", LinearLayout.class);
    target.mImageViewLive = Utils.findRequiredViewAsType(source, R.id.label_live, "field 'mImageViewLive'", TagImageView.class);
    target.mWatchNumTextView = Utils.findRequiredViewAsType(source, R.id.text_view_wacher_num, "field 'mWatchNumTextView'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'mTextViewTitle'", TextView.class);
    // This field is declared as a plain View, so the lookup uses no type cast. Only the background
    // is changed on it later.
    target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
  }

  @Override
  public void unbind() {
    NewsLiveListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mLiveLayout = null;
    target.mImageViewLive = null;
    target.mWatchNumTextView = null;
    target.mTextViewTitle = null;
    target.viewEffect = null;
  }
}
