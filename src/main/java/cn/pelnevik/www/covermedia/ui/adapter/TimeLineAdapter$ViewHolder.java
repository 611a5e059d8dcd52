package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aheading.news.langzhong.R;

class TimeLineAdapter$ViewHolder {
  @BindView(R.id.timeline)
  View mTimeline;
  /**
   * The time and title ids come from the app's R class.
   */
  @BindView(R.id.time)
  TextView mTime;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.content)
  TextView mContent;
}
