/*
 * Binds an event item's views into the holder: image, title views, city, month, subscriber count,
 * background container and background image. unbind releases them. Every lookup is required, so a
 * layout lacking one of these ids throws IllegalStateException at construction.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.ImageNormal;
import cn.pelnevik.www.covermedia.ui.widget.ImageOneOne;
import cn.pelnevik.www.covermedia.ui.widget.TitleInListView;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$EventHolder_ViewBinding implements Unbinder {
    private NewsListRecyclerAdapter.EventHolder target;

    public NewsListRecyclerAdapter$EventHolder_ViewBinding(NewsListRecyclerAdapter.EventHolder eventHolder, View view) {
        this.target = eventHolder;
        // The first lookup uses the imported R and the rest spell out the full class name. Both
        // refer to the same com.aheading.news.langzhong.R ids.
        eventHolder.mImageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'mImageView'", ImageNormal.class);
        eventHolder.mTitleView = Utils.findRequiredViewAsType(view, com.aheading.news.langzhong.R.id.title_view, "field 'mTitleView'", TitleInListView.class);
        eventHolder.mCityTV = Utils.findRequiredViewAsType(view, com.aheading.news.langzhong.R.id.event_city_tv, "field 'mCityTV'", TextView.class);
        eventHolder.mMonthTV = Utils.findRequiredViewAsType(view, com.aheading.news.langzhong.R.id.event_month_tv, "field 'mMonthTV'", TextView.class);
        eventHolder.mNumTV = Utils.findRequiredViewAsType(view, com.aheading.news.langzhong.R.id.subscribe_num_textview, "field 'mNumTV'", TextView.class);
        // The background is typed only as ViewGroup, so any container layout under R.id.bg fits.
        eventHolder.mBg = Utils.findRequiredViewAsType(view, com.aheading.news.langzhong.R.id.bg, "field 'mBg'", ViewGroup.class);
        // A second background, an ImageOneOne view, is bound separately from the ViewGroup above.
        eventHolder.mBgImg = Utils.findRequiredViewAsType(view, com.aheading.news.langzhong.R.id.bg_img_view, "field 'mBgImg'", ImageOneOne.class);
        eventHolder.mTitleLongView = Utils.findRequiredViewAsType(view, com.aheading.news.langzhong.R.id.title_long, "field 'mTitleLongView'", TextView.class);
    }

    /**
     * Nulls all eight fields. Calling it again after target is cleared throws.
     */
    @Override
    public void unbind() {
        NewsListRecyclerAdapter.EventHolder eventHolder = this.target;
        if (eventHolder != null) {
            this.target = null;
            eventHolder.mImageView = null;
            eventHolder.mTitleView = null;
            eventHolder.mCityTV = null;
            eventHolder.mMonthTV = null;
            eventHolder.mNumTV = null;
            eventHolder.mBg = null;
            eventHolder.mBgImg = null;
            eventHolder.mTitleLongView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
