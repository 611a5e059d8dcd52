/*
 * Connects NewsDetailMorePop to its inflated layout: the constructor looks up each view by id in
 * source, casts it to the expected type and stores it in the target's package-private fields. The
 * constructor also installs debouncing click listeners that forward to the target's shareContent
 * or cancel. Each clickable view is kept in a field here as well, so that unbind can detach its
 * listener. unbind clears the target's fields and those listeners; a second call throws
 * IllegalStateException.
 */
package cn.pelnevik.lib.third.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

/**
 * One instance binds one target to one view tree; it becomes unusable after unbind.
 */
public class NewsDetailMorePop_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private NewsDetailMorePop target;

  /**
   * The clickable views are held here, not read back from the target, because unbind nulls the
   * target fields before it removes the listeners.
   */
  private View viewShareQq;

  private View viewShareWechat;

  private View viewShareCircle;

  private View viewShareWeibo;

  private View viewShareQzone;

  private View viewShareDingDing;

  private View viewCancel;

  private View viewShareScreenShot;

  private View viewSharePost;

  private View viewTextFont;

  private View viewArticleReport;

  private View viewShareCopyLink;

  private View viewDisclose;

  private View viewNightSwitch;

  /**
   * Any missing id or wrong view type throws IllegalStateException before the constructor
   * finishes, so every field here is non-null afterwards.
   */
  public NewsDetailMorePop_ViewBinding(final NewsDetailMorePop target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'mShareQq' and method 'shareContent'");
    target.mShareQq = Utils.castView(view, R.id.share_qq, "field 'mShareQq'", LinearLayout.class);
    viewShareQq = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the reset it posts runs on the main thread. Two quick taps on different entries therefore
    // dispatch only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "field 'mShareWechat' and method 'shareContent'");
    target.mShareWechat = Utils.castView(view, R.id.share_wechat, "field 'mShareWechat'", LinearLayout.class);
    viewShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle, "field 'mShareCircle' and method 'shareContent'");
    target.mShareCircle = Utils.castView(view, R.id.share_circle, "field 'mShareCircle'", LinearLayout.class);
    viewShareCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weibo, "field 'mShareWeibo' and method 'shareContent'");
    target.mShareWeibo = Utils.castView(view, R.id.share_weibo, "field 'mShareWeibo'", LinearLayout.class);
    viewShareWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qzone, "field 'mShareQzone' and method 'shareContent'");
    target.mShareQzone = Utils.castView(view, R.id.share_qzone, "field 'mShareQzone'", LinearLayout.class);
    viewShareQzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_dingding, "field 'mShareDD' and method 'shareContent'");
    target.mShareDD = Utils.castView(view, R.id.share_dingding, "field 'mShareDD'", LinearLayout.class);
    viewShareDingDing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareContent(v);
      }
    });
    // The cancel button is the only clickable view routed to cancel() instead of shareContent, so
    // it never reaches the ShareActions callback.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    // This lookup and cast happen in one call, and no listener is attached, since arcLayout is
    // only recolored.
    target.arcLayout = Utils.findRequiredViewAsType(source, R.id.arc_layout, "field 'arcLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.share_screen_shot, "field 'mShareScreenShotLL' and method 'shareContent'");
    target.mShareScreenShotLL = Utils.castView(view, R.id.share_screen_shot, "field 'mShareScreenShotLL'", LinearLayout.class);
    viewShareScreenShot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareContent(v);
      }
    });
    // The night-switch icon and label are bound as fields only; taps on them are handled through
    // the ll_night_switch container below.
    target.mNightSwitchIv = Utils.findRequiredViewAsType(source, R.id.iv_night_switch, "field 'mNightSwitchIv'", ImageView.class);
    target.mNightSwitchTv = Utils.findRequiredViewAsType(source, R.id.tv_night_switch, "field 'mNightSwitchTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_post_share, "field 'mSharePostLL' and method 'shareContent'");
    target.mSharePostLL = Utils.castView(view, R.id.share_post_share, "field 'mSharePostLL'", LinearLayout.class);
    viewSharePost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_font, "field 'mTextFontLL' and method 'shareContent'");
    target.mTextFontLL = Utils.castView(view, R.id.text_font, "field 'mTextFontLL'", LinearLayout.class);
    viewTextFont = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_report, "field 'mArticleReport' and method 'shareContent'");
    target.mArticleReport = Utils.castView(view, R.id.article_report, "field 'mArticleReport'", LinearLayout.class);
    viewArticleReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareContent(v);
      }
    });
    // These icon and label pairs carry no listeners; they exist so setNightMode can swap drawables
    // and text colors.
    target.postShareIv = Utils.findRequiredViewAsType(source, R.id.iv_share_post_share, "field 'postShareIv'", ImageView.class);
    target.postShareTv = Utils.findRequiredViewAsType(source, R.id.tv_share_post_share, "field 'postShareTv'", TextView.class);
    target.wechatIv = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'wechatIv'", ImageView.class);
    target.wechatTv = Utils.findRequiredViewAsType(source, R.id.tv_share_wechat, "field 'wechatTv'", TextView.class);
    target.circleIv = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'circleIv'", ImageView.class);
    target.circleTv = Utils.findRequiredViewAsType(source, R.id.tv_share_circle, "field 'circleTv'", TextView.class);
    target.qqIv = Utils.findRequiredViewAsType(source, R.id.iv_share_qq, "field 'qqIv'", ImageView.class);
    target.qqTv = Utils.findRequiredViewAsType(source, R.id.tv_share_qq, "field 'qqTv'", TextView.class);
    target.qzonIv = Utils.findRequiredViewAsType(source, R.id.iv_share_qzone, "field 'qzonIv'", ImageView.class);
    target.qzonTv = Utils.findRequiredViewAsType(source, R.id.tv_share_qzone, "field 'qzonTv'", TextView.class);
    target.weiboIv = Utils.findRequiredViewAsType(source, R.id.iv_share_weibo, "field 'weiboIv'", ImageView.class);
    target.weiboTv = Utils.findRequiredViewAsType(source, R.id.tv_share_weibo, "field 'weiboTv'", TextView.class);
    target.dingDingIv = Utils.findRequiredViewAsType(source, R.id.iv_share_dingding, "field 'dingDingIv'", ImageView.class);
    target.dingDingTv = Utils.findRequiredViewAsType(source, R.id.tv_share_dingding, "field 'dingDingTv'", TextView.class);
    target.screenShotIv = Utils.findRequiredViewAsType(source, R.id.iv_share_screen_shot, "field 'screenShotIv'", ImageView.class);
    target.screenShotTv = Utils.findRequiredViewAsType(source, R.id.tv_share_screen_shot, "field 'screenShotTv'", TextView.class);
    target.copyLinkIv = Utils.findRequiredViewAsType(source, R.id.iv_share_copy_link, "field 'copyLinkIv'", ImageView.class);
    target.copyLinkTv = Utils.findRequiredViewAsType(source, R.id.tv_share_copy_link, "field 'copyLinkTv'", TextView.class);
    target.articleReportIv = Utils.findRequiredViewAsType(source, R.id.iv_article_report, "field 'articleReportIv'", ImageView.class);
    target.articleReporTv = Utils.findRequiredViewAsType(source, R.id.tv_article_report, "field 'articleReporTv'", TextView.class);
    target.discloseIv = Utils.findRequiredViewAsType(source, R.id.iv_disclose, "field 'discloseIv'", ImageView.class);
    target.discloseTv = Utils.findRequiredViewAsType(source, R.id.tv_disclose, "field 'discloseTv'", TextView.class);
    target.blurIv = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'blurIv'", ImageView.class);
    // The copy-link, disclose and night-switch containers have no target field; they are looked up
    // only to attach listeners and are held solely in this class.
    view = Utils.findRequiredView(source, R.id.share_copy_link, "method 'shareContent'");
    viewShareCopyLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_disclose, "method 'shareContent'");
    viewDisclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareContent(v);
      }
    });
    // A tap here reaches shareContent, which toggles night mode only when the target's context is
    // an Activity.
    view = Utils.findRequiredView(source, R.id.ll_night_switch, "method 'shareContent'");
    viewNightSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareContent(v);
      }
    });
  }

  /**
   * After this call the target's bound fields are null, so any later call to setNightMode or the
   * visibility setters throws NullPointerException.
   */
  @Override
  public void unbind() {
    NewsDetailMorePop target = this.target;
    // Guards against a double unbind; the second call fails fast here instead of dereferencing
    // fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the state reads as unbound even if a later
    // statement throws.
    this.target = null;

    // The target's view references are released so it no longer holds the inflated tree.
    target.mShareQq = null;
    target.mShareWechat = null;
    target.mShareCircle = null;
    target.mShareWeibo = null;
    target.mShareQzone = null;
    target.mShareDD = null;
    target.mCancel = null;
    target.arcLayout = null;
    target.mShareScreenShotLL = null;
    target.mNightSwitchIv = null;
    target.mNightSwitchTv = null;
    target.mSharePostLL = null;
    target.mTextFontLL = null;
    target.mArticleReport = null;
    target.postShareIv = null;
    target.postShareTv = null;
    target.wechatIv = null;
    target.wechatTv = null;
    target.circleIv = null;
    target.circleTv = null;
    target.qqIv = null;
    target.qqTv = null;
    target.qzonIv = null;
    target.qzonTv = null;
    target.weiboIv = null;
    target.weiboTv = null;
    target.dingDingIv = null;
    target.dingDingTv = null;
    target.screenShotIv = null;
    target.screenShotTv = null;
    target.copyLinkIv = null;
    target.copyLinkTv = null;
    target.articleReportIv = null;
    target.articleReporTv = null;
    target.discloseIv = null;
    target.discloseTv = null;
    target.blurIv = null;

    // Removing each listener stops a stale tap from reaching the now-unbound target; these fields
    // are non-null because the constructor either set all of them or threw.
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareWechat.setOnClickListener(null);
    viewShareWechat = null;
    viewShareCircle.setOnClickListener(null);
    viewShareCircle = null;
    viewShareWeibo.setOnClickListener(null);
    viewShareWeibo = null;
    viewShareQzone.setOnClickListener(null);
    viewShareQzone = null;
    viewShareDingDing.setOnClickListener(null);
    viewShareDingDing = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewShareScreenShot.setOnClickListener(null);
    viewShareScreenShot = null;
    viewSharePost.setOnClickListener(null);
    viewSharePost = null;
    viewTextFont.setOnClickListener(null);
    viewTextFont = null;
    viewArticleReport.setOnClickListener(null);
    viewArticleReport = null;
    viewShareCopyLink.setOnClickListener(null);
    viewShareCopyLink = null;
    viewDisclose.setOnClickListener(null);
    viewDisclose = null;
    viewNightSwitch.setOnClickListener(null);
    viewNightSwitch = null;
  }
}
