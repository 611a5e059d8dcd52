/*
 * Binds a RobotActivity's view fields to views under a source view, and sends clicks on three
 * views to activity methods through debouncing listeners. A lookup throws IllegalStateException,
 * naming the quoted field or method, when an id is absent or a cast fails. The back button gets a
 * listener but has no activity field. The trigger view is stored as a plain View without a cast.
 * unbind nulls the twelve fields, detaches the three listeners, and can run only once.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.RobotRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.RobotSuperEditText;
import cn.pelnevik.www.covermedia.ui.widget.VoiceLine.VoiceLineView;

import com.aheading.news.langzhong.R;

public class RobotActivity_ViewBinding implements Unbinder {
  private RobotActivity target;

  /**
   * Views that carry click listeners, held so that unbind can detach them. viewBack exists only
   * here, since the activity has no field for that button.
   */
  private View viewTrigger;

  private View viewKeyboard;

  private View viewBack;

  public RobotActivity_ViewBinding(final RobotActivity target, View source) {
    this.target = target;

    View view;
    target.robotRecyclerView = Utils.findRequiredViewAsType(source, R.id.robotRecyclerView, "field 'robotRecyclerView'", RobotRecyclerView.class);
    target.robotSuperEditText = Utils.findRequiredViewAsType(source, R.id.superEditText, "field 'robotSuperEditText'", RobotSuperEditText.class);
    target.boxVoice = Utils.findRequiredViewAsType(source, R.id.box_voice, "field 'boxVoice'", RelativeLayout.class);
    target.recyclerViewAdmin = Utils.findRequiredViewAsType(source, R.id.recyclerView_admin, "field 'recyclerViewAdmin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.trigger, "field 'triggerView' and method 'clickToShowVoiceBox'");
    // Stored uncast, so the field's declared type accepts a plain View.
    target.triggerView = view;
    viewTrigger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToShowVoiceBox();
      }
    });
    target.imageViewVoice = Utils.findRequiredViewAsType(source, R.id.imageView_voice, "field 'imageViewVoice'", ImageView.class);
    target.voiceLineView = Utils.findRequiredViewAsType(source, R.id.voiceView, "field 'voiceLineView'", VoiceLineView.class);
    target.boxWarn = Utils.findRequiredViewAsType(source, R.id.box_warn, "field 'boxWarn'", LinearLayout.class);
    target.boxEdit = Utils.findRequiredViewAsType(source, R.id.box_edit, "field 'boxEdit'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageView_keyboard, "field 'imageViewKeyboard' and method 'clickToShowTextBox'");
    target.imageViewKeyboard = Utils.castView(view, R.id.imageView_keyboard, "field 'imageViewKeyboard'", ImageView.class);
    viewKeyboard = view;
    // The debouncing listener ignores clicks that arrive before the previous one is handled, so a
    // double tap switches to the text box once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToShowTextBox();
      }
    });
    target.textViewXF = Utils.findRequiredViewAsType(source, R.id.textView_xf, "field 'textViewXF'", TextView.class);
    // Only the method is bound here. The found view goes straight to viewBack, and the error text
    // mentions just 'back'.
    view = Utils.findRequiredView(source, R.id.imageView_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RobotActivity target = this.target;
    // A null target means unbind already ran. Nulling it before the clearing below keeps this a
    // one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.robotRecyclerView = null;
    target.robotSuperEditText = null;
    target.boxVoice = null;
    target.recyclerViewAdmin = null;
    target.triggerView = null;
    target.imageViewVoice = null;
    target.voiceLineView = null;
    target.boxWarn = null;
    target.boxEdit = null;
    target.rootView = null;
    target.imageViewKeyboard = null;
    target.textViewXF = null;

    // Listener removal comes after the field clearing and uses the retained views, because the
    // activity fields are already null by then.
    viewTrigger.setOnClickListener(null);
    viewTrigger = null;
    viewKeyboard.setOnClickListener(null);
    viewKeyboard = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
