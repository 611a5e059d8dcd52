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

    public ImagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(String[] urls) {
        this.urls = urls == null ? new String[0] : urls;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new NewsDetailPicFragment();
        Bundle bundle = new Bundle();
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
