/*
 * Base fragment that measures how long a page stays in the foreground and builds the
 * "current/total" page indicator text. onResume records a start time and onPause adds the elapsed
 * span to useTime, so the total counts only resumed periods. reportTimeUse sends a given duration
 * to RecordManager in seconds under the current location. getContext falls back to the application
 * instance, so callers get a context even while detached.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import cn.pelnevik.fuction.player.ctrl.base.ControllerFragment;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.callback.WhereProvider;
import cn.pelnevik.www.covermedia.record.RecordManager;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 各个页面的基类
 */

public abstract class TimedBaseFragment extends ControllerFragment implements WhereProvider {

    private long startTime;
    protected long useTime;

    // 显示页面的位置指示
    public SpannableStringBuilder buildPageIndicator(int currentPosition, int count) {
        // Takes a zero-based position. For (2, 10) it yields "3/10", with the first size span on
        // "3" (0 to 1) and the second on "/10" (1 to 4).
        SpannableStringBuilder indicator = new SpannableStringBuilder();
        int firstLength;
        int secondLength;

        indicator.append(currentPosition + 1 + "");// 当前位置
        firstLength = indicator.length();
        indicator.append("/" + count);
        secondLength = indicator.length();

        // set style
        indicator.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.com_gallary_cur_page_font_size)), 0, firstLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        indicator.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.com_gallary_total_page_font_size)), firstLength, secondLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return indicator;
    }

    @Override
    public Context getContext() {
        Context ctx = super.getContext();
        return ctx == null ? FMApplication.getInstance() : ctx;
    }

    @Override
    protected void setupFakeBar(View fakeBar) {
        //需要用到时继承重写
    }

    public void onPageHidden() {
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds the time since startTime was set in onResume(). The total builds up across repeated
        // onResume/onPause pairs.
        useTime = useTime + System.currentTimeMillis() - startTime;
    }

    protected void reportTimeUse(int type, long timeUse) {
        HashMap<String, Object> args = new HashMap<>();
        // Milliseconds become whole seconds by integer division, so 65400 is sent as 65 and
        // anything under 1000 as 0.
        args.put("time", timeUse / 1000);
        args.put("type", type);
        RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.TIME_USE, args);
    }

    @Override
    public RecordManager.Where getWhere() {
        // Null means no location; subclasses override this to name theirs.
        return null;
    }
}
