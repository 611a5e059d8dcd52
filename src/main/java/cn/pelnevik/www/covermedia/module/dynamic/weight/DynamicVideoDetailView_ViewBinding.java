/*
 * ButterKnife binding for DynamicVideoDetailView: the constructor finds the required
 * DynamicVideoView by id and stores it in player; unbind nulls target and player once and throws
 * IllegalStateException if called again.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.media.exo.DynamicVideoView;

import com.aheading.news.langzhong.R;

public class DynamicVideoDetailView_ViewBinding implements Unbinder {
  private DynamicVideoDetailView target;

  public DynamicVideoDetailView_ViewBinding(DynamicVideoDetailView target, View source) {
    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.weight_dynamic_player, "field 'player'", DynamicVideoView.class);
  }

  @Override
  public void unbind() {
    DynamicVideoDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
  }
}
