/*
 * Connects a ChannelFragment to the views of its inflated layout: the constructor looks up each
 * view by id in source, casts it to the type of the matching fragment field and stores it there,
 * and attaches click listeners that forward to fragment methods. The six View fields keep the
 * clickable views so that unbind can detach their listeners later. The constructor runs once the
 * layout exists. unbind may run only once after that, and it clears both the fragment's fields and
 * the listeners.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.lib.views.view.StatusBarHeightView;
import cn.pelnevik.www.covermedia.ui.view.AutoVerticalScrollTextView;
import cn.pelnevik.www.covermedia.ui.view.ChannelSetView;
import cn.pelnevik.www.covermedia.ui.view.SkeletonView;
import cn.pelnevik.www.covermedia.ui.widget.DragView;

import com.aheading.news.langzhong.R;

public class ChannelFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ChannelFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each one is paired with one
   * fragment method wired in the constructor.
   */
  private View viewBoxSearch;

  private View viewWeatherLayout;

  private View viewScore;

  private View viewSearch;

  private View viewScan;

  private View viewImagePlus;

  /**
   * Each lookup goes through Utils.findRequiredView, which throws if source has no view with that
   * id and names the field or method from the description string in the error. castView likewise
   * throws if the view is not of the expected class. A layout missing any of these ids therefore
   * fails here, at bind time, rather than later with a null field.
   */
  public ChannelFragment_ViewBinding(final ChannelFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.discover_viewPager, "field 'viewPager'");
    target.viewPager = Utils.castView(view, R.id.discover_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tab_bar_layout, "field 'topLayout'");
    target.topLayout = Utils.castView(view, R.id.tab_bar_layout, "field 'topLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = Utils.castView(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_all, "field 'allLayout'");
    target.allLayout = Utils.castView(view, R.id.layout_all, "field 'allLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.channelSetView, "field 'channelSetView'");
    target.channelSetView = Utils.castView(view, R.id.channelSetView, "field 'channelSetView'", ChannelSetView.class);
    // This view is both stored in a field and given a click handler, so the description names
    // both; the raw View is also kept in viewImagePlus for unbind.
    view = Utils.findRequiredView(source, R.id.imageView_plus, "field 'imageViewPlus' and method 'setChannel'");
    target.imageViewPlus = Utils.castView(view, R.id.imageView_plus, "field 'imageViewPlus'", ImageView.class);
    viewImagePlus = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so rapid taps
    // call setChannel once. The anonymous class captures the final target, which is why unbind has
    // to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setChannel();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_myTitle, "field 'textViewMyTitle'");
    target.textViewMyTitle = Utils.castView(view, R.id.textView_myTitle, "field 'textViewMyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_red_dot, "field 'imageViewRedDot'");
    target.imageViewRedDot = Utils.castView(view, R.id.imageView_red_dot, "field 'imageViewRedDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.skeletonView, "field 'skeletonView'");
    target.skeletonView = Utils.castView(view, R.id.skeletonView, "field 'skeletonView'", SkeletonView.class);
    view = Utils.findRequiredView(source, R.id.dragView, "field 'dragView'");
    target.dragView = Utils.castView(view, R.id.dragView, "field 'dragView'", DragView.class);
    view = Utils.findRequiredView(source, R.id.top_layout, "field 'top_layout'");
    target.top_layout = Utils.castView(view, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    // The weather area is both a field and a click target that opens gotoWeatherDetail.
    view = Utils.findRequiredView(source, R.id.rl_weather_layout, "field 'weatherLayout' and method 'gotoWeatherDetail'");
    target.weatherLayout = Utils.castView(view, R.id.rl_weather_layout, "field 'weatherLayout'", RelativeLayout.class);
    viewWeatherLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoWeatherDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weather_icon, "field 'weatherImgView'");
    target.weatherImgView = Utils.castView(view, R.id.iv_weather_icon, "field 'weatherImgView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_weather_temp, "field 'weatherTempView'");
    target.weatherTempView = Utils.castView(view, R.id.tv_weather_temp, "field 'weatherTempView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarHeightView'");
    target.statusBarHeightView = Utils.castView(view, R.id.status_bar_view, "field 'statusBarHeightView'", StatusBarHeightView.class);
    // Tapping the search box calls onViewClicked on the fragment.
    view = Utils.findRequiredView(source, R.id.box_search, "field 'boxSearch' and method 'onViewClicked'");
    target.boxSearch = Utils.castView(view, R.id.box_search, "field 'boxSearch'", RelativeLayout.class);
    viewBoxSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_hot_search, "field 'textViewHotSearch'");
    target.textViewHotSearch = Utils.castView(view, R.id.textView_hot_search, "field 'textViewHotSearch'", AutoVerticalScrollTextView.class);
    // tv_score shows the score text through mScoreNumber and is also clickable, leading to
    // gotoScoreTask.
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'mScoreNumber' and method 'gotoScoreTask'");
    target.mScoreNumber = Utils.castView(view, R.id.tv_score, "field 'mScoreNumber'", TextView.class);
    viewScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoScoreTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_hint, "field 'searchHintView'");
    target.searchHintView = Utils.castView(view, R.id.tv_search_hint, "field 'searchHintView'", TextView.class);
    // iv_search and iv_scan have no fragment field. They are looked up only to attach click
    // handlers, and the View is held here only so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'gotoSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'gotoARScan'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoARScan();
      }
    });
  }

  @Override
  public void unbind() {
    ChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.topLayout = null;
    target.tabLayout = null;
    target.allLayout = null;
    target.channelSetView = null;
    target.imageViewPlus = null;
    target.textViewMyTitle = null;
    target.imageViewRedDot = null;
    target.skeletonView = null;
    target.dragView = null;
    target.top_layout = null;
    target.weatherLayout = null;
    target.weatherImgView = null;
    target.weatherTempView = null;
    target.statusBarHeightView = null;
    target.boxSearch = null;
    target.textViewHotSearch = null;
    target.mScoreNumber = null;
    target.searchHintView = null;

    // The listeners are removed through the saved View fields because iv_search and iv_scan have
    // no fragment field to reach them through.
    viewImagePlus.setOnClickListener(null);
    viewImagePlus = null;
    viewWeatherLayout.setOnClickListener(null);
    viewWeatherLayout = null;
    viewBoxSearch.setOnClickListener(null);
    viewBoxSearch = null;
    viewScore.setOnClickListener(null);
    viewScore = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
