/*
 * Displays a pager of mixed images and videos, with one fragment built for each
 * MediaGalleryEntity. start packs the entity array and start index into an Intent, optionally with
 * a shared-element transition, and initParams reads them back. initViews then builds the fragment
 * list, a MediaPagerAdapter over it and the page counter. currentFragment tracks the page in view:
 * onPageSelected pauses the video on the page left and resumes the one reached, and onBackPressed
 * uses it to leave full-screen video before closing. The adapter replaces entries in the fragments
 * list and currentFragment when the fragment manager restores pages.
 */
package cn.pelnevik.business.common.gallery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.business.common.gallery.data.MediaGalleryEntity;

import app.core.business.common.DimenRes;
import app.res2.LayoutRes;
import app.core.business.common.R2;
import app.common.base.BaseActivity;
import app.common.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻查看大图界面
 */
public class MediaGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R2.id.viewPager)
    public ViewPager viewPager;

    @BindView(R2.id.pageNumber)
    public TextView pageNumberView;

    protected Fragment currentFragment;

    protected List<Fragment> fragments = new ArrayList<>();

    protected MediaGalleryEntity[] mediaEntities;

    protected int currentPosition;

    /**
     * The shared-element animation runs only when a view is given, it has a non-empty transition
     * name and context is an Activity, since makeSceneTransitionAnimation needs an Activity. In
     * every other case the screen opens with the default transition.
     */
    public static void start(Context context, View view, int pageIndex, MediaGalleryEntity[] mediaEntities) {
        Intent intent = new Intent(context, MediaGalleryActivity.class);
        intent.putExtra("arg_data", mediaEntities);
        intent.putExtra("arg_pos", pageIndex);

        if (view == null) {
            context.startActivity(intent);
        } else {
            String transfer = ViewCompat.getTransitionName(view);
            if (context instanceof Activity && !TextUtils.isEmpty(transfer)) {
                // 执行转场动画
                Pair<View, String> imgPair = new Pair<>(view, transfer);
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imgPair);
                context.startActivity(intent, optionsCompat.toBundle());
            } else {
                context.startActivity(intent);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.com_activity_media_gallery;
    }

    @OnClick(R2.id.img_title_back)
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When the page in view is a video in full-screen mode, back only leaves full screen and
        // keeps the gallery open; a later back then closes it.
        if (currentFragment instanceof MediaGalleryVideoFragment) {
            MediaGalleryVideoFragment videoFragment = (MediaGalleryVideoFragment) currentFragment;
            if (videoFragment.isFullScreen()) {
                videoFragment.exitFullScreen();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Only reads the extras; initViews relies on these fields having been set first.
        mediaEntities = (MediaGalleryEntity[]) getIntent().getSerializableExtra("arg_data");
        currentPosition = getIntent().getIntExtra("arg_pos", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (mediaEntities == null) {
            finish();
            return;
        }

        // An index outside 0 to length-1 falls back to the first page: with 3 entities, both 3 and
        // -1 become 0.
        if ((currentPosition >= mediaEntities.length) || currentPosition < 0) {
            currentPosition = 0;
        }

        pageNumberView.setText(buildPageText(currentPosition, mediaEntities.length));
        for (MediaGalleryEntity mediaEntity : mediaEntities) {
            Fragment fragment;
            Bundle bundle = new Bundle();
            // Type 2 gets a video fragment holding the whole entity; any other type gets a picture
            // fragment with just the URL and mode 0, in which a single tap closes the gallery.
            if (mediaEntity.getType() == 2) {
                fragment = new MediaGalleryVideoFragment();
                bundle.putSerializable("data", mediaEntity);
            } else {
                fragment = new NewsDetailPicFragment();
                bundle.putString("pic", mediaEntity.getUrl());
                bundle.putInt("mode", 0);
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        MediaPagerAdapter adapter = new MediaPagerAdapter(getSupportFragmentManager());

        int marginPixels = 3;
        viewPager.setPageMargin(marginPixels);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        // Set here because the listener added on the next line does not see this first selection.
        currentFragment = fragments.get(currentPosition);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void setStatusBarColor(int i) {
        if (!StatusBarUtils.isSupported()) {
            return;
        }
        StatusBarUtils.setRootViewFitsSystemWindows(this, false);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkTheme(this, false);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {
        currentPosition = i;
        pageNumberView.setText(buildPageText(i, mediaEntities.length));
        // Pausing the page left before currentFragment moves, then resuming the new one, stops the
        // old video from playing on: moving from a video at 1 to a video at 2 pauses 1 and resumes
        // 2.
        if (currentFragment instanceof MediaGalleryVideoFragment) {
            ((MediaGalleryVideoFragment)currentFragment).pauseVideo();
        }

        currentFragment = fragments.get(i);
        if (currentFragment instanceof MediaGalleryVideoFragment) {
            ((MediaGalleryVideoFragment)currentFragment).resumeVideo();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 新闻页面构建页码文本
     *
     * @param currentPager 当前页码
     * @param totalPage    总页数
     */
    public SpannableStringBuilder buildPageText(int currentPager, int totalPage) {

        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Example: currentPager 2 and totalPage 10 give "3/10" with length1 1, so "3" gets the
        // current-page size and "/10", indices 1 to 4, the total-page size.
        int    current = currentPager + 1;
        String number1 = String.valueOf(current);
        builder.append(number1);

        int    length1 = builder.length();
        builder.append("/").append(String.valueOf(totalPage));

        builder.setSpan(new AbsoluteSizeSpan(getResources()
                        .getDimensionPixelSize(DimenRes.com_gallary_cur_page_font_size)), 0, length1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.setSpan(new AbsoluteSizeSpan(getResources()
                        .getDimensionPixelSize(DimenRes.com_gallary_total_page_font_size)), length1,
                builder.length(), Spanned
                        .SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }


    /**
     * Serves the fragments built in initViews by index, while its count comes from mediaEntities,
     * so the two must stay the same length.
     */
    public class MediaPagerAdapter extends FragmentStatePagerAdapter {
        public MediaPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment returned can differ from the list entry when the manager restored it
            // from saved state instead of asking getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            Fragment previous = fragments.get(position);
            if (previous != fragment) {
                // A page restored by the fragment manager replaces the one built in initViews.
                if (currentFragment == previous) {
                    currentFragment = fragment;
                }
                // Storing the live instance means later getItem and onPageSelected lookups return
                // it rather than the unattached original.
                fragments.set(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mediaEntities.length;
        }
    }
}
