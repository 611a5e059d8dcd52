/*
 * Backs an image pager in which page count and page content both come from the urls array. setData
 * swaps the URLs and refreshes the pager. setContent stores URLs together with captions split from
 * one string, and getText looks those captions up by the same index. The title is only held for
 * the caller.
 */
package app.core.business.common.gallery.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.pelnevik.business.common.gallery.ui.NewsDetailPicFragment;

/**
 * One NewsDetailPicFragment page per image URL, in mode 0 (a single tap closes the host).
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    private String[] urls = new String[0];
    /**
     * Captions pair with urls by index, and the two arrays can differ in length.
     */
    private String[] texts = new String[0];
    private String title;

    public ImagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(String[] urls) {
        this.urls = urls == null ? new String[0] : urls;
        notifyDataSetChanged();
    }

    /**
     * Gallery news: the images and their captions, both split on ";" in the same order.
     */
    public void setContent(String content, String[] imgs) {
        this.urls = imgs == null ? new String[0] : imgs;
        this.texts = content == null ? new String[0] : content.split(";");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getText(int position) {
        // An out-of-range position gives "", so content "a;b" with three images leaves page 2
        // without a caption.
        return position >= 0 && position < texts.length ? texts[position] : "";
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new NewsDetailPicFragment();
        Bundle bundle = new Bundle();
        // The position is always below getCount, which is urls.length, so this lookup stays in
        // range.
        bundle.putString("pic", urls[position]);
        bundle.putInt("mode", 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return urls.length;
    }
}
