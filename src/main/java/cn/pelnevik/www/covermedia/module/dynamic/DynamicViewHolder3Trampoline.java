package cn.pelnevik.www.covermedia.module.dynamic;

import android.view.View;

import k.a.b.a.a;

public class DynamicViewHolder3Trampoline extends a {

  public DynamicViewHolder3Trampoline (Object[] args) {
    super(args);
  }

  @Override
  public Object c(Object[] args) {
    // Forwards the three stored values, in order, to onClickAdvice and returns null.
    DynamicListAdapter$DynamicViewHolder$3.onClickAdvice((DynamicListAdapter$DynamicViewHolder$3)a[0], (View)a[1], (k.a.a.a)a[2]);
    return null;
  }
}
