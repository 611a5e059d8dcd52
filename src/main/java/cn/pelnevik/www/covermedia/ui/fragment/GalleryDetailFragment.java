/*
 * Shows a news gallery as a swipeable pager of images with a title, a page indicator and per-page
 * text, and keeps the toolbar's follow item and the reply count in step with data arriving on the
 * event bus. onViewCreated wires the pager and calls loadData, and a later NewsDetailEvent reaches
 * onEvent, which stores newsDetail and runs showDetail on the main thread to fill the adapter and
 * labels. currentPosition is set on each page change and restored by showDetail, so a reload keeps
 * the current page. setUserVisibleHint and onResume each record a detail-page view with the same
 * extras.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.CommentList;
import cn.pelnevik.www.covermedia.data.entity.DynamicInfo;
import cn.pelnevik.www.covermedia.data.entity.NewsDetail;
import cn.pelnevik.www.covermedia.event.CommentEvent;
import cn.pelnevik.www.covermedia.event.NewsDetailEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper.CommentPostCallback;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.DragLayout;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.Logger;

import com.aheading.news.langzhong.R;

import app.core.business.common.gallery.adapter.ImagePagerAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GalleryDetailFragment extends BaseNewsDetailFragment {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.dscPageNumber)
    TextView mDscPageNumber;
    @BindView(R.id.text)
    TextView mText;
    @BindView(R.id.layout)
    DragLayout mDragLayout;
    @BindView(R.id.gallery_toolbar)
    CoverToolBarLayout mToolBarLayout;

    ImagePagerAdapter galleryAdapter;
    private int currentPosition = 0;
    /**
     * Largest height the drag layout has reported across page changes; starting at
     * Integer.MIN_VALUE makes the first Math.max take the measured value, and afterwards the
     * minimum height only grows, e.g. pages reporting 300 then 200 leave it at 300.
     */
    private int maxPageHeight = Integer.MIN_VALUE;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_gallery_detail_fragment;
    }


    @Override
    public void onViewCreated(View view) {
        mToolBarLayout.setTitleBarBackgroundColor(getResources().getColor(R.color.transparent));
        mToolBarLayout.setNavigationIcon(R.mipmap.ic_back_white_gallery);
        mToolBarLayout.getTextViewTitle().setTextColor(Color.parseColor("#ffffff"));
        activity.getCommentBar().setTheme(1);
        mToolBarLayout.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != activity) {
                    activity.onBackPressed();
                }
            }
        });
        mToolBarLayout.setMenuItemRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMore();
            }
        });
        new CommentPostCallback() {
            @Override
            protected void onSuccess(HttpResultEntity<Comment> data) {
                if (data != null && data.getObject() != null) {
                    Comment comment = data.getObject();
                }
                super.onSuccess(data);
            }
        };
        // The adapter starts empty and is filled by showDetail once a NewsDetailEvent arrives; the
        // labels stay unset until then.
        galleryAdapter = new ImagePagerAdapter(getFragmentManager());
        mViewPager.setAdapter(galleryAdapter);
        int pageMargin = (int) DisplayUtils.dpToPxByApp(15f);
        mViewPager.setPageMargin(pageMargin);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Only the first page turns on the activity's image play flag, and currentPosition
                // is stored before the null check so showDetail can restore this page later.
                activity.mImagePlayEnabled = (position == 0);
                currentPosition = position;
                if (galleryAdapter == null) return;
                // post defers the height read and label updates until after this page-change
                // callback returns on the main thread.
                mDragLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        maxPageHeight = Math.max(maxPageHeight, mDragLayout.getMaxHeight());
                        mDragLayout.setMinimumHeight(maxPageHeight);
                        Logger.logError("HEIGHT", "" + (maxPageHeight));
                        mTitle.setText(galleryAdapter.getTitle());
                        // position is zero-based and is passed with the adapter's page count to
                        // the inherited indicator builder.
                        mDscPageNumber.setText(buildPageIndicator(position, galleryAdapter.getCount()));
                        mText.setText(galleryAdapter.getText(position));
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        loadData();
        ScoreTaskManager.getInstance().onNewsDetail();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentEvent event) {
        // Only code 101 events for this same news item pass; any other code or a different news id
        // returns before dynamicInfo is touched.
        if (event.event_code != 101) {
            return;
        } else {
            if (event.news_id != newsItem.getNews_id()) return;
        }
        if (dynamicInfo == null) dynamicInfo = new DynamicInfo();
        // event.data is treated as a CommentList and its total is cast to int; a null payload
        // leaves reply_count unchanged but onReplyCountChanged still runs.
        if (event.data != null) dynamicInfo.reply_count = (int) ((CommentList) event.data).total;
        onReplyCountChanged();
    }

    @Override
    protected void onReplyCountChanged() {
        super.onReplyCountChanged();
        // After the base class handles the new count, the activity receives the same dynamicInfo
        // object.
        activity.setDynamicInfo(dynamicInfo);
    }

    @Override
    protected void onSubscribeChanged(boolean isSubscribed) {
        mToolBarLayout.setMenuItemLeftImage(isSubscribed ? R.mipmap.rmt_ic_followed : R.mipmap.rmt_ic_unfollowed);
    }

    /**
     * imgs_url is split on semicolons, so "a.jpg;b.jpg" gives two entries, and an empty or null
     * value leaves imgs null. The labels are set here directly because setCurrentItem to the page
     * already selected does not fire onPageSelected. onViewReady runs even when the adapter is
     * null.
     */
    public void showDetail(NewsDetail data) {
        if (galleryAdapter != null) {
            String[] imgs = null;
            if (!TextUtils.isEmpty(data.imgs_url)) {
                imgs = data.imgs_url.split(";");
            }
            galleryAdapter.setContent(data.content, imgs);
            galleryAdapter.setTitle(data.news_title);
            galleryAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(currentPosition);
            mTitle.setText(galleryAdapter.getTitle());
            mDscPageNumber.setText(buildPageIndicator(currentPosition, galleryAdapter.getCount()));
            mText.setText(galleryAdapter.getText(currentPosition));
        }
        onViewReady();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading view is shown before the view exists; onEvent removes it through
        // hideStatusViews when data or an error arrives.
        showLoading();
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.NEWS_DETAIL;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records only when the fragment becomes visible while already resumed and with a news
        // item; onResume records separately, so both paths can record a view.
        if (isVisibleToUser && isResumed() && newsItem != null) {
            RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("newsId", newsItem.getNews_id());
            extras.put("channelId", ChannelSession.getInstance().getCurrentChannel());

            // The from value is 3 when the channel session is ready, 2 for a related-news route,
            // and 1 otherwise. onResume uses the same rule, so keep both in step.
            Object from;

            if (ChannelSession.getInstance().isReady()) {
                from = 3;
            } else {
                if (newsItem.getFromForTopicAndCover() == RecordManager.NewsDetailRoute.NEWS_RELATIVE.ordinal()) {
                    from = 2;
                } else {
                    from = 1;
                }
            }
            extras.put("from", from);
            // extraData is added only for the channel that equals this literal.
            if ("推荐".equals(newsItem.getChannel())) {
                extras.put("extraData", newsItem.getExtra_data());
            }

            RecordManager.recordWithOps(where, RecordManager.Action.SHOW_NEWS_DETAILS_PAGE, extras);
            activity.getCommentBar().setTheme(1);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
        HashMap<String, Object> extras = new HashMap<>();
        // Unlike setUserVisibleHint this reads newsItem with no null check, so newsItem must be
        // set before the fragment resumes.
        extras.put("newsId", newsItem.getNews_id());
        extras.put("channelId", ChannelSession.getInstance().getCurrentChannel());
        extras.put("from",
                ChannelSession.getInstance().isReady() ? 3
                : newsItem.getFromForTopicAndCover() == RecordManager.NewsDetailRoute.NEWS_RELATIVE.ordinal() ? 2 : 1);
        if ("推荐".equals(newsItem.getChannel())) {
            extras.put("extraData", newsItem.getExtra_data());
        }
        RecordManager.recordWithOps(where, RecordManager.Action.SHOW_NEWS_DETAILS_PAGE, extras);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewsDetailEvent event) {
        hideStatusViews();
        // Code 6 with a payload stores and shows a fresh NewsDetail; any other code reshows the
        // detail already held, and with none held the error view gets the event's message or an
        // empty string. The activity then receives newsDetail, which may still be null.
        if (event.event_code == 6) {
            if (event.data != null) {
                newsDetail = (NewsDetail) event.data;
                // ShowDetailTask shows event.data itself rather than reading the newsDetail field
                // when it runs.
                activity.runOnUiThread(new ShowDetailTask(this, event));
            }
        } else if (newsDetail != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDetail(newsDetail);
                }
            });
        } else {
            showError(!TextUtils.isEmpty(event.msg) ? event.msg : "");
        }
        activity.setNewsDetail(newsDetail);
        // Runs later on the main thread and reads dynamicInfo then: a subject with a non-negative
        // id and type 10 gets its name as the title and a follow toggle whose icon follows
        // isSubscribed; otherwise the title is cleared and the left item hidden.
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (dynamicInfo != null && dynamicInfo.sub_info != null && dynamicInfo.sub_info.getSubject_id() >= 0 && dynamicInfo.sub_info.getSubject_type() == 10) {
                    mToolBarLayout.setMyTitle(dynamicInfo.sub_info.getSubject_name());
                    onSubscribeChanged(dynamicInfo.sub_info.isSubscribed());
                    mToolBarLayout.setMenuItemLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggleFollow();
                        }
                    });
                } else {
                    mToolBarLayout.setMyTitle("");
                    mToolBarLayout.setLeftVisible(false);
                }
            }
        });
    }

    /**
     * Shows the detail that came with the event, on the main thread.
     */
    static class ShowDetailTask implements Runnable {
        final GalleryDetailFragment fragment;
        final NewsDetailEvent event;

        ShowDetailTask(GalleryDetailFragment fragment, NewsDetailEvent event) {
            this.fragment = fragment;
            this.event = event;
        }

        @Override
        public void run() {
            fragment.showDetail((NewsDetail) event.data);
        }
    }
}
