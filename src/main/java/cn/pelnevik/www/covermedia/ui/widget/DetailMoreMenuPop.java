/*
 * Declares the views and click handlers of a menu with font-size choices, a cancel button and a
 * theme switch. ButterKnife fills the fields and routes the clicks to the abstract methods, which
 * subclasses implement.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

public abstract class DetailMoreMenuPop {
    /**
     * Fields are package-private because the binding class in this package assigns them directly.
     */
    @BindView(com.aheading.news.langzhong.R.id.small)
    TextView mSmall;

    @BindView(com.aheading.news.langzhong.R.id.middle)

            TextView mMiddle;
    @BindView(com.aheading.news.langzhong.R.id.big)
            TextView mBig;
    @BindView(com.aheading.news.langzhong.R.id.cancel)
            TextView mCancel;
    @BindView(com.aheading.news.langzhong.R.id.theme_mode)
            TextView mThemeMode;
    @BindView(com.aheading.news.langzhong.R.id.theme_switch)
            SwitchCompat mThemeSwitch;
    @BindView(com.aheading.news.langzhong.R.id.divider2)
            View mDivider2;
    @BindView(com.aheading.news.langzhong.R.id.root)
            View mRoot;
    @BindView(com.aheading.news.langzhong.R.id.divider3)
            View mDivider3;
    @BindView(com.aheading.news.langzhong.R.id.font_size)
            TextView mFontSize;

    /**
     * One handler serves all three size buttons; the clicked view is passed in, so an
     * implementation can tell them apart by id.
     */
    @OnClick({com.aheading.news.langzhong.R.id.small, com.aheading.news.langzhong.R.id.big, com.aheading.news.langzhong.R.id.middle})
    abstract void changeFontSize(View view);

    @OnClick(com.aheading.news.langzhong.R.id.cancel)
    abstract void cancel();
}
