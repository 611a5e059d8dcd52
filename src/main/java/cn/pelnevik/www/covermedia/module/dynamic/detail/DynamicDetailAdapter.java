/*
 * Drives the dynamic detail screen's list from one list of Comment entries. Marker entries,
 * recognised by their own-type value, stand for the dynamic header, a topic card, the comment
 * title and an empty-state row. Real comments become first-level or reply rows, depending on
 * whether first_id equals reply_id. getItemViewType picks the row kind, onCreateViewHolder builds
 * the matching holder and onBindViewHolder fills it; the header and topic rows read the shared
 * dynamicItem, which must be set before they bind. User actions go out through HTTP, navigation
 * and action helpers and through EventBus events.
 */
package cn.pelnevik.www.covermedia.module.dynamic.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.business.common.gallery.ui.ImageGalleryActivity;
import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicLikeEntity;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.event.CommentOthersEvent;
import cn.pelnevik.www.covermedia.event.DynamicNewCommentEvent;
import cn.pelnevik.www.covermedia.event.PraiseStateChangeEvent;
import cn.pelnevik.www.covermedia.graphics.text.span.DrawableSpan;
import cn.pelnevik.www.covermedia.helper.ActivityTypeTracker;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.module.dynamic.DynamicDeleteDialog;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicBottomActionView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicExtraView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicItemSpanView;
import cn.pelnevik.www.covermedia.module.dynamic.weight.DynamicUserView;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.BaseSuperRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.PlaceholderHolder2;
import cn.pelnevik.www.covermedia.ui.widget.CommonDialog;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.floating.FloatingText;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.OnItemDeleteListener;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.LoginManager;
import app.social.callback.ShareDataProvider;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicDetailAdapter extends BaseSuperRecyclerViewAdapter<Comment>
    implements OnItemDeleteListener {

    /**
     * Row kinds are negative, so they never equal the own type 0 that hasNormalComment looks for.
     * The four marker kinds are matched against Comment.getOwnType, while the two comment kinds
     * are derived from ids.
     */
    private static final int TYPE_COMMENT_SUB = -1001;

    private static final int TYPE_COMMENT_FIRST = -1002;

    private static final int TYPE_DYNAMIC = -1003;

    private static final int TYPE_HEADER = -1004;

    private static final int TYPE_EMPTY_VIEW = -1005;

    private static final int TYPE_TOPIC = -1006;

    /**
     * Host fragment. It is used only to close its activity when the dynamic is deleted.
     */
    private DynamicDetailFragment fragment;

    /**
     * Set by setListener. DynamicViewHolder reaches it through a weak adapter reference and calls
     * onRefresh when the comment button is tapped.
     */
    private DetailListener listener;

    /**
     * Inserts at an adapter position, so start must be between 0 and the list size inclusive.
     * notifyItemInserted then animates the new row.
     */
    public void addCommentAt(int start, Comment comment){
        getDataList().add(start,comment);
        notifyItemInserted(start);
    }

    /**
     * An out-of-range position throws from the list before any notification is sent.
     */
    public void removeCommentAt(int position) {
        getDataList().remove(position);
        notifyItemRemoved(position);
    }

    public interface DetailListener {
        void onRefresh();
    }

    public void setListener(DetailListener listener) {
        this.listener = listener;
    }

    /**
     * True only when a following row exists and it is a reply. For example, with rows [dynamic,
     * title, first, reply], position 2 gives true and position 3 gives false, because index 4 is
     * not below the size 4.
     */
    final boolean isNextItemSubComment(int position) {
        return position + 1 < getDataList().size() && getItemViewType(position + 1) == TYPE_COMMENT_SUB;
    }
    /**
     * Updates the follow status on dynamicItem and rebinds only the user widget of the header row,
     * which is expected at adapter position 0. The position argument serves only for the null
     * check of its list entry. If position 0 is not an attached DynamicViewHolder, or the
     * RecyclerView reference is gone, the cast or null access throws. The exception is caught and
     * printed, so the model is updated while the view keeps its old state until its next bind.
     */
    public void setFollowStatus(final int position, byte followStatus) {
        if (null == getDataList().get(position)) return;
        dynamicItem.setFollow_status(followStatus);
        try {
            DynamicViewHolder dynamicViewHolder = (DynamicViewHolder) getRecyclerViewRef().get().getRecyclerView().findViewHolderForAdapterPosition(0);
            dynamicViewHolder.user.bind(DynamicItemData.create(dynamicItem, false, true, 0), 0, 0, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Holder for the row that shows the dynamic itself. In bind it registers itself as the
     * listener of its user, extra and bottom-action widgets, whose callbacks it implements.
     */
    public static class DynamicViewHolder extends ButterKnifeHolder implements DynamicUserView.UserActionListener, DynamicExtraView.ItemListener, DynamicBottomActionView.OnActionListener {
        private Context context;
        /**
         * Built in bind from the adapter's DynamicItemEntity. Click handlers read it, and
         * onItemClick returns early while it is still null.
         */
        private DynamicItemData data;
        /**
         * Held weakly so that the holder does not keep the adapter alive.
         */
        private WeakReference<DynamicDetailAdapter> adapterRef;

        @BindView(R.id.view_dynamic_detail_effect)
        View effectView;
        @BindView(R.id.weight_dynamic_detail_user)
        DynamicUserView user;
        @BindView(R.id.weight_dynamic_detail_content)
        DynamicItemSpanView content;
        @BindView(R.id.weight_dynamic_detail_extra)
        DynamicExtraView extra;
        @BindView(R.id.tv_dynamic_detail_location)
        TextView location;
        @BindView(R.id.tv_dynamic_detail_topic)
        TextView topic;
        @BindView(R.id.weight_dynamic_detail_action)
        public DynamicBottomActionView action;

        DynamicViewHolder(View itemView, DynamicDetailAdapter adapter) {
            super(itemView);
            context = itemView.getContext();
            this.adapterRef = new WeakReference<>(adapter);
        }

        /**
         * Taps on the content text are routed here and have no effect.
         */
        private void onData(DynamicItemData item) {
        }

        @Override
        public void onItemClick(int position) {
            // Opens the image gallery with every image URL of the dynamic, passed as DATA, and the
            // tapped index, passed as POS. For example, with three images and position 1, the
            // gallery starts on the second URL. Nothing happens when there is no data or no image.
            if (null == data || EmptyUtils.isListEmpty(data.getImageUrls())) return;
            List<TopicImage> list = data.getImageUrls();
            String[] ulrs = new String[list.size()];
            for (int i = 0; i < ulrs.length; i++) {
                ulrs[i] = list.get(i).getPic_url();
            }
            Intent intent = new Intent(context, ImageGalleryActivity.class);
            intent.putExtra("DATA", ulrs);
            intent.putExtra("POS", position);
            context.startActivity(intent);
        }

        @Override
        public void onCommentClick(DynamicItemData data) {
            // A comment tap only asks the adapter's listener to refresh. Each link of the chain is
            // null-checked because the adapter reference is weak.
            if (null != adapterRef && null != adapterRef.get()
                && null != adapterRef.get().listener) {
                adapterRef.get().listener.onRefresh();
            }
        }

        @Override
        public void onProfileClick(DynamicItemData data) {
            FollowActions.openUserCenter(context, data.getUserId(), 0L);
        }

        @Override
        public void onShareClick(DynamicItemData data) {
            // ShareHelper needs an Activity, so nothing happens when the holder's context is not
            // one.
            if (context instanceof Activity) {
                ShareMenuDialog dialog = new ShareMenuDialog(context);
                dialog.setShareListener(new ShareHelper((Activity) context, data.getShareInfo(), new ShareDataProvider() {
                    @Override
                    public void onShareStart() {

                    }

                    @Override
                    public SocialShareEntity getShareEntity() {
                        return null;
                    }
                }));
                dialog.show();
            }
        }

        @Override
        public void onLikeClick(final DynamicItemData data) {
            // A request is sent only for a dynamic not yet liked, so undo is always false and the
            // posted event always reports a liked state. The server's new praise count is
            // broadcast as a PraiseStateChangeEvent only when the status is 0 and data is present.
            // Failures are ignored, and this row is not changed locally.
            final boolean hasLike = data.isHasLike();
            if (hasLike) {
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("dynamic_id", data.getDynamicId());
            map.put("undo", hasLike);
            map.put("type", 1);
            HttpUtil.getInstance().postData("praise",
                map, DynamicLikeEntity.class, new HttpResultObserver<HttpResultEntity<DynamicLikeEntity>>() {
                    @Override
                    protected void onFailure(int code, String message) {

                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<DynamicLikeEntity> entity) {
                        if (entity.getStatus() == 0 && entity.getData() != null) {
                            EventBus.getDefault().post(new PraiseStateChangeEvent(data.getDynamicId(), 1, !hasLike, entity.getData().getPraise_count()));
                        }
                    }
                });
        }

        @Override
        public void onTopicClick(DynamicItemData data) {
            FollowActions.openTopicHome(context, data.getTopicId());
        }

        @Override
        public void onSubscribeClick(final DynamicItemData item) {
            // focus status 1 and 3 mean the user is already followed
            if (item.getFocusStatus() == 1 || item.getFocusStatus() == 3) {
                FollowActions.unfollowUser(context, item.getAccount_id(), new FollowActions.FollowUserCallback() {
                    @Override
                    public void onSuccess(FollowFansEntity entity) {
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            } else {
                FollowActions.followUser(context, item.getAccount_id(), new FollowActions.FollowUserCallback() {
                    @Override
                    public void onSuccess(FollowFansEntity entity) {
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        }

        @Override
        public void onDeleteClick(final DynamicItemData dynamicItemData) {
            // Delete confirmation for the dynamic is delegated to DynamicDeleteDialog, using the
            // row's own context.
            DynamicDeleteDialog.showDeleteDialog(itemView.getContext(), dynamicItemData);
        }

        public void bind(Context context,DynamicItemEntity itemEntity) {
            // Rebuilds data from the entity on each bind and pushes it into the user, content,
            // extra and action widgets. When the dynamic or its topic is disabled (flag 1), the
            // content shows the dynamic_not_exist text without tags, and the location and topic
            // lines are hidden. Otherwise location and topic are shown only when they are
            // non-empty. The handlers read the data field, so replacing it here keeps a recycled
            // holder acting on the current dynamic.
            this.data = DynamicItemData.create(itemEntity, true, true, 0);
            user.bind(this.data, 0, 0, true);
            user.setListener(this);
            if(data.getTopicDisable() == 1 || data.getIsDisable() == 1) {
                content.setTagConfig(0, false, false);
                content.setData("",context.getString(R.string.dynamic_not_exist),data.getAmount());
            }else{
                content.setTagConfig(data.getShowImageTag(), data.isShowTextTag(), false);
                content.setData(null, data.getContent(), data.getAmount());
            }
            content.setClickListener(new DynamicItemSpanView.ItemClickListener() {
                @Override
                public void onTopicClick() {
                    DynamicViewHolder.this.onTopicClick(data);
                }

                @Override
                public void onTextClick() {
                    onData(data);
                }
            });
            if(data.getIsDisable() == 1 || data.getTopicDisable() == 1) {
                location.setVisibility(View.GONE);
            }else if(TextUtils.isEmpty(data.getAddress())){
                location.setVisibility(View.GONE);
            }else{
                location.setText(data.getAddress());
                location.setVisibility(View.VISIBLE);
            }
            // Topic entry
            if(data.getIsDisable() == 1 || data.getTopicDisable() == 1) {
                topic.setVisibility(View.GONE);
            }else if(TextUtils.isEmpty(data.getTopic())){
              topic.setVisibility(View.GONE);
            }else{
                topic.setVisibility(View.VISIBLE);
                topic.setText(data.getTopic());
            }
            // The listener is set even when the topic line is hidden; a GONE view receives no
            // taps.
            topic.setOnClickListener(v -> onTopicClick(data));
            extra.setItem(data);
            extra.setListener(this);
            action.bind(data);
            action.setListener(this);
        }
    }
    /**
     * Entity of the dynamic being shown, kept outside the Comment list. The header row, topic row,
     * follow updates, topic-card taps and comment-delete events all read it.
     */
    DynamicItemEntity dynamicItem;
    public void setDynamicItem(DynamicItemEntity itemEntity) {
        this.dynamicItem = itemEntity;
    }

    public DynamicDetailAdapter(SuperRecyclerView recyclerView, DynamicDetailFragment fragment) {
        super(recyclerView);
        this.fragment = fragment;
    }

    /**
     * Counts the reply rows that directly follow pos and stops at the first row of any other kind.
     * For example, row kinds [first, reply, reply, first] with pos 0 give 2.
     */
    public int countSubComments(int pos) {
        int count = 0;
        for (int i = pos + 1; i < getItemCount(); i++) {
            if (getItemViewType(i) == TYPE_COMMENT_SUB) {
                count++;
                continue;
            }
            break;
        }
        return count;
    }

    /**
     * Returns the list index of the first comment-title marker. It returns 0 when the list is
     * empty or holds no title, the same value as a title found at index 0.
     */
    public int getCommentTitlePosition() {

        if (EmptyUtils.isListEmpty(getDataList())) {
            return 0;
        }
        for (Comment data:getDataList()) {
            if (data != null && data.getOwnType() == TYPE_HEADER) {
                return getDataList().indexOf(data);
            }
        }
        return 0;
    }

    /**
     * True as soon as any entry has own type 0; false for an empty list.
     */
    public boolean hasNormalComment() {
        if (EmptyUtils.isListEmpty(getDataList())) {
            return false;
        }
        for (Comment data : getDataList()) {
            if (data.getOwnType() == 0) {
                return true;
            }
        }

        return false;
    }


    @Override
    public int getItemViewType(int position) {
        // Marker rows are identified first, by own type. Any other entry is a comment whose kind
        // comes from its ids: first_id equal to reply_id (e.g. 5 and 5) marks a first-level
        // comment, anything else a reply (e.g. first_id 5, reply_id 7). A null entry throws here.
        Comment data = getDataList().get(position);
        if (data.getOwnType() == TYPE_DYNAMIC) {
            return TYPE_DYNAMIC;
        }

        if (data.getOwnType() == TYPE_HEADER) {
            return TYPE_HEADER;
        }
        if (data.getOwnType() == TYPE_EMPTY_VIEW) {
            return TYPE_EMPTY_VIEW;
        }
        if (data.getOwnType() == TYPE_TOPIC) {
            return TYPE_TOPIC;
        }

        if (data.getFirst_id() == data.getReply_id()) {
            return TYPE_COMMENT_FIRST;
        }

        return TYPE_COMMENT_SUB;
    }

    public void removeReply(Comment comment) {
        // Removes the first entry whose reply_id matches. If that entry is a first-level comment,
        // the entries right after it that share its first_id are removed too, and the whole range
        // is announced at once. For example, with rows [dynamic, title, A(first 5), r(first 5),
        // r(first 5), B], removing A at index 2 deletes three rows and calls
        // notifyItemRangeRemoved(2, 3). Any other match removes a single row.
        for (int i = 0; i < getDataList().size(); i++) {
            Comment temp = getDataList().get(i);
            if (temp.getReply_id() == comment.getReply_id()) {

                long firstId = temp.first_id;
                // Removing this entry shifts the group's replies down to index i, so the loop
                // below keeps reading the same index n.
                getDataList().remove(i);
                // 检查是否删除了整个组
                if (temp.isFirstComment()) {
                    // Starts at 1 to count the removed first comment itself.
                    int number = 1;
                    int n = i;
                    while ((n < getDataList().size())
                        && getDataList().get(n) != null && getDataList().get(n).first_id == firstId) {
                        getDataList().remove(n);
                        number++;
                    }
                    notifyItemRangeRemoved(i,number);
                } else {
                    notifyItemRemoved(i);
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // Taps act only on comment rows and the topic card. The topic card opens the topic's home
        // page. A comment tap is ignored when the comment is deleted, when checkLoginResult fails,
        // or when the comment is the user's own; otherwise it posts a CommentOthersEvent carrying
        // the tapped comment.
        if (position < 0 || position >= getDataList().size()) {
            return;
        }
        if (getDataList().get(position) == null) {
            return;
        }
        int type = getItemViewType(position);
        if (type == TYPE_DYNAMIC || type == TYPE_HEADER || type == TYPE_EMPTY_VIEW) {
            return;
        }
        if (type == TYPE_TOPIC) {
            if(dynamicItem != null && dynamicItem.getTopic() != null)
                FollowActions.openTopicHome(getContext(), dynamicItem.getTopic().getTopic_id());
            return;
        }
        Comment data = getDataList().get(position);

        if (data == null) {
            return;
        }
        if (data.reply_deleted) {
            return;
        }
        if (!LoginManager.getInstance().checkLoginResult(getContext())) {
            return;
        }
        // Replying to one's own comment shows a toast instead of posting the event.
        if (LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().isSameUser(data.user_id)) {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.can_not_reply_self));
            return;
        }
        if (null != data) {
            CommentOthersEvent event = new CommentOthersEvent();
            event.data = data;
            EventBus.getDefault().post(event);

        }

    }

    // The dynamic itself was deleted, so the detail page is closed
    @Override
    public void onItemDeleted(int position) {
        // The position is ignored. The host activity is finished only when the fragment is still
        // attached to one.
        if(fragment != null){
            if(null != fragment.getActivity()){
                fragment.getActivity().finish();
            }
        }
    }


    /**
     * Dispatches on row kind. The header and topic rows bind from dynamicItem, not from their list
     * entry, and the topic row needs both dynamicItem and its topic to be non-null. The title row
     * ignores its position. First-level comment rows and reply rows both end in
     * CommentHolder.bind.
     */
    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {

        if (getItemViewType(position) == TYPE_DYNAMIC) {
            DynamicViewHolder dynamicHolder = (DynamicViewHolder) holder;
            dynamicHolder.bind(getContext(),dynamicItem);
            return;
        }
        if (getItemViewType(position) == TYPE_TOPIC) {
            ((TopicViewHolder) holder).bind(dynamicItem.getTopic());
            return;
        }
        if (getItemViewType(position) == TYPE_HEADER) {
            ((SkeletonHolder2) holder).bindTitle(position);
            return;
        }
        if (getItemViewType(position) == TYPE_EMPTY_VIEW) {
            ((EmptyHolder) holder).bindEmptyView();
            return;
        }

        Comment data = getDataList().get(position);
        CommentHolder topicHolder = (CommentHolder) holder;
        topicHolder.bind(data, position);

    }

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Comment rows and the title row are inflated without a parent, so they get no layout
        // params from one. The title row is therefore given explicit match-parent width and a 42
        // dp height. The empty row is an EmptyMessageView built in code, and its params are
        // handled in bindEmptyView. Unknown view types fall back to CommentHolder.
        switch (viewType) {
            case TYPE_TOPIC:
                return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_detail_topic, parent, false));
            case TYPE_DYNAMIC:
                return new DynamicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_detail_info, parent, false), this);
            case TYPE_HEADER:
                View v = LayoutInflater.from(getContext()).inflate(R.layout.dynamic_detail_comment_title, null);
                int h = (int) DisplayUtils.dpToPxByApp(42.0f);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
                return new SkeletonHolder2(v);
            case TYPE_EMPTY_VIEW:
                return new EmptyHolder(new EmptyMessageView(getContext()));
            case TYPE_COMMENT_SUB:
                return new SubCommentHolder(LayoutInflater.from(getContext()).inflate(R.layout.vw_sub_item_news_comment, null));
            case TYPE_COMMENT_FIRST:
            default:
                return new CommentHolder(LayoutInflater.from(getContext()).inflate(R.layout.vw_item_news_comment, null));

        }
    }
    /**
     * Topic card row, bound from the topic of dynamicItem.
     */
    static class TopicViewHolder extends ButterKnifeHolder {

        @BindView(R.id.iv_dynamic_detail_cover)
        ImageView cover;
        @BindView(R.id.tv_dynamic_detail_topic_name)
        TextView title;
        @BindView(R.id.tv_dynamic_detail_topic_summary)
        TextView summary;
        @BindView(R.id.tv_dynamic_detail_readCnt)
        TextView readCnt;
        @BindView(R.id.tv_dynamic_detail_contentCnt)
        TextView contentCnt;

        TopicViewHolder(View itemView) {
            super(itemView);
        }
        /**
         * Returns a one-character string whose single space is drawn as the icon through
         * DrawableSpan, sized to the drawable's minimum width and height. A missing drawable
         * yields an empty string, and the title then begins with a plain space.
         */
        private CharSequence buildIconSpan(Context context,int iconRes){
            Drawable drawable = ContextCompat.getDrawable(context,iconRes);
            if(drawable == null)return "";
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            SpannableString ss = new SpannableString(" ");
            DrawableSpan span = new DrawableSpan(drawable);
            ss.setSpan(span, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }

        private CharSequence buildTitle(String title){
            // A null title becomes empty, so the result is still the icon followed by a space.
            if(title == null)title = "";
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(buildIconSpan(itemView.getContext(),R.mipmap.ic_topic_icon)).append(" ").append(title);
            return ssb;
        }
        void bind(Topic t) {
            Context context = itemView.getContext();
            // The cover is loaded blurred. The read and dynamic counts go through
            // NumberFormatUtils2.formatCount, with "0" as its second argument, before they fill
            // their format strings.
            ImageLoader.getInstance().loadBlurred(context,t.getPic_url(),cover);
            title.setText(buildTitle(t.getTopic_title()));
            summary.setText(t.getDesc());
            readCnt.setText(context.getString(R.string.topic_read_count_in_dynamic_detail,NumberFormatUtils2.formatCount(t.getRead_num(),"0")));
            contentCnt.setText(context.getString(R.string.topic_dynamic_count_in_dynamic_detail,NumberFormatUtils2.formatCount(t.getDynamic_num(),"0")));
        }
    }
    /**
     * Comment-section title row. bindTitle only recolours it from the theme attributes g3 and b1,
     * resolved again at each bind; position is unused.
     */
    class SkeletonHolder2 extends PlaceholderHolder2 {
        @BindView(R.id.ll_comment_title)
        LinearLayout mCommentTitleLL;
        @BindView(R.id.tv_comment_title)
        TextView mCommentTitleTv;

        public SkeletonHolder2(View view) {
            super(view);
        }

        public void bindTitle(int position) {
            mCommentTitleLL.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g3));
            mCommentTitleTv.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b1));
        }
    }

    /**
     * Reply rows reuse CommentHolder entirely. The override only delegates, so replies differ from
     * first comments through their layout and through bind's first_id/reply_id check.
     */
    class SubCommentHolder extends CommentHolder {

        SubCommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(cn.pelnevik.www.covermedia.data.entity.Comment data, int position) {
            super.bind(data, position);

        }
    }

    /**
     * Holder for both first-level comments and replies. As an inner class, it uses the adapter's
     * context and list in bind and goUserCenter.
     */
    public class CommentHolder extends ButterKnifeHolder {

        @BindView(R.id.ll_root)
        LinearLayout mRootLL;
        @BindView(R.id.avatar)
        ImageView mAvatar;
        @BindView(R.id.nickname)
        TextView mNickname;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.layout)
        RelativeLayout mLayout;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.thumb_comment)
        TextView thumbComent;
        @BindView(R.id.divider)
        View mDivider;
        /**
         * Looked up by hand rather than bound, so a layout without label_iv leaves it null; bind
         * checks for that.
         */
        ImageView labelView;
        /**
         * Floating "+1" shown from the like button when a comment is liked.
         */
        FloatingText praiseHintView;
        CommentHolder(View itemView) {
            super(itemView);

            labelView = (ImageView) itemView.findViewById(R.id.label_iv);

            // This cast requires an Activity context. onCreateViewHolder inflates comment rows
            // with the adapter's getContext(), so that context must be an Activity.
            FloatingText.FloatingTextBuilder floatingTextBuilder = new FloatingText.FloatingTextBuilder((Activity) itemView.getContext());

            floatingTextBuilder.setTextColor(Color.RED);
            floatingTextBuilder.setTextSize(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.trans_font_size));
            floatingTextBuilder.setOffsetY(0 - itemView.getContext().getResources().getDimensionPixelSize(R.dimen.trans_y_offset));
            floatingTextBuilder.setText("+1");

            praiseHintView = floatingTextBuilder.build();
        }

        /**
         * Picks the liked or unliked icon. It takes the text colour from the day or night variant
         * of the matching colour resource, as NightModeUtils reports.
         */
        void updateThumbState(boolean is_praise, Context cxt) {
            if (is_praise) {
                thumbComent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_dynamic_bottom_liked, 0);
                if (NightModeUtils.isNightMode(cxt)) {
                    thumbComent.setTextColor(cxt.getResources().getColor(R.color.r3_night));
                } else {
                    thumbComent.setTextColor(cxt.getResources().getColor(R.color.r3_day));
                }
            } else {
                thumbComent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_dynamic_bottom_like, 0);
                if (NightModeUtils.isNightMode(cxt)) {
                    thumbComent.setTextColor(cxt.getResources().getColor(R.color.b4_night));
                } else {
                    thumbComent.setTextColor(cxt.getResources().getColor(R.color.b4_day));
                }
            }
        }

        /**
         * Styles the row by kind. A first comment shows the avatar, uses text colour g1 when
         * deleted and b2 otherwise, sets 8 dp nickname and content margins and 17 dp side padding
         * on mLayout, and shows the label icon when label_kind is positive. A reply hides the
         * avatar, prefixes its content with the replied-to nickname, and pads mRootLL instead.
         * Both kinds then set the name, relative time, like state, like count and delete button.
         */
        public void bind(final cn.pelnevik.www.covermedia.data.entity.Comment data, int position) {

            boolean isFirstComment = data.first_id == data.reply_id;

            if (isFirstComment) {
                mAvatar.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadNoTransition(DynamicDetailAdapter.this.getContext(), data.avatar, mAvatar, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
                if (data.reply_deleted) {
                    mContent.setTextColor(ThemeAttrUtils.resolveThemeColor(DynamicDetailAdapter.this.getContext(), R.attr.g1));
                } else {
                    mContent.setTextColor(ThemeAttrUtils.resolveThemeColor(DynamicDetailAdapter.this.getContext(), R.attr.b2));
                }
                mContent.setText(data.content);
                mLayout.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(DynamicDetailAdapter.this.getContext(), R.attr.g3));
                ((RelativeLayout.LayoutParams) mNickname
                    .getLayoutParams()).topMargin = (int) DisplayUtils.dpToPxByApp(8.0F);
                ((RelativeLayout.LayoutParams) mContent
                    .getLayoutParams()).bottomMargin = (int) DisplayUtils.dpToPxByApp(8.0F);
                mLayout.setPadding((int) DisplayUtils.dpToPxByApp(17.0F),
                    0,
                    (int) DisplayUtils.dpToPxByApp(17.0F),
                    0);
                if (labelView != null) {
                    if (data.getLabel_kind() > 0) {
                        labelView.setVisibility(View.VISIBLE);
                    } else {
                        labelView.setVisibility(View.GONE);
                    }
                }

            } else {
                mAvatar.setVisibility(View.GONE);

                // A reply reads as the fixed prefix, the replied-to nickname, a colon and the
                // content.
                mContent.setText("回复@" + data.reply_nickname + ":"
                    + data.content);
                // mRootLL is an optional binding and is null for layouts without ll_root.
                if (null != mRootLL) {
                    mRootLL.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(DynamicDetailAdapter.this.getContext(), R.attr.g3));
                    mRootLL.setPadding((int) DisplayUtils.dpToPxByApp(17.0F), 0, (int) DisplayUtils.dpToPxByApp(17.0F), 0);
                }

                mLayout.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(DynamicDetailAdapter.this.getContext(), R.attr.g8));
                mContent.setTextColor(ThemeAttrUtils.resolveThemeColor(DynamicDetailAdapter.this.getContext(), R.attr.b2));

            }
            mNickname.setTextColor(ThemeAttrUtils.resolveThemeColor(DynamicDetailAdapter.this.getContext(), R.attr.b3));
            mTime.setTextColor(ThemeAttrUtils.resolveThemeColor(DynamicDetailAdapter.this.getContext(), R.attr.b4));
            mNickname.setText(data.nickname);
            mTime.setText(DateUtils2.formatRelativeTime(data.happen_time));
            updateThumbState(data.is_praise, itemView.getContext());
            // If the formatted count is "0" once trimmed, the text is blanked, so a comment
            // without likes shows only the icon.
            String string = NumberFormatUtils2.formatCount(data.praise_count, "");
            if (null != string && string.trim().equals("0")) {
                string = "";
            }
            thumbComent.setText(string);

            // Only the user's own, not-deleted comments get a delete button. The listener captures
            // the position at bind time, which DeleteConfirmListener later uses to look for
            // following replies.
            if (LoginManager.getInstance().isSameUser(data.user_id) && !data.reply_deleted) {
                delete.setVisibility(View.VISIBLE);
                delete.setText(R.string.text_delete);
                delete.setOnClickListener(new DeleteClickListener(this, data, position));

            } else {
                delete.setVisibility(View.GONE);
            }


            // Likes only go one way here: deleted, already-liked and local comments are ignored,
            // so this handler only ever adds a like. It first updates the comment and the view,
            // plays the floating +1 and the scale animation, then calls praiseReplyAndNotify. The
            // second argument is the negated new state, which is false for an added like.
            thumbComent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (data.reply_deleted) {
                        return;
                    }

                    if (data.is_praise) {
                        return;
                    }
                    if (data.local) {
                        return;
                    }
                    data.is_praise = !data.is_praise;
                    if(data.is_praise){
                        data.praise_count++;
                        praiseHintView.setText(" +1");
                        praiseHintView.startFloat(thumbComent);
                    }else{
                        data.praise_count--;
                    }
                    // A count of zero or below shows empty text, matching the blanking in bind.
                    if (data.praise_count > 0) {
                        thumbComent.setText(NumberFormatUtils2.formatNumber(data.praise_count));
                    } else {
                        thumbComent.setText("");
                    }
                    updateThumbState(data.is_praise, itemView.getContext());
                    NewsActionHelper.getInstance().praiseReplyAndNotify(data.reply_id, !data.is_praise, data.relate_type);
                    // Clearing first restarts the animation if the previous one is still running.
                    thumbComent.clearAnimation();
                    thumbComent.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.scale_collect));


                }
            });


        }


        /**
         * Opens the author's user center on taps on the avatar, name or time. The comment is read
         * from the list at the holder's current adapter position, not from the bound data. Taps
         * are ignored while the holder has no position, for example during removal.
         */
        @OnClick({R.id.avatar, R.id.nickname, R.id.time})
        public void goUserCenter() {

            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            Comment data = getDataList().get(pos);
            if (null != data) {
                FollowActions.openUserCenter(itemView.getContext(), data.getUser_id(), 0L);
            }

        }

    }

    /**
     * Per-row delete handler. It holds the holder, the comment and the position from bind time,
     * and DeleteConfirmListener reads all three through this object.
     */
    class DeleteClickListener implements View.OnClickListener {

        private final CommentHolder holder;
        private final cn.pelnevik.www.covermedia.data.entity.Comment comment;
        private final int position;

        DeleteClickListener(final CommentHolder holder, final cn.pelnevik.www.covermedia.data.entity.Comment comment, int position) {
            this.holder = holder;
            this.comment = comment;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Local comments cannot be deleted from here.
            if (comment.local) {
                return;
            }
            final CommonDialog dialog = new CommonDialog(holder.itemView.getContext(), true);
            dialog.setTitleText(holder.itemView.getContext().getString(R.string.delete_comment));
            dialog.setConfirmListener(new DeleteConfirmListener(this));
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.hideConfirmButton();
                }
            });
            dialog.show();

        }

    }

    /**
     * Confirm path. It asks NewsActionHelper to delete the reply, then posts a
     * DynamicNewCommentEvent of kind 2 with a comment count one below dynamicItem's and the
     * comment's first_id. A first-level comment still followed by replies stays in place: it is
     * rewritten to the comment_has_delete text, flagged reply_deleted, and the event carries
     * isRemove false and its position. Any other comment yields isRemove true. The adapter's list
     * itself is not changed here.
     */
    class DeleteConfirmListener implements View.OnClickListener {
        final DeleteClickListener clickListener;

        DeleteConfirmListener(DeleteClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {

            NewsActionHelper.getInstance().deleteReply(clickListener.comment.reply_id);
            // Requires dynamicItem to be set.
            DynamicNewCommentEvent event = new DynamicNewCommentEvent(dynamicItem.getDynamic_id(), clickListener.comment, 2);
            event.commentNumber = dynamicItem.getComment_num() - 1;
            event.first_id = clickListener.comment.first_id;
            // isNextItemSubComment reads the position captured at bind time, so it checks
            // whichever row now follows that index.
            if (event.first_id == clickListener.comment.reply_id && isNextItemSubComment(clickListener.position)) {
                // is first comment with replies: keep it as deleted instead of removing it
                clickListener.comment.setContent(getContext().getString(R.string.comment_has_delete));
                clickListener.comment.reply_deleted = true;
                event.isRemove = false;
                event.position = clickListener.position;
            } else {

                event.isRemove = true;
            }
            EventBus.getDefault().post(event);

            // Analytics are recorded only when the tracker's detected type is 3. Pending type 1 is
            // logged under the home page, pending type 3 under the mine-setting page, and any
            // other combination records nothing.
            if (ActivityTypeTracker.getInstance().detectType() == 3 && ActivityTypeTracker.getInstance().getPendingType() == 1) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("dynamicId", dynamicItem.getDynamic_id());
                RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.COMMENT_DELETE_IN_DYNAMIC_DETAIL_IN_DYNAMIC_LIST, map);
            }

            if (ActivityTypeTracker.getInstance().detectType() == 3 && ActivityTypeTracker.getInstance().getPendingType() == 3) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("dynamicId", dynamicItem.getDynamic_id());
                RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.COMMENT_DELETE_IN_DYNAMIC_DETAIL_IN_PUBLISH, map);
            }
        }

    }

    /**
     * Empty-state row wrapping an EmptyMessageView built in code.
     */
    private static class EmptyHolder extends ButterKnifeHolder {

        EmptyHolder(View itemView) {
            super(itemView);
        }

        /**
         * When the view has no layout params yet, it gets RecyclerView params with match-parent
         * width and wrap-content height; otherwise only its width is forced to match the parent.
         * It then sets the empty-comment hint and icon, turns off the retry button and clears the
         * title.
         */
        public void bindEmptyView() {
            EmptyMessageView view = (EmptyMessageView) this.itemView;
            if (view.getLayoutParams() != null) {
                view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.setEmptyHint(this.itemView.getContext().getString(R.string.empty_comment));
            view.setEmptyImageIcon(R.mipmap.rmt_ic_comment_empty);
            view.setEmptyViewHasRetryBtn(false);
            view.setEmptyViewTitle("");
        }
    }
}
