/*
 * Feeds a SuperRecyclerView with the user's follow list, where the kind of each
 * MyFollowListItemEntity picks a row holder: topics, users, a topic recommendation, section
 * headers, subject columns, reporters, or a "load all" footer. onCreateContentViewHolder inflates
 * one holder per kind, onBindContentViewHolder passes the item to that holder's bind, and bind
 * fills the views and then calls applyTheme for colors. Clicks then follow, unfollow or open
 * detail screens through FollowActions, SubscriptionManager or activity launches. The setters for
 * type, briefMode, loadMoreDisabled and followCount are read during bind, click or paging, so a
 * change shows on rows only after they are bound again.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.data.entity.MyFollowListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.decoration.TopDividerDecoration;
import cn.pelnevik.www.covermedia.event.TopicCheckEvent;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.navigation.SubscriptionManager;
import cn.pelnevik.www.covermedia.reporter.ReporterHomeActivity;
import cn.pelnevik.www.covermedia.ui.activity.CoverSetActivity;
import cn.pelnevik.www.covermedia.ui.activity.HaotiHomeActivity;
import cn.pelnevik.www.covermedia.ui.activity.MyFansActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsSubjectActivity;
import cn.pelnevik.www.covermedia.ui.activity.SubjectActivity;
import cn.pelnevik.www.covermedia.ui.activity.TopicSetActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.HighlightUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import app.common.base.util.theme.NightModeUtils;
import app.social.core.LoginManager;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MyFollowRecyclerAdapter extends BaseSuperRecyclerViewAdapter<MyFollowListItemEntity> {
    /**
     * Total number of follows to expect; hasMore compares the number of follow rows loaded against
     * it. At 0, paging stops at once.
     */
    private int followCount = 0;
    /**
     * A value of 1 puts topic rows into picking mode: the follow icon is hidden, and a tap reports
     * the topic instead of opening it.
     */
    private int type;
    /**
     * When true, user rows show the item's brief text in place of the fan count.
     */
    private boolean briefMode = false;
    private boolean loadMoreDisabled;
    /**
     * When non-empty, topic titles are shown with this text highlighted through HighlightUtils.
     */
    private String keyword;
    public MyFollowRecyclerAdapter(SuperRecyclerView recyclerView) {
        super(recyclerView);
        // The adapter can be built with a null view; in that case only the divider decoration is
        // skipped.
        if (recyclerView != null) {
            recyclerView.setItemDecoration(new TopDividerDecoration(getContext()));
        }
    }

    @Override
    public void setItems(List<MyFollowListItemEntity> items) {
        super.setItems(items);
    }

    @Override
    public void updateItems(List<MyFollowListItemEntity> items, boolean isLoadMore) {
        super.updateItems(items, isLoadMore);
    }

    @Override
    public int getContentItemViewType(int position) {
        return getItems().get(position).getKind();
    }

    @Override
    protected boolean hasMore() {
        // If paging is off on either side, the base class decides. Otherwise paging goes on until
        // the follow rows reach followCount. For example, 20 follow rows with followCount 35 gives
        // true, and at 35 it gives false. Header, recommendation and footer rows are not counted.
        if (loadMoreDisabled || !isLoadMoreEnabled()) {
            return super.hasMore();
        }
        return getFollowItems().size() < followCount;
    }

    // Kind 100 marks the "load all" footer row.
    public MyFollowListItemEntity createFooterItem() {
        MyFollowListItemEntity footerItem = new MyFollowListItemEntity();
        footerItem.setKind(100);
        return footerItem;
    }

    @Override
    public void onBindContentViewHolder(ButterKnifeHolder holder, int position) {
        // The cast holds because every holder that onCreateContentViewHolder returns extends
        // BaseFollowHolder.
        MyFollowListItemEntity item = getItems().get(position);
        ((BaseFollowHolder) holder).bind(getContext(), item, position);
    }

    @Override
    public ButterKnifeHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // The footer is checked before the switch, so kind 100 never falls into the default topic
        // row.
        if (viewType == 100) {
            return new LoadAllHolder(
                    LayoutInflater.from(getContext()).inflate(R.layout.item_load_all, parent, false),
                    this);
        }

        switch (viewType) {
            // Kinds 1 and 6 both use FollowTopicHolder but inflate different layouts. Kind 5
            // reuses the topic layout with ColumnItemViewHolder.
            case 1:
                return new FollowTopicHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.item_my_follow_topic, parent, false),
                        this);

            case 2:
                return new FollowUserHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.item_my_follow_user, parent, false),
                        this);

            case 3:
                return new FollowTopicRecommendHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.item_my_follow_topic_recommend, parent, false),
                        this);

            case 4:
                return new TypeHeaderItemHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.item_my_follow_header, parent, false),
                        this);
            case 5:
                return new ColumnItemViewHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.item_my_follow_topic, parent, false), this);
            case 6:
                return new FollowTopicHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.topic_set_item, parent, false),
                        this);
            case 7:
                return new FollowReporterHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.item_my_follow_reporters, parent, false),
                        this);
            // Any kind other than 1 to 7 and 100 gets a topic row built from the topic layout.
            default:
                return new FollowTopicHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.item_my_follow_topic, parent, false),
                        this);
        }
    }

    /**
     * Builds a new list on each call that keeps only kinds 1, 2, 5, 6 and 7, the kinds bound to
     * topic, user, column and reporter holders. Null entries and kinds 3, 4 and 100 are left out.
     * For example, items of kinds [4, 1, 1, 4, 2, 100] give a list of three.
     */
    public List<MyFollowListItemEntity> getFollowItems() {
        List<MyFollowListItemEntity> allItems = getItems();
        List<MyFollowListItemEntity> followItems = new ArrayList<>();
        for (MyFollowListItemEntity item : allItems) {
            if (item != null && (item.getKind() == 1    || item.getKind() == 6 ||
                    item.getKind() == 2 || item.getKind() == 5 || item.getKind() == 7)) {
                followItems.add(item);
            }
        }
        return followItems;
    }

    /**
     * Linear scan that returns at the first item of kind 100; null entries are skipped, and an
     * empty list gives false.
     */
    public boolean hasFooterItem() {
        List<MyFollowListItemEntity> allItems = getItems();
        for (MyFollowListItemEntity item : allItems) {
            if (item != null && item.getKind() == 100) {
                return true;
            }
        }
        return false;
    }

    /**
     * Root of every row holder. Its bind does nothing, so subclasses call super.bind only to reach
     * the work done in BaseContentViewHolder.
     */
    protected class BaseFollowHolder extends ButterKnifeHolder {
        public BaseFollowHolder(View view, MyFollowRecyclerAdapter adapter) {
            super(view);
            WeakReference<MyFollowRecyclerAdapter> adapterRef = new WeakReference<>(adapter);
        }

        public void bind(Context context, MyFollowListItemEntity item, int position) {

        }
    }

    /**
     * Header row (kind 4). The item's flag picks both the title text and the screen that "more"
     * opens.
     */
    protected class TypeHeaderItemHolder extends BaseContentViewHolder {

        @BindView(R.id.txt_header_title)
        TextView mHeaderTitle;
        private MyFollowListItemEntity item;

        public TypeHeaderItemHolder(View view, MyFollowRecyclerAdapter adapter) {
            super(view, adapter);
        }

        @Override
        public void bind(Context context, MyFollowListItemEntity item, int position) {
            super.bind(context, item, position);
            this.item = item;
            // Flags 0, 1 and 2 each set a title. Any other flag leaves whatever title the reused
            // view showed last.
            switch (item.getFlag()) {
                case 2:
                    mHeaderTitle.setText(R.string.text_follow_head_title_subject);
                    break;
                case 1:
                    mHeaderTitle.setText(R.string.text_follow_head_title_fmh);
                    break;
                case 0:
                    mHeaderTitle.setText(R.string.text_follow_head_title_vlogger);
                    break;
            }
            applyTheme();
        }

        @Override
        protected void applyTheme() {
            super.applyTheme();
            // Runs after the base bind has set itemBg from theme attribute g3, so this fixed
            // header color replaces it.
            itemBg.setBackgroundColor(context.getResources().getColor(R.color.more_user_header_bg_color));
        }

        /**
         * Flag 2 opens MyFansActivity with fans_type 4, and flag 0 opens it with fans_type 5. Flag
         * 1 opens CoverSetActivity. Any other flag does nothing. item is the one stored by the
         * last bind, so a click before any bind has taken place would throw.
         */
        @OnClick({R.id.txt_more, R.id.img_more, R.id.item_bg})
        public void onMoreClick() {
            Intent intent;
            switch (item.getFlag()) {
                case 2:
                    intent = new Intent(context, MyFansActivity.class);
                    intent.putExtra("fans_type", 4);
                    context.startActivity(intent);
                    break;
                case 1:
                    MyFollowRecyclerAdapter.this.getContext().startActivity(
                            new Intent(MyFollowRecyclerAdapter.this.getContext(), CoverSetActivity.class));
                    break;
                case 0:
                    intent = new Intent(context, MyFansActivity.class);
                    intent.putExtra("fans_type", 5);
                    context.startActivity(intent);
                    break;
            }
        }

    }

    /**
     * Topic row used for kinds 1 and 6 and for unknown kinds. Its title, image and follow state
     * come from the topic fields of the item.
     */
    protected class FollowTopicHolder extends BaseContentViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.textView_title)
        TextView txtTitle;
        @BindView(R.id.textView_subtitle)
        TextView txtSubTitle;
        @BindView(R.id.img_follow)
        ImageView imgFollow;
        @BindView(R.id.layout_bg)
        FrameLayout mLayoutBg;

        MyFollowListItemEntity item;

        public FollowTopicHolder(View view, MyFollowRecyclerAdapter adapter) {
            super(view, adapter);
        }

        @Override
        public void bind(Context context, MyFollowListItemEntity item, int position) {
            super.bind(context, item, position);
            this.item = item;
            // In picking mode the follow button is hidden. Otherwise follow status 0 or 1 picks
            // the icon, and other values keep the icon the reused view already had.
            if (type == 1) {
                imgFollow.setVisibility(View.GONE);
            } else {
                imgFollow.setVisibility(View.VISIBLE);
                int followStatus = item.getFollowStatus();
                switch (followStatus) {
                    case 0:
                        imgFollow.setImageResource(R.mipmap.rmt_ic_unfollowed);
                        break;
                    case 1:
                        imgFollow.setImageResource(R.mipmap.rmt_ic_followed);
                        break;
                    default:
                        break;
                }
            }

            ImageLoader.getInstance().loadBlurredSized(imageView.getContext(), item.getImageUrl(), imageView,
                    R.mipmap.rmt_default_image_cover_in_list, R.mipmap.rmt_default_image_cover_in_list);
            // A non-empty adapter keyword turns the title into a highlighted span; otherwise the
            // plain title is shown.
            if (!TextUtils.isEmpty(keyword)) {
                SpannableStringBuilder stringBuilder = HighlightUtils.highlight(context, item.getTitle(), keyword);
                txtTitle.setText(stringBuilder);
            } else {
                txtTitle.setText(item.getTitle());
            }
            txtSubTitle.setText(item.getSubTitle());
            applyTheme();
        }

        @Override
        protected void applyTheme() {
            super.applyTheme();
            ThemeAttrUtils.setBackgroundThemeColor(context, mLayoutBg, R.attr.g3);
            ThemeAttrUtils.setTextThemeColor(context, txtTitle, R.attr.b1);
            ThemeAttrUtils.setTextThemeColor(context, txtSubTitle, R.attr.b4);
        }

        @OnClick({R.id.img_follow})
        public void onFollowClick() {
            LoginManager.getInstance().isLoggedIn();
            // Status 0 asks FollowActions to follow the topic and status 1 to unfollow it; any
            // other status does nothing.
            int followStatus = item.getFollowStatus();
            switch (followStatus) {
                case 0:
                    FollowActions.followTopic(MyFollowRecyclerAdapter.this.getContext(), item.getTopicId(), new FollowActions.TopicOperateCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                    break;
                case 1:
                    FollowActions.unfollowTopic(MyFollowRecyclerAdapter.this.getContext(), item.getTopicId(), new FollowActions.TopicOperateCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                    break;
                default:
                    break;
            }

        }

        /**
         * Outside picking mode a tap opens the topic's home screen. In picking mode the picker is
         * finished only when the adapter's context is a TopicSetActivity; the event is posted in
         * either case.
         */
        @OnClick({R.id.item_bg})
        public void onTopicItemClick() {
            if (type == 1) {
                // In topic picking mode, report the chosen topic and close the picker.
                EventBus.getDefault().post(new TopicCheckEvent(item.getTopicId(), item.getTitle()));
                if (MyFollowRecyclerAdapter.this.getContext() instanceof TopicSetActivity) {
                    ((TopicSetActivity) MyFollowRecyclerAdapter.this.getContext()).finish();
                }
            } else {
                FollowActions.openTopicHome(MyFollowRecyclerAdapter.this.getContext(), item.getTopicId());
            }

        }

    }

    /**
     * User row (kind 2). It shows the avatar, name, optional label, either the brief text or the
     * fan count, and a follow icon that is hidden for the user's own account.
     */
    protected class FollowUserHolder extends BaseContentViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.img_follow)
        ImageView imgFollow;
        @BindView(R.id.textView_name)
        TextView mTxtName;
        @BindView(R.id.txt_fans_count)
        TextView mTxtFans;
        @BindView(R.id.imgLabel)
        ImageView imgLabel;

        @BindView(R.id.layout_bg)
        FrameLayout mLayoutBg;
        @BindView(R.id.txt_logger_label)
        TextView mLoggerLabel;

        private MyFollowListItemEntity item;

        public FollowUserHolder(View view, MyFollowRecyclerAdapter adapter) {
            super(view, adapter);
        }

        @Override
        public void bind(Context context, MyFollowListItemEntity item, int position) {
            super.bind(context, item, position);
            this.item = item;

            ImageLoader.getInstance().loadNoTransition(context, item.getUserAvatar(), imageView,
                    R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
            mTxtName.setText(item.getNickName());
            // An empty label clears the text and hides the view, so a reused row never shows the
            // label of an earlier user.
            if (TextUtils.isEmpty(item.getLabel())) {
                mLoggerLabel.setText("");
                mLoggerLabel.setVisibility(View.GONE);
            } else {
                mLoggerLabel.setText(item.getLabel());
                mLoggerLabel.setVisibility(View.VISIBLE);
            }
            updateLabel(item.getLabelKind());
            // In brief mode the brief text is shown and an empty brief hides the line. Otherwise
            // the fan count goes through NumberFormatUtils2 into the text_fans_follow string, and
            // the line is shown only when the count is above 0.
            if (briefMode) {
                if (!TextUtils.isEmpty(item.getBrief())) {
                    mTxtFans.setText(item.getBrief());
                    mTxtFans.setVisibility(View.VISIBLE);
                } else {
                    mTxtFans.setVisibility(View.GONE);
                }
            } else {
                mTxtFans.setText(context.getString(R.string.text_fans_follow, NumberFormatUtils2.formatCount(item.getFanCount())));
                mTxtFans.setVisibility(item.getFanCount() > 0 ? View.VISIBLE : View.GONE);
            }
            updateFollowIcon(item.getFollowStatus());
            // The follow button is hidden when the row's account is the logged-in one, and
            // restored otherwise, because reused views keep the visibility from their last bind.
            if (LoginManager.getInstance().isSameAccount(item.getAccount_id())) {
                imgFollow.setVisibility(View.GONE);
            }else{
                imgFollow.setVisibility(View.VISIBLE);
            }
            applyTheme();
        }

        @Override
        protected void applyTheme() {
            super.applyTheme();
            ThemeAttrUtils.setBackgroundThemeColor(context, mLayoutBg, R.attr.g3);
            ThemeAttrUtils.setTextThemeColor(context, mTxtName, R.attr.b2);
        }

        private void updateLabel(int labelKind) {
            // The vlogger badge needs both a positive labelKind and item flag 0. Any other
            // combination hides it.
            if (labelKind > 0 && item.getFlag() == 0) {
                imgLabel.setVisibility(View.VISIBLE);
                imgLabel.setImageResource(R.mipmap.ic_user_vlogger);
            } else {
                imgLabel.setVisibility(View.GONE);
            }
        }

        /**
         * Statuses 0 and 2 show the unfollowed icon, 1 the followed icon, and 3 the side-by-side
         * icon. Other values keep the icon as it is.
         */
        private void updateFollowIcon(int followStatus) {
            switch (followStatus) {
                case 0:
                case 2:
                    imgFollow.setImageResource(R.mipmap.rmt_ic_unfollowed);
                    break;
                case 1:
                    imgFollow.setImageResource(R.mipmap.rmt_ic_followed);
                    break;
                case 3:
                    imgFollow.setImageResource(R.mipmap.rmt_ic_followed_side_by_side);
                    break;
                default:
                    break;
            }
        }

        @OnClick({R.id.img_follow})
        public void onFollowClick() {
            // Follow actions mirror updateFollowIcon: statuses 0 and 2 follow, while 1 and 3
            // unfollow. Only a failed unfollow shows a toast.
            int followStatus = item.getFollowStatus();
            switch (followStatus) {
                case 0:
                case 2:
                    FollowActions.followUser(MyFollowRecyclerAdapter.this.getContext(), item.getUserId(), new FollowActions.FollowUserCallback() {
                        @Override
                        public void onSuccess(FollowFansEntity followFans) {

                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                    break;
                case 1:
                case 3:
                    FollowActions.unfollowUser(MyFollowRecyclerAdapter.this.getContext(), item.getUserId(), new FollowActions.FollowUserCallback() {
                        @Override
                        public void onSuccess(FollowFansEntity followFans) {

                        }

                        @Override
                        public void onFailure() {
                            ToastUtils.show(MyFollowRecyclerAdapter.this.getContext(), R.string.cancel_follow_fail);
                        }
                    });
                    break;
            }
        }

        /**
         * Returns early unless the adapter's context is an Activity. A kind-5 item is turned into
         * a subject entry and opened, like ColumnItemViewHolder does. For other kinds, flag 1
         * opens HaotiHomeActivity with the account id cast to int, and any other flag opens the
         * user center with that account id.
         */
        @OnClick({R.id.item_bg})
        public void onUserItemClick() {
            Context context = MyFollowRecyclerAdapter.this.getContext();
            Intent intent;
            if (!(context instanceof Activity)) {
                return;
            }
            if (item.getKind() == 5) {
                // This local variable shadows the field, so the source values are read from
                // this.item.
                NewsListItemEntity item = new NewsListItemEntity();
                if (this.item != null) {
                    item.setSubject_id(this.item.getSubject_id());
                    item.setSubject_type(this.item.getSubject_type());
                    item.setSubject_name(this.item.getSubject_name());
                    item.setFlag(5);

                    if (this.item.getFlag() == 36) {
                        intent = new Intent(MyFollowRecyclerAdapter.this.getContext(), SubjectActivity.class);
                    } else {
                        intent = new Intent(MyFollowRecyclerAdapter.this.getContext(), NewsSubjectActivity.class);
                    }
                    intent.putExtra("bundle_news_item", item);
                    MyFollowRecyclerAdapter.this.getContext().startActivity(intent);
                }
            } else {
                int flag = item.getFlag();
                switch (flag) {
                    case 0:
                        FollowActions.openUserCenter(MyFollowRecyclerAdapter.this.getContext(), 0L, item.getAccount_id());
                        break;
                    case 1:
                        HaotiHomeActivity.start(MyFollowRecyclerAdapter.this.getContext(), (int) item.getAccount_id());
                        break;
                    default:
                        FollowActions.openUserCenter(MyFollowRecyclerAdapter.this.getContext(), 0L, item.getAccount_id());
                        break;
                }
            }
        }
    }

    /**
     * Topic-recommendation row (kind 3). It binds no item data and only themes its tip text.
     */
    protected class FollowTopicRecommendHolder extends BaseContentViewHolder {
        @BindView(R.id.txt_topic_recommend_tips)
        TextView mRecommendTips;

        public FollowTopicRecommendHolder(View view, MyFollowRecyclerAdapter adapter) {
            super(view, adapter);
        }

        @Override
        public void bind(Context context, MyFollowListItemEntity item, int position) {
            super.bind(context, item, position);
            applyTheme();
        }

        @Override
        protected void applyTheme() {
            super.applyTheme();
            ThemeAttrUtils.setTextThemeColor(context, mRecommendTips, R.attr.b4);
        }

        @OnClick({R.id.img_recommend})
        public void onRecommendClick() {
            // Opens the topic picker, which is the screen whose rows run FollowTopicHolder in
            // picking mode when the adapter type is 1.
            MyFollowRecyclerAdapter.this.getContext().startActivity(new Intent(MyFollowRecyclerAdapter.this.getContext(), TopicSetActivity.class));

        }
    }

    /**
     * Shared base for all content rows. bind stores the context, paints itemBg from theme
     * attribute g3, and picks the effect drawable for night or day mode. applyTheme is an empty
     * hook that subclasses extend and that their bind methods call last.
     */
    protected class BaseContentViewHolder extends BaseFollowHolder {
        @BindView(R.id.item_bg)
        View itemBg;
        @BindView(R.id.view_effect)
        View viewEffect;
        /**
         * Set by bind; the applyTheme overrides read it, so they must run after super.bind in each
         * subclass.
         */
        protected Context context;

        public BaseContentViewHolder(View view, MyFollowRecyclerAdapter adapter) {
            super(view, adapter);
        }

        @Override
        public void bind(Context context, MyFollowListItemEntity item, int position) {
            super.bind(context, item, position);
            this.context = context;
            itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
            if (NightModeUtils.isNightMode(context)) {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_night_bg);
            } else {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_bg);
            }
        }

        protected void applyTheme() {

        }
    }

    /**
     * Subject-column row (kind 5). Its follow state comes from is_subscribe, and following is done
     * through SubscriptionManager instead of FollowActions.
     */
    protected class ColumnItemViewHolder extends BaseContentViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.textView_title)
        TextView txtTitle;
        @BindView(R.id.textView_subtitle)
        TextView txtSubTitle;
        @BindView(R.id.img_follow)
        ImageView imgFollow;
        @BindView(R.id.layout_bg)
        FrameLayout mLayoutBg;

        MyFollowListItemEntity item;

        public ColumnItemViewHolder(View view, MyFollowRecyclerAdapter adapter) {
            super(view, adapter);
        }

        @Override
        public void bind(Context context, MyFollowListItemEntity item, int position) {
            super.bind(context, item, position);
            imgFollow.setVisibility(View.VISIBLE);
            if (item.is_subscribe()) {
                imgFollow.setImageResource(R.mipmap.rmt_ic_followed);
            } else {
                imgFollow.setImageResource(R.mipmap.rmt_ic_unfollowed);
            }
            this.item = item;
            ImageLoader.getInstance().loadBlurredSized(imageView.getContext(), item.getHead_img(), imageView,
                    R.mipmap.rmt_default_image_cover_in_list, R.mipmap.rmt_default_image_cover_in_list);
            txtTitle.setText(item.getSubject_name());
            txtSubTitle.setText(item.getSubject_desc());
            applyTheme();
        }

        @OnClick({R.id.img_follow})
        public void onFollowClick() {
            // Only the subject id is copied into the model that the SubscriptionManager callbacks
            // receive. A subscribed item is unfavored, and any other item is favored.
            NewsListItemEntity model = new NewsListItemEntity();
            model.setSubject_id(item.getSubject_id());
            if (item.is_subscribe()) {
                SubscriptionManager.getInstance().unfavorSubject(MyFollowRecyclerAdapter.this.getContext(),
                        model.getSubject_id(), new SubscriptionManager.CancelFollowCallback(MyFollowRecyclerAdapter.this.getContext(), model));
            } else {
                SubscriptionManager.getInstance().favorSubject(MyFollowRecyclerAdapter.this.getContext(),
                        model.getSubject_id(), new SubscriptionManager.FollowCallback(MyFollowRecyclerAdapter.this.getContext(), model));
            }
        }

        /**
         * Nothing happens until a bind has set item. Flag 36 opens SubjectActivity and any other
         * flag opens NewsSubjectActivity, each given the entity under "bundle_news_item" with flag
         * 5.
         */
        @OnClick({R.id.item_bg})
        public void onTopicItemClick() {
            Intent intent;
            NewsListItemEntity newsEntity = new NewsListItemEntity();
            if (item != null) {
                newsEntity.setSubject_id(item.getSubject_id());
                newsEntity.setSubject_type(item.getSubject_type());
                newsEntity.setSubject_name(item.getSubject_name());
                newsEntity.setFlag(5);

                if (item.getFlag() == 36) {
                    intent = new Intent(MyFollowRecyclerAdapter.this.getContext(), SubjectActivity.class);
                } else {
                    intent = new Intent(MyFollowRecyclerAdapter.this.getContext(), NewsSubjectActivity.class);
                }
                intent.putExtra("bundle_news_item", newsEntity);
                MyFollowRecyclerAdapter.this.getContext().startActivity(intent);
            }
        }

        @Override
        protected void applyTheme() {
            super.applyTheme();
            ThemeAttrUtils.setBackgroundThemeColor(context, mLayoutBg, R.attr.g3);
            ThemeAttrUtils.setTextThemeColor(context, txtTitle, R.attr.b1);
            ThemeAttrUtils.setTextThemeColor(context, txtSubTitle, R.attr.b4);
        }
    }

    /**
     * Reporter row (kind 7). It reads follow state from getIs_followed rather than getFollowStatus
     * and sends all clicks to onViewClicked.
     */
    public class FollowReporterHolder extends BaseContentViewHolder{
        private MyFollowListItemEntity item;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.reporter_name_tv)
        TextView reporterNameTv;
        @BindView(R.id.reporters_count_tv)
        TextView reportersCountTv;
        @BindView(R.id.img_follow)
        ImageView imgFollow;
        @BindView(R.id.layout_bg)
        FrameLayout mLayoutBg;

        public FollowReporterHolder(View view, MyFollowRecyclerAdapter adapter) {
            super(view, adapter);
        }

        @Override
        public void bind(Context context, MyFollowListItemEntity item, int position) {
            super.bind(context, item, position);
            this.item = item;

            ImageLoader.getInstance().loadNoTransition(context, item.getUserAvatar(), imageView,
                    R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);

            // The article count is formatted by NumberFormatUtils2 and placed into the
            // reporter_articles_num string.
            reportersCountTv.setText(context.getString(R.string.reporter_articles_num, NumberFormatUtils2.formatCount(item.getArticle_num())));
            reporterNameTv.setText(item.getReporter_name());
           updateFollowIcon(item.getIs_followed());
            applyTheme();
        }

        @Override
        protected void applyTheme() {
            super.applyTheme();
            ThemeAttrUtils.setBackgroundThemeColor(context, mLayoutBg, R.attr.g3);
        }

        /**
         * Status 3 uses the plain followed icon here, unlike user rows. Statuses 0 and 2 show the
         * unfollowed icon, and other values keep the current icon.
         */
        private void updateFollowIcon(int followStatus) {
            switch (followStatus) {
                case 0:
                case 2:
                    imgFollow.setImageResource(R.mipmap.rmt_ic_unfollowed);
                    break;
                case 1:
                    imgFollow.setImageResource(R.mipmap.rmt_ic_followed);
                    break;
                case 3:
                    imgFollow.setImageResource(R.mipmap.rmt_ic_followed);
                    break;
                default:
                    break;
            }
        }

        /**
         * One handler for both the follow icon and the row. Statuses 1 and 3 request status 0;
         * every other status requests 1. For example, an is_followed value of 2 requests 1. A row
         * tap opens the reporter's home screen.
         */
        @OnClick({R.id.img_follow, R.id.item_bg})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.img_follow:
                    int isFollowed = item.getIs_followed();
                    int targetStatus = 0;
                    switch (isFollowed) {
                        case 1:
                        case 3:
                            targetStatus = 0;
                            break;
                        default:
                            targetStatus = 1;
                            break;
                    }
                    FollowActions.followReporter(MyFollowRecyclerAdapter.this.getContext(), item.getReporter_id(), targetStatus);
                    break;
                case R.id.item_bg:
                    ReporterHomeActivity.launch(MyFollowRecyclerAdapter.this.getContext(), item.getReporter_id());
                    break;
            }
        }
    }

    /**
     * Footer row (kind 100). Its bind is overridden to do nothing, skipping the base theming, so
     * the row keeps the look of item_load_all.
     */
    protected class LoadAllHolder extends BaseContentViewHolder {
        public LoadAllHolder(View view, MyFollowRecyclerAdapter adapter) {
            super(view, adapter);
        }

        @Override
        public void bind(Context context, MyFollowListItemEntity item, int position) {

        }
    }

    /**
     * Read in FollowTopicHolder bind and click handling; 1 switches topic rows to picking mode.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Read by FollowUserHolder.bind to choose between brief text and fan count.
     */
    public void setBriefMode(boolean briefMode) {
        this.briefMode = briefMode;
    }

    /**
     * When true, hasMore defers to the base class instead of comparing against followCount.
     */
    public void setLoadMoreDisabled(boolean loadMoreDisabled) {
        this.loadMoreDisabled = loadMoreDisabled;
    }


    /**
     * Upper bound used by hasMore; it should cover every follow row that getFollowItems counts.
     */
    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

}
