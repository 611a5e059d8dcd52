/*
 * Binds the views of a SetActivity layout into the activity's fields and connects tap events on
 * many of them to the activity's handler methods, then undoes all of it in unbind. The constructor
 * searches the given root view for each id, checks the view's type and stores it in the matching
 * activity field. Each view that gets a click listener is also kept in a private field of this
 * class, so unbind can detach that listener later. The constructor must run before unbind, and
 * unbind may be called only once: a second call throws IllegalStateException because the first
 * call cleared target.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. unbind sets it to null, and a null value is how a second
   * unbind call is detected.
   */
  private SetActivity target;

  /**
   * Each of the fourteen View fields from here down holds a view that the constructor gave a click
   * listener. They are set only in the constructor and read only in unbind, which uses them to
   * detach the listeners.
   */
  private View logoutView;

  private View smallView;

  private View normalView;

  private View largeView;

  private View clearView;

  private View versionView;

  private View noticeView;

  private View audioView;

  private View nightView;

  private View aboutView;

  private View unregisterView;

  private View commentView;

  private View serviceView;

  private View privacyView;

  /**
   * source is the root view that is searched for every id. Each lookup throws an
   * IllegalStateException if the id is missing or the view has the wrong type, so the layout must
   * contain every id used below.
   */
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field and method tied to this id. It is used only in the
    // error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.button_logout, "field 'buttonLogout' and method 'logout'");
    // castView checks that the view found above really is an ImageView before it is stored in the
    // activity.
    target.buttonLogout = Utils.castView(view, R.id.button_logout, "field 'buttonLogout'", ImageView.class);
    logoutView = view;
    // The anonymous listener captures the constructor parameter target, not the field. Setting the
    // field to null in unbind therefore does not stop it; only the setOnClickListener(null) calls
    // in unbind detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    // These four views are stored in fields only and get no listener, so no View field is kept for
    // them.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.sc_notify = Utils.findRequiredViewAsType(source, R.id.sc_notify, "field 'sc_notify'", SwitchCompat.class);
    target.sc_audio = Utils.findRequiredViewAsType(source, R.id.sc_audio, "field 'sc_audio'", SwitchCompat.class);
    target.sc_night = Utils.findRequiredViewAsType(source, R.id.sc_night, "field 'sc_night'", SwitchCompat.class);
    // The small, normal and large text views are each stored in a field and also call their own
    // handler when tapped.
    view = Utils.findRequiredView(source, R.id.tv_small, "field 'tv_small' and method 'small'");
    target.tv_small = Utils.castView(view, R.id.tv_small, "field 'tv_small'", TextView.class);
    smallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.small();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal, "field 'tv_normal' and method 'normal'");
    target.tv_normal = Utils.castView(view, R.id.tv_normal, "field 'tv_normal'", TextView.class);
    normalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.normal();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_large, "field 'tv_large' and method 'large'");
    target.tv_large = Utils.castView(view, R.id.tv_large, "field 'tv_large'", TextView.class);
    largeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.large();
      }
    });
    // The field name pw_loading differs from its id progress. The description string always uses
    // the field name.
    target.pw_loading = Utils.findRequiredViewAsType(source, R.id.progress, "field 'pw_loading'", ProgressWheel.class);
    // The id rl_clear is stored under the field name clearBox, so searching the code by id will
    // not find the field.
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'clearBox' and method 'clear'");
    target.clearBox = Utils.castView(view, R.id.rl_clear, "field 'clearBox'", RelativeLayout.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'verBox' and method 'version'");
    target.verBox = Utils.castView(view, R.id.rl_version, "field 'verBox'", RelativeLayout.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.version();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'noticeBox' and method 'switchNotice'");
    target.noticeBox = Utils.castView(view, R.id.rl_notice, "field 'noticeBox'", RelativeLayout.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_audio, "field 'audioBox' and method 'switchAudio'");
    target.audioBox = Utils.castView(view, R.id.rl_audio, "field 'audioBox'", RelativeLayout.class);
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_night, "field 'nightBox' and method 'switchNight'");
    target.nightBox = Utils.castView(view, R.id.rl_night, "field 'nightBox'", RelativeLayout.class);
    nightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchNight();
      }
    });
    // sizeBox is bound as a field only and has no click handler, unlike the other rows next to it.
    target.sizeBox = Utils.findRequiredViewAsType(source, R.id.rl_size, "field 'sizeBox'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.item_about, "field 'aboutBox' and method 'goAbout'");
    target.aboutBox = Utils.castView(view, R.id.item_about, "field 'aboutBox'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAbout();
      }
    });
    // The dividers, labels, containers and toolbar from here down to toolbarDivider are lookups
    // that only fill fields. unbind sets each of them back to null.
    target.llSizeDivider = Utils.findRequiredViewAsType(source, R.id.ll_size_divider, "field 'llSizeDivider'", LinearLayout.class);
    target.llClearDivider = Utils.findRequiredViewAsType(source, R.id.ll_clear_divider, "field 'llClearDivider'", LinearLayout.class);
    target.llNoticeDivider = Utils.findRequiredViewAsType(source, R.id.ll_notice_divider, "field 'llNoticeDivider'", LinearLayout.class);
    target.llAudioDivider = Utils.findRequiredViewAsType(source, R.id.ll_audio_divider, "field 'llAudioDivider'", LinearLayout.class);
    target.llNightDivider = Utils.findRequiredViewAsType(source, R.id.ll_night_divider, "field 'llNightDivider'", LinearLayout.class);
    target.llVersionDivider = Utils.findRequiredViewAsType(source, R.id.ll_version_divider, "field 'llVersionDivider'", LinearLayout.class);
    target.llAboutDivider = Utils.findRequiredViewAsType(source, R.id.ll_about_divider, "field 'llAboutDivider'", LinearLayout.class);
    target.tvSizeLabel = Utils.findRequiredViewAsType(source, R.id.tv_size_label, "field 'tvSizeLabel'", TextView.class);
    target.tvClearLabel = Utils.findRequiredViewAsType(source, R.id.tv_clear_label, "field 'tvClearLabel'", TextView.class);
    target.tvNoticeLabel = Utils.findRequiredViewAsType(source, R.id.tv_notice_label, "field 'tvNoticeLabel'", TextView.class);
    target.tvAudioLabel = Utils.findRequiredViewAsType(source, R.id.tv_audio_label, "field 'tvAudioLabel'", TextView.class);
    target.tvNightLabel = Utils.findRequiredViewAsType(source, R.id.tv_night_label, "field 'tvNightLabel'", TextView.class);
    target.tvVersionLabel = Utils.findRequiredViewAsType(source, R.id.tv_version_label, "field 'tvVersionLabel'", TextView.class);
    target.tvAboutLabel = Utils.findRequiredViewAsType(source, R.id.tv_about_label, "field 'tvAboutLabel'", TextView.class);
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", RelativeLayout.class);
    target.mSvContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mSvContainer'", ScrollView.class);
    target.myToolBarLayout = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolBarLayout'", CoverToolBarLayout.class);
    target.toolbarDivider = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_divider, "field 'toolbarDivider'", LinearLayout.class);
    // The last four ids are bound to handler methods only and have no field in the activity.
    // unbind therefore has no field to clear for them, but it still detaches their listeners.
    view = Utils.findRequiredView(source, R.id.rl_unregister, "method 'accountUnregister'");
    unregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountUnregister();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_comment, "method 'onCommentClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_service, "method 'onServiceClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceClicked();
      }
    });
    // A tap on item_privacy calls onViewClicked, even though the names of the id and the method do
    // not match.
    view = Utils.findRequiredView(source, R.id.item_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets to null every activity field that the constructor filled, thirty-four in all. Code that
    // reads these fields after unbind will get null.
    target.buttonLogout = null;
    target.tv_version = null;
    target.sc_notify = null;
    target.sc_audio = null;
    target.sc_night = null;
    target.tv_small = null;
    target.tv_normal = null;
    target.tv_large = null;
    target.pw_loading = null;
    target.clearBox = null;
    target.verBox = null;
    target.noticeBox = null;
    target.audioBox = null;
    target.nightBox = null;
    target.sizeBox = null;
    target.aboutBox = null;
    target.llSizeDivider = null;
    target.llClearDivider = null;
    target.llNoticeDivider = null;
    target.llAudioDivider = null;
    target.llNightDivider = null;
    target.llVersionDivider = null;
    target.llAboutDivider = null;
    target.tvSizeLabel = null;
    target.tvClearLabel = null;
    target.tvNoticeLabel = null;
    target.tvAudioLabel = null;
    target.tvNightLabel = null;
    target.tvVersionLabel = null;
    target.tvAboutLabel = null;
    target.mLayoutContainer = null;
    target.mSvContainer = null;
    target.myToolBarLayout = null;
    target.toolbarDivider = null;

    // Every one of these View fields is non-null here: the constructor set all fourteen, and the
    // guard above lets this code run only once.
    logoutView.setOnClickListener(null);
    logoutView = null;
    smallView.setOnClickListener(null);
    smallView = null;
    normalView.setOnClickListener(null);
    normalView = null;
    largeView.setOnClickListener(null);
    largeView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    nightView.setOnClickListener(null);
    nightView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    unregisterView.setOnClickListener(null);
    unregisterView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
