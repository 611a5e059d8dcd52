/*
 * Shows a live broadcast as text and images. The screen has a header with a banner, title, brief
 * and watcher count, a two-page pager that switches between chat and broadcast pages, a comment
 * bar, and a thumbs-up animation. It extends WebSocketDetailFragment: onViewCreated wires the tabs
 * and pager before calling the parent, and overrides for the detail event, online count, video
 * notify and reply count fill in the header. Comments sent from the dialog appear in the chat page
 * at once and pick up server ids when the post succeeds. Lifecycle methods record load and
 * time-spent events, and the thumb tap count is sent on destroy.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.comment.OnSendListener;
import cn.pelnevik.lib.views.comment.SuperEditText;
import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.OnlineCountEntity;
import cn.pelnevik.www.covermedia.data.entity.VideoNotifyEntity;
import cn.pelnevik.www.covermedia.data.entity.WebSocketEntity;
import cn.pelnevik.www.covermedia.event.NewsDetailEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.navigation.NewsCollector;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.ChatPagerAdapter;
import cn.pelnevik.www.covermedia.ui.view.CommentBottomBar;
import cn.pelnevik.www.covermedia.ui.view.ThumbFlyView;
import cn.pelnevik.www.covermedia.ui.widget.CommentDialog;
import cn.pelnevik.www.covermedia.ui.widget.ViewPager;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播fragment背景为图文
 */
public class TextBroadcastFragment extends WebSocketDetailFragment {
    /**
     * These four views are looked up with findViewById in onViewCreated rather than bound, so they
     * may be null and each use checks them first.
     */
    ImageView bannerImage;
    TextView abstractView;
    TextView titleView;
    TextView watcherNumView;
    /**
     * Stays null until onViewCreated creates it, which is why setTabText checks it.
     */
    ChatPagerAdapter pagerAdapter;
    @BindView(R.id.thumb_fly)
    ThumbFlyView mThumbFlyView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Incremented on both press and release of the thumb, so one full tap adds 2. The total is
     * sent in onDestroy().
     */
    int flipCount = 0;//点赞次数

    /**
     * Returns early for a null view, a missing adapter, or a position outside 0..getCount()-1. Selected
     * tabs use rmt_default_cor and others black. Size is always 16sp.
     */
    private void setTabText(View v, int position, boolean selected) {
        if (v != null && pagerAdapter != null && position >= 0 && position < pagerAdapter.getCount()) {
            TextView tv = (TextView) v;
            tv.setText(pagerAdapter.getPageTitle(position));
            tv.setTextColor(selected ? getResources().getColor(R.color.rmt_default_cor) : Color.BLACK);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    @Override
    public void onViewCreated(View view) {
        // The tab layout's first child is treated as the strip that holds the tab views. A 2x1
        // drawable in the theme color is used as the divider between tabs, padded by
        // broadcast_divider_height.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g2));
        drawable.setSize(2, 1);
        tabStrip.setDividerPadding(getResources().getDimensionPixelSize(R.dimen.broadcast_divider_height));
        tabStrip.setDividerDrawable(drawable);
        tabLayout.setupWithViewPager(viewPager);

        // Every tab gets an inflated text view styled as unselected, and the selection listener
        // below recolors it.
        tabLayout.setOnCreateTabCustomViewListener((parent, position) -> {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_layout_tab_text, parent, false);
            setTabText(v, position, false);
            return v;
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Positions at or past the adapter count are ignored here and in onTabUnselected.
                if (position >= pagerAdapter.getCount()) {
                    return;
                }
                setTabText(tab.getCustomView(), position, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position >= pagerAdapter.getCount()) {
                    return;
                }
                setTabText(tab.getCustomView(), position, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Page 0 is cast to ChatFragment and page 1 to BroadcastFragment, so the adapter must keep
        // that order. The chatFragment and broadcastFragment fields are inherited, not declared in
        // this class.
        pagerAdapter = new ChatPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        chatFragment = (ChatFragment) pagerAdapter.getItem(0);
        broadcastFragment = (BroadcastFragment) pagerAdapter.getItem(1);
        abstractView = view.findViewById(R.id.abstract_content);
        titleView = view.findViewById(R.id.title);
        watcherNumView = view.findViewById(R.id.watcher_num);
        bannerImage = view.findViewById(R.id.banner);
        View backView = view.findViewById(R.id.back);
        // The back view is optional in the layout; when it exists, it finishes the activity.
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });

        }
        viewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records a page switch where changeType is the new page index, 0 for chat and 1
                // for broadcast.
                RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
                HashMap<String,Object> params = new HashMap<>();
                params.put("liveId",newsItem.getNews_id());
                params.put("changeType",position);
                RecordManager.recordWithOps(where,RecordManager.Action.CHAT_ROOM_AND_LIVE_HALL_CUT,params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the broadcast page, and does so before the parent's onViewCreated runs.
        viewPager.setCurrentItem(1);
        super.onViewCreated(view);

        // Counts both press and release of the thumb hand.
        mThumbFlyView.setThumbHandClickListener(new ThumbFlyView.OnThumbHandClickListener() {
            @Override
            public void onThumbHandClick() {
                flipCount++;
            }

            @Override
            public void onThumbHandRelease() {
                flipCount++;
            }
        });
        // Hands newsItem to the chat page under the key DATA. This runs after super.onViewCreated,
        // so it sees whatever newsItem holds at that point.
        Bundle args = new Bundle();
        args.putSerializable("DATA", newsItem);
        chatFragment.setArguments(args);
    }

    @Override
    protected void onReplyCountChanged() {
        super.onReplyCountChanged();
        // The watcher count shows review_count here, and onOnlineCount later replaces it with the
        // count from the socket.
        if(dynamicInfo!=null&& watcherNumView!=null){
            watcherNumView.setText(NumberFormatUtils2.formatCount(dynamicInfo.review_count));
        }
        if(dynamicInfo!=null){
            // The thumb view gets the news id only when live praise is on and newsItem exists;
            // otherwise the view is hidden.
            if(dynamicInfo.live_praise){
                if(newsItem!=null){
                    mThumbFlyView.setNewsId(newsItem.getNews_id());
                }
            }
            mThumbFlyView.setVisibility(dynamicInfo.live_praise == true ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
    }

    @Override
    public void initCommentBar() {
        // Hides the right-hand control of the bottom bar for this screen.
        mBottomBar.getRightControl().setVisibility(View.GONE);
        commentDialog = new CommentDialog(getFragmentManager());
        commentInputListener = new OnSendListener() {
            @Override
            public boolean onSend(String text, boolean withImage) {
                //判断现在是聊天页还是图文页打标
                try{
                    // The type is the page index plus one: 1 for the chat page, 2 for the
                    // broadcast page. Tracking errors are swallowed so they never block sending.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("type", viewPager.getCurrentItem() + 1);
                    RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_COMMENT_PUSH_IN_LIVE_DETAIL, params);
                } catch(Exception ex) {

                }
                // Returns false only when login fails. Every other path returns true, including
                // empty text and replying to oneself.
                if (!LoginManager.getInstance().checkLoginResult(getContext())){
                    return false;
                }
                // Text must have at least one non-whitespace character, so "   " falls to the
                // empty-comment toast.
                if (!TextUtils.isEmpty(text)&&!TextUtils.isEmpty(text.trim())){
                    final Comment newComment = new Comment(true);
                    newComment.content = text;
                    newComment.nickname = LoginManager.getInstance().getLoginResult().getNickname();
                    newComment.happen_time = System.currentTimeMillis();
                    newComment.user_id = LoginManager.getInstance().getLoginResult().getUser_id();
                    // The current time serves as a temporary local reply id, and the same id is
                    // handed to the callback below.
                    newComment.reply_id = System.currentTimeMillis();
                    newComment.avatar = LoginManager.getInstance().getLoginResult().getAvatar();
                    Object target = commentDialog.getReplyTarget();
                    // On success the server's reply_id replaces the local one. first_id takes the
                    // server value, or the new reply_id when the server returns -1, which makes
                    // the comment its own thread root.
                    NewsActionHelper.CommentPostCallback callback = new NewsActionHelper.CommentPostCallback(newComment.reply_id) {
                        @Override
                        protected void onSuccess(HttpResultEntity<Comment> response) {
                            if (response != null && response.getObject() != null) {
                                Comment result = response.getObject();
                                newComment.reply_id = result.reply_id;
                                newComment.first_id = result.first_id == -1 ? newComment.reply_id : result.first_id;
                                newComment.local = false;
                                HashMap<String,Object> ops = new HashMap<>();
                                ops.put("liveId", newsItem.getNews_id());
                                ops.put("commentId", result.reply_id);
                                RecordManager.recordWithOps(RecordManager.getCurrentWhere(),RecordManager.Action.LIVE_COMMENT_SUCCESS,ops);
                            }
                            super.onSuccess(response);

                        }
                    };

                    // A Comment target means the dialog was opened to reply to that comment.
                    // onLeftClick sets the target to null, so that path posts a top-level comment
                    // instead.
                    if (target instanceof Comment) {
                        Comment replyComment = (Comment) target;
                        newComment.reply_nickname = replyComment.nickname;
                        newComment.reply_user_id = replyComment.user_id;
                        newComment.first_id = replyComment.first_id;
                        // Replying to oneself shows a toast and returns without sending or adding
                        // anything to the chat list.
                        if (newComment.reply_user_id == newComment.user_id) {
                            ToastUtils.showToast(getContext(), "不能自己评论自己");
                            return true;
                        }
                        newComment.first_id = replyComment.first_id;
                        newComment.relate_type = 1;
                        NewsActionHelper.getInstance().sendReply(newsDetail.news_id, text, replyComment.reply_id,
                                newComment.reply_user_id, newComment.first_id, callback, 1);
                    } else {
                        // A top-level comment starts as its own thread root, using the local id
                        // until the server answers.
                        newComment.first_id = newComment.reply_id;
                        newComment.relate_type = 1;
                        NewsActionHelper.getInstance().sendComment(newsDetail.news_id, text, callback, 1);
                    }
                    // The comment is added to the chat list before the server responds, and the
                    // pager then switches to the chat page so it is visible.
                    if(chatFragment!=null){
                        chatFragment.addComment(newComment);
                    }
                    viewPager.setCurrentItem(0);
                }else {
                    ToastUtils.showToast(getContext(), getString(R.string.comment_not_empty));
                }
                return true;
            }
        };
        commentDialog.setOnSendListener(commentInputListener);
        // Touching the input records the same page-based type as sending.
        commentDialog.setTextTouchListener(new SuperEditText.TextTouchListener() {
            @Override
            public void onTextTouched() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", viewPager.getCurrentItem() + 1);
                RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_COMMENT_INPUT_IN_LIVE_DETAIL, params);
            }
        });
        //事件监听
        commentBarListener = new CommentBottomBar.CommentListener() {
            @Override
            public void onLeftClick() {
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("type", viewPager.getCurrentItem() + 1);
                    RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.CLICK_COMMENT_INPUT_IN_LIVE_DETAIL, params);
                }catch(Exception ex) {

                }

                //编辑评论
                if(!LoginManager.getInstance().checkLoginResult(activity)){
                    return;
                }
                // Nothing happens until details are loaded. After that, can_comment decides
                // between opening the dialog and showing a toast.
                if(null!=newsDetail){
                    if(newsDetail.can_comment){
                        commentDialog.setReplyTarget(null);
                        commentDialog.showDialog();
                    }else {
                        ToastUtils.showToastRes(getContext(), R.string.cannot_comment);
                    }
                }
            }

            @Override
            public void onCommentClick() {
                onPostLoad();
            }

            @Override
            public void onCollectClick() {
                if (newsDetail != null) {
                    // The task toggles is_collect and saves it with NewsCollector. It posts the
                    // bar update to the bar's message queue and records on as 1 when the item is
                    // now collected and -1 when it is removed.
                    if (LoginManager.getInstance().checkLoginWithCallback(activity, new CancelableTask() {
                        @Override
                        public void run() {
                            dynamicInfo.is_collect = !dynamicInfo.is_collect;
                            NewsCollector.setCollected(newsDetail, dynamicInfo.is_collect,newsItem);
                            mBottomBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    mBottomBar.setCollect(dynamicInfo.is_collect);
                                    mBottomBar.invalidate();
                                }
                            });
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("liveId", newsDetail.live_id);
                            int on = dynamicInfo.is_collect?1:-1;
                            params.put("on", on);
                            RecordManager.recordWithOps(RecordManager.getCurrentWhere(),
                                    RecordManager.Action.CLICK_FAVORITE_LIVE, params);
                        }

                        @Override
                        public void cancel() {

                        }
                    })){

                    }
                }
            }

            @Override
            public void share() {
                activity.openShareMenu();
            }
        };
        mBottomBar.setCommentListener(commentBarListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The full tap count is sent once, and only if details were loaded; otherwise the taps are
        // not sent.
        if(newsDetail !=null){
            sendLivePraise(newsDetail.getLive_id(),flipCount);
        }
    }

    @Override
    protected void onOnlineCount(WebSocketEntity<OnlineCountEntity> entity) {
        if (entity != null && entity.data != null) {
            // The count is read before posting, and the text is set through runOnUiThread so the
            // view is only touched on the main thread.
            long count = entity.data.count;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (watcherNumView != null) {
                        watcherNumView.setText(NumberFormatUtils2.formatCount(count));
                    }

                }
            });
        }
    }

    @Override
    protected void onVideoNotify(WebSocketEntity<VideoNotifyEntity> entity) {
        // Any video notification hides the subscribe view.
        if(mSubscribeView!=null){
            mSubscribeView.setVisibility(View.GONE);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewsDetailEvent event) {
        // Returning before super.onEvent also skips the parent's handling when the activity is
        // gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.onEvent(event);
        if(newsDetail!=null){
            if (abstractView!=null){
                SpannableString ss = new SpannableString("简介："+newsDetail.brief);
                // The span 0 to 3 covers exactly the three-character prefix, so both indices must
                // change if the prefix does.
                ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                abstractView.setText(ss);
            }
            if(titleView!=null){
                titleView.setText(newsDetail.news_title);
            }
            if(bannerImage!=null){
                ImageLoader.getInstance().loadSized(getContext(), newsDetail.img_video,
                        bannerImage, R.mipmap.rmt_no_logo_default_image_5_2, R.mipmap.rmt_no_logo_default_image_5_2);
            }
            // The score task is notified on every detail event that carries a non-null newsDetail.
            ScoreTaskManager.getInstance().onLiveDetail();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(newsItem!=null){
            /**
             * 直播时长埋点
             */
            HashMap<String, Object> params = new HashMap<>();
            int liveType = 1;
            // Flags 7, 22, 23, 24 map to 3; 6, 8, 9 map to 2; 16, 27 and any other flag map to 1.
            // onResume() repeats this mapping, so keep both in sync.
            switch (newsItem.getFlag()) {
                case 7:
                case 22:
                case 23:
                case 24:
                    liveType = 3;
                    break;
                case 6:
                case 8:
                case 9:
                    liveType = 2;
                    break;
                case 16:
                case 27:
                    liveType = 1;
                    break;
            }
            params.put("liveType", liveType);
            // The time is readDuration divided by 1000; for example, 65000 gives 65.
            params.put("time", readDuration / 1000L);
            params.put("liveId", newsItem.getNews_id());
            params.put("channelId", ChannelSession.getInstance().getCurrentChannel());
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.LIVE_DETAIL_REMAIN_TIME, params);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if(newsItem!=null){
            HashMap<String, Object> params = new HashMap<>();
            int liveType = 1;
            switch (newsItem.getFlag()) {
                case 7:
                case 22:
                case 23:
                case 24:
                    liveType = 3;
                    break;
                case 6:
                case 8:
                case 9:
                    liveType = 2;
                    break;
                case 16:
                case 27:
                    liveType = 1;
                    break;
            }
            params.put("liveType", liveType);
            params.put("liveId", newsItem.getNews_id());
            // Unlike onPause(), which sends getCurrentChannel(), this sends the channel id at index 2.
            params.put("channelId", ChannelSession.getInstance().getChannelIdAt(2));
            // onResume runs on every return to the screen, so a load event is recorded each time,
            // not just on the first show.
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.LOAD_LIVE_DETAIL, params);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_text_broadcast;
    }

    /**
     * The comment icon shows the chat room (page 0), where the live comments are.
     */
    @Override
    protected void onPostLoad() {
        viewPager.setCurrentItem(0);
    }
}
