/*
 * Binds the record list and the back image into SignRecordActivity and makes a tap on the back
 * image call goBack. unbind clears both fields and detaches the listener. The constructor throws
 * if either id is missing or has the wrong type.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class SignRecordActivity_ViewBinding implements Unbinder {
  private SignRecordActivity target;

  private View backView;

  public SignRecordActivity_ViewBinding(SignRecordActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_sign_record = Utils.findRequiredViewAsType(source, R.id.recycler_sign_record, "field 'recycler_sign_record'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'goBack'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    backView = view;
    // The listener captures the constructor parameter target, so only the setOnClickListener(null)
    // call in unbind stops taps from reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    SignRecordActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_sign_record = null;
    target.img_back = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
