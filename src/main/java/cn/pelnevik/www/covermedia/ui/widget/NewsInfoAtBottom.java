/*
 * Footer row of a news list item that shows a label tag, a source or channel name, an ad tag, a
 * reply or read count, a relative publish time and an optional delete button. Host code sets
 * display flags and listeners, then calls bind or bindWithDelete, which stores the item and
 * refreshes each part in turn. Flags changed after binding take effect only on the next bind.
 * Tapping the channel name opens SubChannelActivity for the item's source channel, and tapping the
 * delete icon forwards to the registered listener.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.activity.SubChannelActivity;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;

import com.aheading.news.langzhong.R;

public class NewsInfoAtBottom extends LinearLayout {

    private TagImageView tagImage;
    private TextView sourceText;
    private TextView readCountText;
    private ImageView deleteIcon;
    private TextView channelSourceText;
    private TextView timeText;
    private ImageView channelAdTagIcon;
    private ImageView audioPlayIcon;
    /**
     * Optional; delete taps are ignored while it is null.
     */
    private OnDeleteClickListener deleteListener;
    /**
     * Last bound item, read by the channel-name click handler; it is null until the first
     * successful bind.
     */
    private NewsListItemEntity itemEntity;
    private View rootView;
    /**
     * When true, the time text is right-aligned within its line.
     */
    private boolean inRelative = false;
    private boolean showSource = false;
    private boolean showReadOrReply = true;
    /**
     * Lets the channel name show even when the item's channel type is not 1.
     */
    private boolean forceShowChannel = false;
    private boolean showTime = true;

    public void setOnClickDeleteItem(OnDeleteClickListener onDeleteClickListener) {
        this.deleteListener = onDeleteClickListener;
    }


    public NewsInfoAtBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated with attachToRoot set to true, so rootView is this layout and the inflated
        // views become its children.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_new_info, this, true);
        tagImage =  rootView.findViewById(R.id.imageView_tag);
        sourceText = rootView.findViewById(R.id.textView_source);
        audioPlayIcon = rootView.findViewById(R.id.audio_play_icon);
        readCountText = rootView.findViewById(R.id.textView_readCount);
        deleteIcon = rootView.findViewById(R.id.imageView_delete);
        channelSourceText = rootView.findViewById(R.id.tv_channel_source);
        timeText = rootView.findViewById(R.id.textView_happen_time);
        channelAdTagIcon = rootView.findViewById(R.id.channel_ad_tag_iv);
        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null) {
                    deleteListener.onDeleteClick();
                }
            }
        });
        channelSourceText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemEntity == null || itemEntity.getSource_channel() == null) {
                    return;
                }
                ChannelEntity channelEntity = itemEntity.getSource_channel();
                // The whole ChannelEntity is passed as an extra under the key
                // bundle_channel_entity.
                Intent intent = new Intent(context, SubChannelActivity.class);
                intent.putExtra("bundle_channel_entity", channelEntity);
                context.startActivity(intent);
            }
        });
    }

    public void clearContent() {

    }


    /**
     * An item without channel info counts as not being type 1.
     */
    private boolean isChannelTypeOne(NewsListItemEntity itemEntity) {
        if (itemEntity.getChannelEntity() == null) {//没有频道信息
            return false;
        }
        return itemEntity.getChannelEntity().getType() == 1;
    }

    private void showTime(NewsListItemEntity itemEntity) {
        // With the flag off, the time view's visibility is left as it was; with a time of zero or
        // less, the view is hidden.
        if (!showTime) {
            return;
        }
        if (itemEntity.getHappen_time() > 0) {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(DateUtils2.formatRelativeDate(itemEntity.getHappen_time()));
            if (inRelative) {
                timeText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
        } else {
            timeText.setVisibility(View.GONE);
        }
    }

    private void showReadOrReplyCount(NewsListItemEntity itemEntity) {
        if (!showReadOrReply) {//是否显示阅读数或回复数
            readCountText.setVisibility(View.GONE);
            return;
        }
        // Counts arrive as strings; null or non-numeric values fail to parse and count as 0.
        int reviewCount = 0;
        try {
            reviewCount = Integer.parseInt(itemEntity.getReview_count());
        } catch (Exception e) {

        }
        int replyCount = 0;
        try {
            replyCount = Integer.parseInt(itemEntity.getReply_count());
        } catch (Exception e) {

        }
        // The reply count wins whenever it is at least 1. Reply 3 with review 120 shows 3 with the
        // comment icon; an unparsable reply with review 120 shows 120 with the eye icon; both at 0
        // hides the view.
        if (replyCount >= 1) {//有回复数，仅使用回复数
            readCountText.setVisibility(View.VISIBLE);
            readCountText.setText(NumberFormatUtils2.formatCount(replyCount));
            readCountText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_comment), null, null, null);
        } else if (reviewCount >= 1) {
            readCountText.setVisibility(View.VISIBLE);
            readCountText.setText(NumberFormatUtils2.formatCount(reviewCount));
            readCountText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.ic_eye), null, null, null);
        } else {
            readCountText.setVisibility(View.GONE);
        }
    }


    private void showSourceInfo(NewsListItemEntity itemEntity) {
        if (!showSource) {
            sourceText.setVisibility(View.GONE);
            channelSourceText.setVisibility(View.GONE);
            channelSourceText.setVisibility(View.GONE);
            channelAdTagIcon.setVisibility(View.GONE);
            return;
        }
        // Label 10 with the show flag set marks an ad: only the ad tag is shown, and both source
        // lines are hidden.
        if (itemEntity.getLabel() == 10 && itemEntity.getIs_show_label() == 1) {//广告
            sourceText.setVisibility(View.GONE);
            channelSourceText.setVisibility(View.GONE);
            channelSourceText.setVisibility(View.GONE);
            channelAdTagIcon.setVisibility(View.VISIBLE);
            return;
        } else {
            channelAdTagIcon.setVisibility(View.GONE);
        }
        // The channel name is preferred when the item's channel is type 1 or the force flag is on,
        // provided the source channel has a non-empty name.
        if ((isChannelTypeOne(itemEntity) || (forceShowChannel)) && itemEntity.getSource_channel() != null && !TextUtils.isEmpty(itemEntity.getSource_channel().getChannel())) {
            sourceText.setVisibility(View.GONE);
            channelSourceText.setVisibility(View.VISIBLE);
            channelSourceText.setVisibility(View.VISIBLE);
            channelSourceText.setText(itemEntity.getSource_channel().getChannel());
        } else if (TextUtils.isEmpty(itemEntity.getSource())) {
            sourceText.setVisibility(View.GONE);
            channelSourceText.setVisibility(View.GONE);
            channelSourceText.setVisibility(View.GONE);
        } else {
            sourceText.setVisibility(View.VISIBLE);
            channelSourceText.setVisibility(View.GONE);
            channelSourceText.setVisibility(View.GONE);
            // Sources of 8 or more characters are cut to their first 8 plus an ellipsis. A
            // 10-character source keeps 8, and a source of exactly 8 characters still gains the
            // ellipsis.
            if (itemEntity.getSource().length() >= 8) {
                sourceText.setText(itemEntity.getSource().substring(0, 8) + "...");
            } else {
                sourceText.setText(itemEntity.getSource());
            }
        }
    }

    public void setForceShowChannel(boolean forceShowChannel) {
        this.forceShowChannel = forceShowChannel;
    }

    private void setReadCountTvMargin(int margin) {

    }

    public void bind(NewsListItemEntity itemEntity) {
        bindWithDelete(itemEntity, false);
    }

    public void bindWithDelete(NewsListItemEntity itemEntity, boolean showDelete) {
        // A null item is logged and ignored, which leaves the previous content and stored item in
        // place.
        if (itemEntity == null) {
            Logger.logError("NewsListItemEntity对象为空");
            return;
        }
        this.itemEntity = itemEntity;
        // Only kind 0 shows the label tag, typed by the item's label; other kinds hide it.
        if (itemEntity.getKind() == 0) {
            tagImage.setTagType(itemEntity.getLabel());
        } else {
            tagImage.setVisibility(GONE);
        }
        showSourceInfo(itemEntity);
        showReadOrReplyCount(itemEntity);
        showTime(itemEntity);
        if (!showDelete) {
            deleteIcon.setVisibility(GONE);
        } else {
            deleteIcon.setVisibility(VISIBLE);
        }
    }

    public void setShowSource(boolean showSource) {
        this.showSource = showSource;
    }

    public void setShowReadOrReply(boolean showReadOrReply) {
        this.showReadOrReply = showReadOrReply;
    }


    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setInRelative(boolean inRelative) {
        this.inRelative = inRelative;
    }

    public void setFrom24hHotList(boolean isFrom24hHotList) {//是否是24小时热点列表
    }


    public interface OnDeleteClickListener {
        void onDeleteClick();
    }
}
