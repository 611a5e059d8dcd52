/*
 * Binds one DynamicItemEntity into a list card that shows a cover image, the author's avatar and
 * name, a money or selection tag, and a title trimmed to fit. bindView stores the item and context
 * in fields, and the two click handlers wired by GoodSelectionHolder_ViewBinding read those fields
 * later, so a click acts on the item bound most recently. The source value given to the
 * constructor decides three things: whether the card gets a computed width, which analytics
 * actions are recorded on a click, and which DetailFromWhereEntity createDetailEntity builds for
 * the video detail page.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.common.manager.EmotionManager;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.VideoDetailActivity;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ScreenUtils2;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

public class GoodSelectionHolder extends ItemHolder<DynamicItemEntity> {

    @BindView(R.id.iv_video)
    ImageView videoIv;
    @BindView(R.id.iv_head)
    ImageView headIv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.iv_play)
    ImageView playIv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_money)
    TextView tagTv;

    private Drawable jxIcon;
    private Drawable moneyIcon;
    /**
     * The last bound item; it is read only by the click handlers and by createDetailEntity.
     */
    private DynamicItemEntity item;
    /**
     * Fixed by the caller at construction; 1, 2 and 3 are the values the branches in this class
     * test.
     */
    private int source;
    private Context context;

    public GoodSelectionHolder(View containerView, RecyclerView.Adapter adapter, int source) {
        super(containerView, adapter);
        // Bounds are set here because setCompoundDrawables draws a drawable at its own bounds, and
        // a drawable with empty bounds would not show beside the tag text.
        jxIcon = containerView.getResources().getDrawable(R.mipmap.topic_channel_good_selection_jx);
        moneyIcon = containerView.getResources().getDrawable(R.mipmap.topic_channel_good_selection_money);
        jxIcon.setBounds(0, 0, jxIcon.getIntrinsicWidth(), jxIcon.getIntrinsicHeight());
        moneyIcon.setBounds(0, 0, moneyIcon.getIntrinsicWidth(), moneyIcon.getIntrinsicHeight());
        this.source = source;
    }

    // Maps the list source to the detail page's origin
    private DetailFromWhereEntity createDetailEntity() {
        // For source 1, the topic id of the stored item is passed along with the code.
        DetailFromWhereEntity detailFromWhereEntity = null;
        if (source == 3) {
            detailFromWhereEntity = new DetailFromWhereEntity(19);
        } else if (source == 2) {
            detailFromWhereEntity = new DetailFromWhereEntity(16);
        } else if (source == 1) {
            detailFromWhereEntity = new DetailFromWhereEntity(
                    18,
                    item.getTopic().getTopic_id()
            );
        }
        // When ChannelSession holds a current channel, its id and type are attached to the entity
        // that goes to the detail page.
        ChannelEntity channelEntity = ChannelSession.getInstance().getChannel();
        if (channelEntity != null) {
            detailFromWhereEntity.setChannel(channelEntity.getChannel_id(), channelEntity.getType());
        }
        return detailFromWhereEntity;
    }


    @Override
    public void bindView(Context context, final DynamicItemEntity item, int position) {
        this.item = item;
        this.context = context;
        // item and context are stored first, so the click handlers refer to this item. With no
        // video detail the cover is cleared and the other views are still bound.
        if (source == 2) {
            // Source 2 sizes the card to half the screen minus gaps: i is 12 dp in pixels, and
            // three gaps of i are taken off before halving. For a 1080 px screen where i is 36, w
            // = (1080 - 108) / 2 = 486.
            int i = (int) DisplayUtils.dpToPxByApp(12);
            int w = (ScreenUtils2.getScreenWidth(context) - 3 * i) / 2;
            itemView.getLayoutParams().width = w;
            // Setting the params back makes the view request a new layout with the changed width.
            itemView.setLayoutParams(itemView.getLayoutParams());
        }
        if (item.getVideo_detail() != null) {
            ImageLoader.getInstance().loadSimple(context, item.getVideo_detail().getImg_url(), videoIv);
        } else {
            videoIv.setImageDrawable(null);
        }
        ImageLoader.getInstance().loadNoTransition(context, item.getAvatar(), headIv, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
        nameTv.setText(item.getNickname());
        // The play icon is hidden on every bind.
        playIv.setVisibility(View.GONE);
        // A positive amount takes priority over the selection tag. The amount is divided by 100
        // and rounded half up, so 250 shows 3, 149 shows 1, and anything under 50 shows 0.
        if (item.getAmount() > 0) {
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setText(String.valueOf(Math.round(item.getAmount() / 100f)));
            tagTv.setCompoundDrawables(moneyIcon, null, null, null);
        } else if (item.getIs_selected() == DynamicItemEntity.Selected.YES) {
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setText(context.getString(R.string.topic_channel_good_selection_tag));
            tagTv.setCompoundDrawables(jxIcon, null, null, null);
        } else {
            // In every other case the tag is hidden, which resets a recycled holder that showed a
            // tag before.
            tagTv.setVisibility(View.GONE);
        }
        // Emotion codes in the content are turned into spans sized to the title's line height
        // before the text is trimmed.
        ellipsizeOnPreDraw(EmotionManager.parseEmotion(context, item.getContent(), titleTv.getLineHeight()), titleTv, position);
    }

    /**
     * Trimming waits until just before the first draw, because the view's width is 0 before
     * layout. The text is cut with an ellipsis at twice the view width, about two lines. The
     * listener then removes itself so it runs once, and returning true lets the draw go ahead.
     */
    private void ellipsizeOnPreDraw(final CharSequence text, final TextView textView, final int position) {
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                CharSequence charSequence = TextUtils.ellipsize(text, textView.getPaint(), textView.getWidth() * 2, TextUtils.TruncateAt.END);
                textView.setText(charSequence);
                Logger.logInfo("zhubo", "width:" + textView.getMeasuredWidth() + " position:" + position);
                textView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    @OnClick(R.id.ll_bottom)
    void onClickBottom() {
        // Only sources 2 and 3 record this click; after that the dynamic detail page opens for the
        // stored item's id.
        if (source == 2 || source == 3){
            HashMap<String, Object> map = new HashMap<>();
            map.put("dynamicId",item.getDynamic_id());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME,RecordManager.Action.CLICK_BOTTOM_IN_GOOD_SELECTION,map);
        }
        FollowActions.openDynamicDetailDefault(context, item.getDynamic_id());
    }

    @OnClick(R.id.iv_video)
    void onClickVideo() {
        // Sources 2 and 3 record one action and source 1 records another, each with the dynamic
        // id. The video detail page then opens with the item's video detail and the origin built
        // by createDetailEntity.
        HashMap<String, Object> map;
        if (source == 2 || source == 3){
            map = new HashMap<>();
            map.put("dynamicId",item.getDynamic_id());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME,RecordManager.Action.CLICK_VIDEO_IN_GOOD_SELECTION,map);
        }else if (source == 1){
            map = new HashMap<>();
            map.put("dynamicId",item.getDynamic_id());
            RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME,RecordManager.Action.CLICK_DYNAMIC_IN_TOPIC_COLLECTION,map);

        }
        DetailFromWhereEntity detailFromWhereEntity = createDetailEntity();
        VideoDetailActivity.start(context, item.getVideo_detail(), detailFromWhereEntity);
    }


}
