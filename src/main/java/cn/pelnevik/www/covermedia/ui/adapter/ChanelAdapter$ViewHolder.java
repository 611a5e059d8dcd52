/*
 * Holds the description text and the toggle switch of one channel row, filled in by its view
 * binding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.aheading.news.langzhong.R;

class ChanelAdapter$ViewHolder {
  @BindView(R.id.hot_dsc)
  TextView hotDsc;

  @BindView(R.id.hot_sw)
  SwitchCompat hotSw;
}
