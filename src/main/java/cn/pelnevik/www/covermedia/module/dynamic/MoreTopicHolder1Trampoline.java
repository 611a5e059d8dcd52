package cn.pelnevik.www.covermedia.module.dynamic;

import android.view.View;

import k.a.b.a.a;

public class MoreTopicHolder1Trampoline extends a {

  public MoreTopicHolder1Trampoline (Object[] args) {
    super(args);
  }

  @Override
  public Object c(Object[] args) {
    // Forwards the three stored values, in order, to onClickAdvice and returns null.
    DynamicListAdapter$MoreTopicHolder$1.onClickAdvice((DynamicListAdapter$MoreTopicHolder$1)a[0], (View)a[1], (k.a.a.a)a[2]);
    return null;
  }
}
