/*
 * Binds a QuestionDetailHolder by looking up four required views and storing them in its fields.
 * The img_more view gets a click listener that forwards to the holder's onMoreImageClick. The
 * clicked view is also kept here so that unbind can detach that listener. unbind may run once:
 * afterwards the holder's fields and this object's references are null, and another call throws
 * IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class AssistantRecyclerViewAdapter$QuestionDetailHolder_ViewBinding implements Unbinder {
  private AssistantRecyclerViewAdapter.QuestionDetailHolder target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View viewImgMore;

  public AssistantRecyclerViewAdapter$QuestionDetailHolder_ViewBinding(
      final AssistantRecyclerViewAdapter.QuestionDetailHolder target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.mQuestionName = Utils.findRequiredViewAsType(source, R.id.question_name, "field 'mQuestionName'", TextView.class);
    target.mTxtMoreAnswer = Utils.findRequiredViewAsType(source, R.id.txt_more_answer, "field 'mTxtMoreAnswer'", TextView.class);
    target.mLayoutBox = Utils.findRequiredViewAsType(source, R.id.layout_box, "field 'mLayoutBox'", LinearLayout.class);
    // The description string names the method this view feeds, and it appears in the exception if
    // img_more is absent from the layout.
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onMoreImageClick'");
    viewImgMore = view;
    // DebouncingOnClickListener is used so that rapid repeated taps on img_more do not each open
    // the detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    AssistantRecyclerViewAdapter.QuestionDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.mQuestionName = null;
    target.mTxtMoreAnswer = null;
    target.mLayoutBox = null;

    // Removing the listener drops its reference to target, so the holder is no longer reachable
    // from the view.
    viewImgMore.setOnClickListener(null);
    viewImgMore = null;
  }
}
