/*
 * Grid holder exposing only a background view and an effect view.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.view.View;

import butterknife.BindView;

import com.aheading.news.langzhong.R;

public class RoleHolder extends GridViewHolder {
  @BindView(R.id.item_bg)
  View itemBg;
  @BindView(R.id.view_effect)
  View viewEffect;
}
