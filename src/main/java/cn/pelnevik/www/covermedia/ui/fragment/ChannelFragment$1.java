package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.Intent;

import cn.pelnevik.lib.common.aop.SingleClick;
import cn.pelnevik.lib.common.aop.SingleClickAspect;
import cn.pelnevik.www.covermedia.ui.activity.NewSearchActivity;
import cn.pelnevik.www.covermedia.ui.view.AutoVerticalScroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Hot-word click listener. The click goes through SingleClickAspect, and openSearchFromHint does
 * the work.
 */
class ChannelFragment$1 implements AutoVerticalScroller.OnTextClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;
    final ChannelFragment fragment;

    static {
        initJoinPoints();
    }

    ChannelFragment$1(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ChannelFragment.java", ChannelFragment$1.class);
        // The name and parameter strings must match onMyClickListener exactly.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMyClickListener", "cn.pelnevik.www.covermedia.ui.fragment.ChannelFragment$1", "int:java.lang.String", "position:title", "", "void"), 229);
    }

    static final void openSearchFromHint(ChannelFragment$1 listener, int position, String title, JoinPoint joinPoint) {
        // When the list does not roll, the clicked title is ignored and the static word is passed
        // instead.
        String savedHintWord = !listener.fragment.hotSearchRolling ? listener.fragment.hotSearchWord : title;
        listener.fragment.startActivity(new Intent(listener.fragment.getContext(), NewSearchActivity.class).putExtra("hintHotKeyWord", savedHintWord));
    }

    @SingleClick
    @Override
    public void onMyClickListener(int position, String title) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, Conversions.intObject(position), title);
        SingleClickAspect.aspectOf().aroundJoinPoint(new ChannelFragmentInvoker(new Object[]{this, Conversions.intObject(position), title, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
