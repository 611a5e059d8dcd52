/*
 * Connects UserQuestionActivity's eight view fields to an inflated layout. The constructor looks
 * up each view by id under the source view and stores it on the target; unbind reverses this by
 * clearing the target reference and nulling every field.
 */
package cn.pelnevik.business.reporter.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ids.ViewIds;

import cn.pelnevik.lib.views.view.CoverToolBarLayout;

public class UserQuestionActivity_ViewBinding implements Unbinder {
  private UserQuestionActivity target;

  public UserQuestionActivity_ViewBinding(UserQuestionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name is used in that error message.
    target.coverToolBarLayout = Utils.findRequiredViewAsType(source, ViewIds.cover_tool_bar, "field 'coverToolBarLayout'", CoverToolBarLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, ViewIds.img_header, "field 'imgHeader'", AppCompatImageView.class);
    target.imgSelfQuestion = Utils.findRequiredViewAsType(source, ViewIds.img_self_question, "field 'imgSelfQuestion'", AppCompatImageView.class);
    target.tvReporterName = Utils.findRequiredViewAsType(source, ViewIds.tv_reporter_name, "field 'tvReporterName'", TextView.class);
    target.tvReporterJob = Utils.findRequiredViewAsType(source, ViewIds.tv_reporter_job, "field 'tvReporterJob'", TextView.class);
    target.tvWordNumCount = Utils.findRequiredViewAsType(source, ViewIds.tv_word_num_count, "field 'tvWordNumCount'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, ViewIds.et_content, "field 'etContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, ViewIds.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    UserQuestionActivity target = this.target;
    // Bindings may be cleared only once: after the first unbind the target is null, so a second
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverToolBarLayout = null;
    target.imgHeader = null;
    target.imgSelfQuestion = null;
    target.tvReporterName = null;
    target.tvReporterJob = null;
    target.tvWordNumCount = null;
    target.etContent = null;
    target.tvSend = null;
  }
}
