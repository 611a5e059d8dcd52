/*
 * A screen that only gives BaseActivity the activity_my_income layout and adds no behavior of its
 * own.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import com.aheading.news.langzhong.R;

public class MyIncomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_income;
    }
}
