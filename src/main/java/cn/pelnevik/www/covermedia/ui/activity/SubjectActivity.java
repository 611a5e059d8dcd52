/*
 * Shows a subject page built from a SubjectEntity that refresh fetches with a "getSubjectInfo"
 * post carrying the subject id. On success the entity is stored, the adapter gets the list from
 * buildItemList and the toolbar shows the subject name. The list begins with a header item from
 * resolveKind. After it come either one placeholder item or one row per category, each followed by
 * its news, plus a tab row in some cases. subjectEntity is null until the first successful
 * response, and resolveKind, buildItemList and createCategoryItem all read it; buildShareEntity
 * checks it for null first.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import cn.pelnevik.lib.views.view.AuxViewManager;
import android.text.TextUtils;

import butterknife.BindView;

import app.common.util.StatusBarUtils;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.www.covermedia.data.entity.CategoryEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.SubjectEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.SubjectAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubjectActivity extends NewsSubjectActivity {
    @BindView(R.id.title_bar)
    CoverToolBarLayout mToolBarLayout;
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView mRecyclerView;
    SubjectEntity subjectEntity;

    @Override
    protected void loadMore() {
        mySuperRecyclerView.loadMoreComplete();
    }

    @Override
    protected void refresh() {
        // The progress view shown here is removed again in onFinish.
        AuxViewManager.getInstance().showProgress(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("subject_id", subjectItem.getSubject_id());
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(true);
        }

        HttpUtil.getInstance().postData("getSubjectInfo", params, SubjectEntity.class, new HttpResultObserver<HttpResultEntity<SubjectEntity>>() {
            @Override
            protected void onFinish() {
                super.onFinish();
                if (mRecyclerView != null) {
                    mRecyclerView.setRefreshing(false);
                }
                AuxViewManager.getInstance().removeProgressView(SubjectActivity.this);
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);

            }

            @Override
            protected void onSuccess(HttpResultEntity<SubjectEntity> entity) {
                super.onSuccess(entity);
                // Results that arrive while the activity is finishing are ignored, so the adapter
                // and title are not touched.
                if (isFinishing()) {
                    return;
                }
                // A null response or null object leaves the earlier subjectEntity and list in
                // place.
                if (entity == null || entity.getObject() == null) {
                    return;
                }
                // The entity must be stored before buildItemList runs, because that method and
                // resolveKind read it.
                subjectEntity = entity.getObject();
                subjectAdapter.setData(buildItemList());
                mToolBarLayout.setMyTitle(subjectEntity.getSubject_name());

            }
        });

    }

    /**
     * Builds the header item from the loaded subject. Its kind is 101 when the subject item's flag
     * is 30 and 102 for any other flag; for example, flag 30 gives 101 and flag 5 gives 102.
     */
    protected NewsListItemEntity resolveKind() {
        NewsListItemEntity entity = new NewsListItemEntity();
        entity.setKind(subjectItem.getFlag() == 30 ? 101 : 102);
        entity.setSubject_id(subjectEntity.getSubject_id());
        entity.setSubscribed(subjectEntity.is_subscribe());
        entity.setBig_img(subjectEntity.getBig_img());
        entity.setFlag(subjectItem.getFlag());
        entity.setChannel_type(subjectEntity.getChannle_type());
        entity.setSubject_name(subjectEntity.getSubject_name());
        entity.setShare_url(subjectEntity.getShare_url());
        entity.setShare_title(subjectEntity.getShare_title());
        entity.setSubject_desc(subjectEntity.getSubject_desc());
        return entity;

    }

    @Override
    protected SocialShareEntity buildShareEntity() {
        // Before the first successful load there is nothing to share, so this returns null.
        if(subjectEntity==null){
            return null;
        }
        SocialShareEntity socialShareEntity = new SocialShareEntity(subjectEntity.getShare_url(), subjectEntity.getShare_img(), subjectEntity.getShare_title(), subjectEntity.getSubject_desc(), subjectEntity.getSubject_id());
        socialShareEntity.mPicUrlPoster=subjectEntity.getBig_img();
        // The poster title uses the description when it is not empty and the subject name
        // otherwise. For example, an empty description with the name "X" gives "X".
        socialShareEntity.mTitlePoster=!TextUtils.isEmpty(subjectEntity.getSubject_desc())?subjectEntity.getSubject_desc(): subjectEntity.getSubject_name();
        return socialShareEntity;
    }


    @Override
    protected void initAdapter() {
        subjectAdapter = new SubjectAdapter(mRecyclerView, this, this);
    }

    protected List<NewsListItemEntity> buildItemList() {
        List<NewsListItemEntity> list = new ArrayList<>();
        list.add(resolveKind());
        // When the subject has no categories, the list is the header plus one placeholder item
        // with id -1 and kind -10004.
        if (EmptyUtils.isListEmpty(subjectEntity.getList())) {
            NewsListItemEntity entity = new NewsListItemEntity(-1L);
            entity.setKind(-10004);
            list.add(entity);

        } else {
            List<SubjectAdapter.SubjectTag> subjectTags = new ArrayList<>();
            for (CategoryEntity category : subjectEntity.getList()) {
                NewsListItemEntity entity = createCategoryItem(category);
                // The tags are used only with the tab row (kind 116) that goes in at index 1 below, so
                // each category row ends up one after list.size(). Example: header at 0, tab row at
                // 1, category A at 2 with news at 3 and 4, category B at 5.
                subjectTags.add(new SubjectAdapter.SubjectTag(list.size() + 1, category.getCategory_name()));
                list.add(entity);
                // The category's news items go straight after its category row, so each category's
                // row and news stay together in the list.
                if(!EmptyUtils.isListEmpty(category.getNews())){
                    list.addAll(category.getNews());
                }

            }
            if (!EmptyUtils.isListEmpty(subjectTags)) {
                // Only when kind is 1: a tab row (kind 116) goes in at index 1 and the tags reach
                // the adapter.
                if(subjectEntity.getKind()==1){
                    NewsListItemEntity tabEntity = new NewsListItemEntity();
                    tabEntity.setKind(116);
                    // The cast relies on initAdapter having created a SubjectAdapter.
                    list.add(1,tabEntity);
                    ((SubjectAdapter) subjectAdapter).setSubjectTags(subjectTags);
                }

            }
        }
        return list;
    }

    /**
     * A category row has kind -30. It stores the category id in the news_id field and copies the
     * subject id from the loaded subject.
     */
    protected NewsListItemEntity createCategoryItem(CategoryEntity category) {
        NewsListItemEntity entity = new NewsListItemEntity();
        entity.setKind(-30);
        entity.setSubject_name(category.getCategory_name());
        entity.setSubject_id(subjectEntity.getSubject_id());
        entity.setNews_id(category.getCategory_id());
        entity.setIs_fold(category.getIs_fold());
        return entity;
    }

    @Override
    protected void initParams() {
        super.initParams();
        HashMap<String, Object> params = new HashMap<>();
        // newsId is added only when the subject item's news id is positive and its from value is
        // 10000.
        params.put("channelId", ChannelSession.getInstance().getCurrentChannel());
        params.put("subjectId", subjectItem.getSubject_id());
        if(subjectItem.getNews_id()>0&&subjectItem.getFrom()== 10000){
            params.put("newsId", subjectItem.getNews_id());
        }
        // The open-topic event is recorded against the place that RecordManager maps from the
        // current channel id.
        RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.OPEN_TOPIC, params);

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Load-more is turned off because loadMore has nothing further to fetch.
        mRecyclerView.setLoadMore(false);
        // The adapter's subscribed state is set from the subject item's isHideSubscribe value.
        subjectAdapter.setSubscribed(subjectItem.isHideSubscribe());
    }

    @Override
    protected void setStatusBarColor(int color) {
        // Stops at once if the status bar cannot be changed. Otherwise the root view stops fitting
        // system windows and the status bar is made translucent. The given color is applied only
        // when setStatusBarDarkTheme returns false.
        if(!StatusBarUtils.canChangeStatusBar()){
            return;
        }
        StatusBarUtils.setRootViewFitsSystemWindows(this,false);
        StatusBarUtils.setTranslucentStatus(this);
        if(!StatusBarUtils.setStatusBarDarkTheme(this,false)){
            StatusBarUtils.setStatusBarColor(this,color);
        }

    }
}
