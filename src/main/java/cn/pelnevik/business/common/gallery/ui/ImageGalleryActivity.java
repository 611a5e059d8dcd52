/*
 * Shows a swipeable pager of image URLs passed in through the launching Intent, with a page
 * counter and a download button. initViews reads the "DATA" array, the "POS" start index, the
 * "FROM" flag and an optional page margin. It then builds an ImagePagerAdapter over the URLs and
 * opens the start page, and a page-change listener keeps currentPosition and the counter in step
 * with swipes. download saves the URL at currentPosition, so that field must follow the selected
 * page, and an absent or empty URL array closes the screen at once.
 */
package cn.pelnevik.business.common.gallery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.business.common.AnimRes;
import app.core.business.common.DimenRes;
import app.res2.LayoutRes;
import app.core.business.common.R2;
import app.core.business.common.gallery.adapter.ImagePagerAdapter;
import app.image.save.ImageSaver;
import app.common.base.BaseActivity;
import app.common.util.StatusBarUtils;

public class ImageGalleryActivity extends BaseActivity {

    @BindView(R2.id.viewPager)
    public ViewPager        mViewPager;

    @BindView(R2.id.pageNumber)
    public TextView         mPageNumber;

    protected String[]              imageUrls;

    protected int                   currentPosition;

    protected ImagePagerAdapter     pagerAdapter;

    protected int                   fromSource          ;// 1 关闭时淡出，2 不显示页码

    /**
     * Saves the image of the page now shown; the bounds check skips the call when no URLs were
     * loaded or the index is past the array's end.
     */
    @OnClick(R2.id.download)
    void download() {
        if (imageUrls != null && currentPosition < imageUrls.length) {
            ImageSaver.saveImage(this, imageUrls[currentPosition]);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition comes after super.finish so the fade takes the place of the
        // default exit animation for this closing activity.
        if (fromSource == 1) {
            // 关闭时使用淡出
            overridePendingTransition(AnimRes.com_fadein, AnimRes.com_fadeout);
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.com_act_image_gallery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the base class reads false during its own setup.
        initEnabled = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();

        imageUrls = intent.getStringArrayExtra("DATA");
        currentPosition = intent.getIntExtra("POS", 0); // 查看图片的默认位置
        fromSource      = intent.getIntExtra("FROM", 0);

        if (imageUrls == null || imageUrls.length == 0) {
            finish();
            return;
        }

        if (currentPosition > imageUrls.length) {
            currentPosition = 0;
        }

        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(imageUrls);

        // A positive "img_gallery_page_margin" extra sets the gap between pages in pixels; zero, a
        // negative value or a missing extra falls back to 3 pixels.
        int marginPixels = intent.getIntExtra("img_gallery_page_margin", 0);
        if (marginPixels > 0) {
            mViewPager.setPageMargin(marginPixels);
        } else {
            mViewPager.setPageMargin(3);
        }

        mViewPager.setAdapter(pagerAdapter);
        if (fromSource == 2) {
            mPageNumber.setVisibility(View.GONE);
        } else {
            mPageNumber.setVisibility(View.VISIBLE);
        }
        // The listener is added only after setCurrentItem, so the start page never reaches
        // onPageSelected, and the counter is set here instead.
        mPageNumber.setText(buildPageText(currentPosition, pagerAdapter.getCount()));
        mViewPager.setCurrentItem(currentPosition);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeping currentPosition in step lets download save the page the user is looking
                // at.
                currentPosition = i;
                mPageNumber.setText(buildPageText(i, pagerAdapter.getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void setStatusBarColor(int i) {
        // Leaves the window alone where StatusBarUtils reports no support; otherwise the root view
        // stops fitting system windows and the status bar turns translucent with the dark-theme
        // flag off, and the argument i is not used.
        if (!StatusBarUtils.isSupported()) {
            return;
        }
        StatusBarUtils.setRootViewFitsSystemWindows(this, false);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkTheme(this, false);
    }

    /**
     * 新闻页面构建页码文本
     *
     * @param currentPager 当前页码
     * @param totalPage    总页数
     */
    public SpannableStringBuilder buildPageText(int currentPager, int totalPage) {

        // Example: currentPager 0 and totalPage 5 give "1/5" with length1 1, so [0,1) gets the
        // current-page size and [1,3) the total-page size.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        int    current = currentPager + 1;
        String number1 = current + "";
        builder.append(number1);

        int    length1 = builder.length();
        String number2 = "/" + totalPage;
        builder.append(number2);
        int    length2 = builder.length();

        builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(DimenRes
                .com_gallary_cur_page_font_size)), 0, length1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new AbsoluteSizeSpan(getResources()
                        .getDimensionPixelSize(DimenRes.com_gallary_total_page_font_size)), length1,
                length2, Spanned
                        .SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
