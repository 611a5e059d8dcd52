/*
 * Wires the views of the topic home page layout into the fields of a TopicHomePageActivity, and
 * later detaches them. The constructor looks up each view by resource id under the given root,
 * casts it to the field's type and stores it on the activity. For clickable views it also keeps
 * the raw View in a field of its own and installs a debounced listener that sends every tap to the
 * activity's single onClick(View). unbind() undoes this: it nulls each activity field, removes
 * each stored view's listener and drops the view, and it can succeed only once per binding.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.NestViewpager;
import cn.pelnevik.www.covermedia.ui.widget.headviewpager.HeaderViewPager;

import com.aheading.news.langzhong.R;
import com.bigman.wmzx.customcardview.library.CardView;

/**
 * Keeps the target and the eleven views that were given click listeners, so that unbind() can
 * still reach those views after the activity fields are cleared.
 */
public class TopicHomePageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null afterwards marks the binding as spent.
     */
    private TopicHomePageActivity target;
    /**
     * Each view* field mirrors one view given a listener in the constructor; the fields exist so
     * that unbind() can call setOnClickListener(null) on those views.
     */
    private View viewFocusTopic;
    private View viewTitle;
    private View viewLeftTab;
    private View viewRightTab;
    private View viewFloatFocusTopic;
    private View viewMore;
    private View viewBack;
    private View viewActivityBar;
    private View viewPublish;
    private View viewLeftButton;
    private View viewRightButton;

    /**
     * Runs the lookups in order; if an id is missing under view or a view has the wrong type,
     * Utils throws and construction stops, leaving the activity fields before that point already
     * assigned.
     */
    public TopicHomePageActivity_ViewBinding(final TopicHomePageActivity topicHomePageActivity, View view) {
        this.target = topicHomePageActivity;
        // findRequiredViewAsType both finds and casts; the quoted text only labels the field in
        // the exception message if the lookup or the cast fails.
        topicHomePageActivity.topicItemRootRL = Utils.findRequiredViewAsType(view, R.id.rl_topic_item_root, "field 'topicItemRootRL'", RelativeLayout.class);
        topicHomePageActivity.mTopicTitleTv = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTopicTitleTv'", TextView.class);
        // Clickable views take two steps: findRequiredView returns the plain View that the
        // listener and view* field need, then castView narrows it to the field type; the label
        // names both the field and onClick for error messages.
        View focusTopic = Utils.findRequiredView(view, R.id.iv_focus_topic, "field 'mFocusTopicIv' and method 'onClick'");
        topicHomePageActivity.mFocusTopicIv = Utils.castView(focusTopic, R.id.iv_focus_topic, "field 'mFocusTopicIv'", ImageView.class);
        this.viewFocusTopic = focusTopic;
        // ButterKnife's DebouncingOnClickListener drops taps that arrive before its debounce
        // resets, so a quick double tap reaches onClick once.
        focusTopic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same onClick with the tapped view itself, so
                // onClick has to tell the sources apart, for example by getId().
                topicHomePageActivity.onClick(v);
            }
        });
        topicHomePageActivity.mDescTv = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'mDescTv'", TextView.class);
        topicHomePageActivity.mImageIv = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'mImageIv'", ImageView.class);
        topicHomePageActivity.mVoteRootLL = Utils.findRequiredViewAsType(view, R.id.ll_vote_root, "field 'mVoteRootLL'", LinearLayout.class);
        topicHomePageActivity.mVoteTitleTv = Utils.findRequiredViewAsType(view, R.id.tv_vote_title, "field 'mVoteTitleTv'", TextView.class);
        topicHomePageActivity.mVoteOptionRL = Utils.findRequiredViewAsType(view, R.id.rl_vote_option, "field 'mVoteOptionRL'", RelativeLayout.class);
        topicHomePageActivity.mVoteResultRL = Utils.findRequiredViewAsType(view, R.id.rl_vote_result, "field 'mVoteResultRL'", RelativeLayout.class);
        topicHomePageActivity.mVoteLeftOptionTv = Utils.findRequiredViewAsType(view, R.id.tv_left_option, "field 'mVoteLeftOptionTv'", TextView.class);
        topicHomePageActivity.mVoteRightOptionTv = Utils.findRequiredViewAsType(view, R.id.tv_right_option, "field 'mVoteRightOptionTv'", TextView.class);
        topicHomePageActivity.mVoteResultLeftOptionTv = Utils.findRequiredViewAsType(view, R.id.tv_left_option_result, "field 'mVoteResultLeftOptionTv'", TextView.class);
        topicHomePageActivity.mVoteResultRightOptionTv = Utils.findRequiredViewAsType(view, R.id.tv_right_option_result, "field 'mVoteResultRightOptionTv'", TextView.class);
        topicHomePageActivity.mVoteResultLeftRationTv = Utils.findRequiredViewAsType(view, R.id.tv_left_ration_result, "field 'mVoteResultLeftRationTv'", TextView.class);
        topicHomePageActivity.mVoteResultRightRationTv = Utils.findRequiredViewAsType(view, R.id.tv_right_ration_result, "field 'mVoteResultRightRationTv'", TextView.class);
        topicHomePageActivity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
        // mScrollView is bound as the custom HeaderViewPager type, so the layout's scroll_view
        // element must be that class or a subclass, or the cast throws.
        topicHomePageActivity.mScrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'mScrollView'", HeaderViewPager.class);
        topicHomePageActivity.mTabLL = Utils.findRequiredViewAsType(view, R.id.ll_tab, "field 'mTabLL'", LinearLayout.class);
        View title = Utils.findRequiredView(view, R.id.rl_title, "field 'mTitleRL' and method 'onClick'");
        topicHomePageActivity.mTitleRL = Utils.castView(title, R.id.rl_title, "field 'mTitleRL'", RelativeLayout.class);
        this.viewTitle = title;
        title.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topicHomePageActivity.onClick(v);
            }
        });
        topicHomePageActivity.mViewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mViewpager'", NestViewpager.class);
        topicHomePageActivity.mPublishTv = Utils.findRequiredViewAsType(view, R.id.tv_publish, "field 'mPublishTv'", TextView.class);
        View leftTab = Utils.findRequiredView(view, R.id.tv_left_tab, "field 'mLeftTabTv' and method 'onClick'");
        topicHomePageActivity.mLeftTabTv = Utils.castView(leftTab, R.id.tv_left_tab, "field 'mLeftTabTv'", TextView.class);
        this.viewLeftTab = leftTab;
        leftTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topicHomePageActivity.onClick(v);
            }
        });
        View rightTab = Utils.findRequiredView(view, R.id.tv_right_tab, "field 'mRightTabTv' and method 'onClick'");
        topicHomePageActivity.mRightTabTv = Utils.castView(rightTab, R.id.tv_right_tab, "field 'mRightTabTv'", TextView.class);
        this.viewRightTab = rightTab;
        rightTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topicHomePageActivity.onClick(v);
            }
        });
        topicHomePageActivity.mFloatTopicTitle = Utils.findRequiredViewAsType(view, R.id.tv_float_topic_title, "field 'mFloatTopicTitle'", TextView.class);
        View floatFocusTopic = Utils.findRequiredView(view, R.id.iv_float_focus_topic, "field 'mFloatFocusTopicIv' and method 'onClick'");
        topicHomePageActivity.mFloatFocusTopicIv = Utils.castView(floatFocusTopic, R.id.iv_float_focus_topic, "field 'mFloatFocusTopicIv'", ImageView.class);
        this.viewFloatFocusTopic = floatFocusTopic;
        floatFocusTopic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topicHomePageActivity.onClick(v);
            }
        });
        topicHomePageActivity.mContentFL = Utils.findRequiredViewAsType(view, R.id.fl_content, "field 'mContentFL'", FrameLayout.class);
        topicHomePageActivity.mEmptyLL = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'mEmptyLL'", LinearLayout.class);
        View more = Utils.findRequiredView(view, R.id.iv_more, "field 'mMoreIv' and method 'onClick'");
        topicHomePageActivity.mMoreIv = Utils.castView(more, R.id.iv_more, "field 'mMoreIv'", ImageView.class);
        this.viewMore = more;
        more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topicHomePageActivity.onClick(v);
            }
        });
        topicHomePageActivity.mSwipeLayout = Utils.findRequiredViewAsType(view, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        topicHomePageActivity.mRootLL = Utils.findRequiredViewAsType(view, R.id.ll_root, "field 'mRootLL'", LinearLayout.class);
        // deviderView, mPublishDeviderView and mTitleBackView are plain Views, so findRequiredView
        // is used with no cast.
        topicHomePageActivity.deviderView = Utils.findRequiredView(view, R.id.view_devider_switch_item, "field 'deviderView'");
        topicHomePageActivity.mPublishDeviderView = Utils.findRequiredView(view, R.id.view_devider_publish, "field 'mPublishDeviderView'");
        topicHomePageActivity.mEmptyTv = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'mEmptyTv'", TextView.class);
        topicHomePageActivity.headIv = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'headIv'", ImageView.class);
        topicHomePageActivity.mTitleBackView = Utils.findRequiredView(view, R.id.view_title_back, "field 'mTitleBackView'");
        View back = Utils.findRequiredView(view, R.id.view_back, "field 'mBackIv' and method 'onClick'");
        topicHomePageActivity.mBackIv = Utils.castView(back, R.id.view_back, "field 'mBackIv'", ImageView.class);
        this.viewBack = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topicHomePageActivity.onClick(v);
            }
        });
        View activityBar = Utils.findRequiredView(view, R.id.ll_activity, "field 'activityBarLL' and method 'onClick'");
        topicHomePageActivity.activityBarLL = Utils.castView(activityBar, R.id.ll_activity, "field 'activityBarLL'", LinearLayout.class);
        this.viewActivityBar = activityBar;
        activityBar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topicHomePageActivity.onClick(v);
            }
        });
        // CardView here is the imported library class, not the AndroidX one; the layout element
        // must be that class for the cast to succeed.
        topicHomePageActivity.activityBarCardView = Utils.findRequiredViewAsType(view, R.id.cardView_activity, "field 'activityBarCardView'", CardView.class);
        View publish = Utils.findRequiredView(view, R.id.iv_publish, "field 'mPublishIv' and method 'onClick'");
        topicHomePageActivity.mPublishIv = Utils.castView(publish, R.id.iv_publish, "field 'mPublishIv'", ImageView.class);
        this.viewPublish = publish;
        publish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topicHomePageActivity.onClick(v);
            }
        });
        // tv_left_button and tv_right_button have no activity field; they are looked up only to
        // attach the listener, and viewLeftButton/viewRightButton are the only references kept to
        // them.
        View leftButton = Utils.findRequiredView(view, R.id.tv_left_button, "method 'onClick'");
        this.viewLeftButton = leftButton;
        leftButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topicHomePageActivity.onClick(v);
            }
        });
        View rightButton = Utils.findRequiredView(view, R.id.tv_right_button, "method 'onClick'");
        this.viewRightButton = rightButton;
        rightButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                topicHomePageActivity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TopicHomePageActivity topicHomePageActivity = this.target;
        // A second unbind() finds target already null and throws, so each binding can be unbound
        // once.
        if (topicHomePageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before any field, so if a later step threw, another call would still
        // be refused instead of running the clearing again.
        this.target = null;
        // After these assignments the activity no longer references its views, and activity code
        // that reads these fields afterwards gets null.
        topicHomePageActivity.topicItemRootRL = null;
        topicHomePageActivity.mTopicTitleTv = null;
        topicHomePageActivity.mFocusTopicIv = null;
        topicHomePageActivity.mDescTv = null;
        topicHomePageActivity.mImageIv = null;
        topicHomePageActivity.mVoteRootLL = null;
        topicHomePageActivity.mVoteTitleTv = null;
        topicHomePageActivity.mVoteOptionRL = null;
        topicHomePageActivity.mVoteResultRL = null;
        topicHomePageActivity.mVoteLeftOptionTv = null;
        topicHomePageActivity.mVoteRightOptionTv = null;
        topicHomePageActivity.mVoteResultLeftOptionTv = null;
        topicHomePageActivity.mVoteResultRightOptionTv = null;
        topicHomePageActivity.mVoteResultLeftRationTv = null;
        topicHomePageActivity.mVoteResultRightRationTv = null;
        topicHomePageActivity.mProgressBar = null;
        topicHomePageActivity.mScrollView = null;
        topicHomePageActivity.mTabLL = null;
        topicHomePageActivity.mTitleRL = null;
        topicHomePageActivity.mViewpager = null;
        topicHomePageActivity.mPublishTv = null;
        topicHomePageActivity.mLeftTabTv = null;
        topicHomePageActivity.mRightTabTv = null;
        topicHomePageActivity.mFloatTopicTitle = null;
        topicHomePageActivity.mFloatFocusTopicIv = null;
        topicHomePageActivity.mContentFL = null;
        topicHomePageActivity.mEmptyLL = null;
        topicHomePageActivity.mMoreIv = null;
        topicHomePageActivity.mSwipeLayout = null;
        topicHomePageActivity.mRootLL = null;
        topicHomePageActivity.deviderView = null;
        topicHomePageActivity.mPublishDeviderView = null;
        topicHomePageActivity.mEmptyTv = null;
        topicHomePageActivity.headIv = null;
        topicHomePageActivity.mTitleBackView = null;
        topicHomePageActivity.mBackIv = null;
        topicHomePageActivity.activityBarLL = null;
        topicHomePageActivity.activityBarCardView = null;
        topicHomePageActivity.mPublishIv = null;
        // Listeners are removed before the references are dropped because each anonymous listener
        // captures the activity, and the view would otherwise keep the activity reachable.
        this.viewFocusTopic.setOnClickListener(null);
        this.viewFocusTopic = null;
        this.viewTitle.setOnClickListener(null);
        this.viewTitle = null;
        this.viewLeftTab.setOnClickListener(null);
        this.viewLeftTab = null;
        this.viewRightTab.setOnClickListener(null);
        this.viewRightTab = null;
        this.viewFloatFocusTopic.setOnClickListener(null);
        this.viewFloatFocusTopic = null;
        this.viewMore.setOnClickListener(null);
        this.viewMore = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewActivityBar.setOnClickListener(null);
        this.viewActivityBar = null;
        this.viewPublish.setOnClickListener(null);
        this.viewPublish = null;
        this.viewLeftButton.setOnClickListener(null);
        this.viewLeftButton = null;
        this.viewRightButton.setOnClickListener(null);
        this.viewRightButton = null;
    }
}
