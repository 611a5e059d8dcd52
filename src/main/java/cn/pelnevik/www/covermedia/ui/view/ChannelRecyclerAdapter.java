/*
 * Drives a sectioned channel-management grid from one flat list of ChannelEntity items, where each
 * item's type picks its holder and layout: 0 subscribed, 1 deleted, 2 unsubscribed, 3 my-channel
 * label, 4 deleted label, 5 unsubscribed label, 6 group label, 7 more-city entry. Taps on channel
 * tiles move entities between sections by removing and reinserting them in that list, changing
 * their item type and notifying RecyclerView of the move. Each tap-driven move is gated by
 * canUpdate, which needs the updatesEnabled flag on and no running item animation, and the moves
 * toggle that flag around their work. Edit mode decides whether subscribed tiles show a close icon
 * and whether a tap deletes or opens the channel. selectedChannel and lastMovedChannel feed
 * getCurrentPosition, which reports an index among subscribed channels.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelListEntity;
import cn.pelnevik.www.covermedia.event.CloseChannelSetViewEvent;
import cn.pelnevik.www.covermedia.event.GoToChannelEvent;
import cn.pelnevik.www.covermedia.event.SaveSubscribedChannelEvent;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import app.common.base.util.theme.NightModeUtils;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and each bind
 * method checks instanceof before casting.
 */
public class ChannelRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Holder for type 6 rows, which show a group name taken from the entity's channel text.
     */
    public static class ChannelGroupLabelHolder extends ButterKnifeHolder{

        @BindView(R.id.textView_groupName)
        TextView textViewGroupName;

        public ChannelGroupLabelHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for type 0 tiles; imageViewClose is shown or hidden on every bind.
     */
    public static class ChannelSubscribedHolder extends ButterKnifeHolder {

        @BindView(R.id.textView_channel)
        TextView textViewChannel;

        @BindView(R.id.imageView_close)
        ImageView imageViewClose;

        @BindView(R.id.textBox)
        RelativeLayout textBox;

        public ChannelSubscribedHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Holder for the type 7 entry: a clickable box with a text label and a right-side icon.
     */
    public static class ChannelMoreCityHolder extends ButterKnifeHolder{

        @BindView(R.id.box)
        RelativeLayout box;

        @BindView(R.id.textView_more_city)
        TextView textViewMoreCity;

        public ChannelMoreCityHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Holder for type 1 tiles; it has only text inside a clickable box, with no close or badge
     * image.
     */
    public static class ChannelDeletedHolder extends ButterKnifeHolder {

        @BindView(R.id.textView_channel)
        TextView textViewChannel;

        @BindView(R.id.textBox)
        RelativeLayout textBox;

        public ChannelDeletedHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Holder for type 2 tiles; imageViewLabel shows a badge chosen from the entity's label value.
     */
    public static class ChannelUnsubscribedHolder extends ButterKnifeHolder {

        @BindView(R.id.textView_channel)
        TextView textViewChannel;

        @BindView(R.id.imageView_label)
        ImageView imageViewLabel;

        @BindView(R.id.textBox)
        RelativeLayout textBox;

        public ChannelUnsubscribedHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Holder for the type 3 header above the subscribed channels; both the edit image and the edit
     * text post a save event.
     */
    public static class MyChannelLabelHolder extends ButterKnifeHolder {

        @BindView(R.id.label_my_subscribed_channel)
        TextView textViewMyChannelLabel;

        @BindView(R.id.textView_my_subscribed_channel_hint)
        TextView textViewMyChannelHint;

        @BindView(R.id.my_subscribed_buttonEdit)
        ImageView textViewViewEdit;

        @BindView(R.id.label_subscribed_edit)
        TextView labelSubscribedEdit;

        public MyChannelLabelHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Holder for the type 4 header that precedes deleted channels. moveToDeleted and deleteChannel
     * insert it when it is missing, and restoreDeletedChannel and addChannel remove it together
     * with the last deleted channel.
     */
    public static class DeletedChannelLabelHolder extends ButterKnifeHolder {

        @BindView(R.id.label_deleted_channel)
        TextView textViewDeletedChannelHint;

        @BindView(R.id.add_channel_hint)
        TextView textViewAddChannelLabel;

        @BindView(R.id.lineH)
        View viewHorizontalLine;

        public DeletedChannelLabelHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Holder for the type 5 header; when no deleted header exists, a new one is inserted at this
     * header's position.
     */
    public static class UnSubscribedChannelLabelHolder extends ButterKnifeHolder {

        @BindView(R.id.label_unsubscribed_channel)
        TextView textViewUnSubscribedChannelHint;

        @BindView(R.id.add_channel_hint)
        TextView textViewAddChannelLabel;

        @BindView(R.id.lineH)
        View viewHorizontalLine;

        public UnSubscribedChannelLabelHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Flat list backing every section, headers included; getItems creates it lazily, so read it
     * through that method.
     */
    private List<ChannelEntity> channelItems;
    /**
     * When true, subscribed tiles can show close icons, and tapping one moves it to deleted
     * instead of opening it.
     */
    private boolean editMode = false;
    /**
     * Handler on the main looper; deleteChannel, addChannel and the update-flag toggles post their
     * work through it.
     */
    private Handler mainHandler;
    /**
     * Set by selectChannel from a subscribed-list position; cleared when that channel is moved to
     * deleted, or by clearSelection.
     */
    private ChannelEntity selectedChannel;
    /**
     * Gate read by canUpdate; it changes only inside runnables posted on mainHandler.
     */
    private boolean updatesEnabled = true;
    /**
     * Held weakly so the adapter does not keep the RecyclerView reachable; used only to check
     * whether item animations are running.
     */
    private WeakReference<RecyclerView> recyclerViewRef;
    private Context context;
    /**
     * The channel most recently moved into the subscribed section; getCurrentPosition prefers it
     * over selectedChannel.
     */
    private ChannelEntity lastMovedChannel;

    /**
     * The handler is bound to the main looper whatever thread builds the adapter; the RecyclerView
     * is only used to query its item animator.
     */
    public ChannelRecyclerAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        recyclerViewRef = new WeakReference<>(recyclerView);
    }

    /**
     * Shrinks labels longer than five characters: "ABCDEF" (6 chars) gets 10dip, while "ABCDE" (5
     * chars) keeps 14dip. Null text counts as short.
     */
    private void adjustTextSize(TextView textView) {

        if (textView != null) {
            CharSequence text = textView.getText();
            boolean isLongText = text != null && text.length() > 5;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLongText ? 10 : 14);
        }

    }

    /**
     * Renders a type 1 tile: text, a day or night background, a colour picked by the attribute
     * value, and a left location icon when the local flag is set. Tapping the tile restores the
     * channel.
     */
    private void bindDeletedChannelHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelDeletedHolder) {

            final ChannelEntity channel = getItem(position);

            ChannelDeletedHolder deletedHolder = (ChannelDeletedHolder) holder;
            deletedHolder.textViewChannel.setText(channel.getChannel());
            adjustTextSize(deletedHolder.textViewChannel);
            deletedHolder.textBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps during an item animation, or while a move has disabled updates, are
                    // ignored.
                    if (!canUpdate()){
                        return;
                    }
                    // Edit mode is turned on with a full refresh before the restore, so the
                    // restored tile binds with its close icon visible.
                    enterEditMode();
                    restoreDeletedChannel(channel);
                }
            });
            if (NightModeUtils.isNightMode(context)){
                deletedHolder.textBox.setBackgroundResource(R.drawable.new_channel_bg_night);
            }else{
                deletedHolder.textBox.setBackgroundResource(R.drawable.new_channel_bg_day);
            }
            // Attribute 1 picks one theme colour; any other value picks a second theme colour.
            if(channel.getAttribute() ==1){
                deletedHolder.textViewChannel.setTextColor(ThemeAttrUtils.resolveThemeColor(context,R.attr.r5));
            }else{
                deletedHolder.textViewChannel.setTextColor(ThemeAttrUtils.resolveThemeColor(context,R.attr.b2));
            }
            if(channel.isLocal_flag()){
                boolean night = NightModeUtils.isNightMode(context);
                // The location icon goes in the left compound slot; the all-zero call below clears
                // every slot.
                deletedHolder.textViewChannel.setCompoundDrawablesWithIntrinsicBounds(night ? R.mipmap.ic_channel_location_night:R.mipmap.ic_channel_location_day, 0,0,0);
            }else{
                deletedHolder.textViewChannel.setCompoundDrawablesWithIntrinsicBounds(0, 0,0,0);
            }
        }

    }

    /**
     * Only recolours the hint, the add-channel text and the divider from theme attributes; no text
     * or listener is set here.
     */
    private void bindDeletedLabelHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof DeletedChannelLabelHolder) {
            DeletedChannelLabelHolder deletedLabelHolder = (DeletedChannelLabelHolder) holder;
            deletedLabelHolder.textViewDeletedChannelHint.setTextColor(ThemeAttrUtils.resolveThemeColor(this.context, R.attr.b3));
            deletedLabelHolder.textViewAddChannelLabel.setTextColor(ThemeAttrUtils.resolveThemeColor(this.context, R.attr.b4));
            deletedLabelHolder.viewHorizontalLine.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this.context, R.attr.g2));
        }

    }

    /**
     * Group headers reuse the entity's channel text as the group name; subscribeChannel matches
     * this text against a channel's group name.
     */
    private void bindGroupLabelHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelGroupLabelHolder) {
            ChannelGroupLabelHolder groupLabelHolder = (ChannelGroupLabelHolder) holder;
            groupLabelHolder.textViewGroupName.setText(getItem(position).getChannel());
        }

    }

    /**
     * Sets the more-city entry's text colour and its right-side icon for day or night; the click
     * builds a ChannelListEntity from the current subscribed channels.
     */
    private void bindMoreCityHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof ChannelMoreCityHolder) {
            ChannelMoreCityHolder moreCityHolder = (ChannelMoreCityHolder) holder;
            moreCityHolder.box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelListEntity channelListEntity = new ChannelListEntity();
                    channelListEntity.setList(getSubscribedChannels());
                }
            });
            moreCityHolder.textViewMoreCity.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b2));
            if(NightModeUtils.isNightMode(context)){
                moreCityHolder.textViewMoreCity.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.ic_channel_more_night,0);
            }else{
                moreCityHolder.textViewMoreCity.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.ic_channel_more_day,0);
            }
        }
    }

    /**
     * Sets the drag hint text and routes both edit controls to postSaveSubscribedEvent, which is
     * itself gated by canUpdate.
     */
    private void bindMyChannelLabelHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof MyChannelLabelHolder) {
            final MyChannelLabelHolder myChannelLabelHolder = (MyChannelLabelHolder) holder;
            myChannelLabelHolder.textViewMyChannelHint.setText(context.getString(R.string.text_long_press_drag));
            myChannelLabelHolder.textViewViewEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postSaveSubscribedEvent();
                }
            });
            myChannelLabelHolder.labelSubscribedEdit.setOnClickListener(v -> postSaveSubscribedEvent());
        }

    }

    /**
     * Renders a type 0 tile and wires its tap: in edit mode the tap moves the channel to deleted;
     * otherwise it asks the channel set view to close and then navigate.
     */
    private void bindSubscribedChannelHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelSubscribedHolder) {

            final ChannelEntity channel = getItem(position);
            ChannelSubscribedHolder subscribedHolder = (ChannelSubscribedHolder) holder;

            subscribedHolder.textViewChannel.setText(channel.getChannel());
            adjustTextSize(subscribedHolder.textViewChannel);
            // the close button only shows in edit mode for removable channels
            if(isEditMode() && channel.isSwipeEnabled()) {
                subscribedHolder.imageViewClose.setVisibility(View.VISIBLE);
            } else {
                subscribedHolder.imageViewClose.setVisibility(View.GONE);
            }

            subscribedHolder.textBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!canUpdate()){
                        return;
                    }
                    // In edit mode a tap deletes; moveToDeleted itself ignores channels whose
                    // swipe flag is off.
                    if (isEditMode()) {
                        moveToDeleted(channel);
                    } else {
                        if (channel != null) {
                            final long channel_id = channel.getChannel_id();
                            // A channel id of -1 skips the navigation request, but the click is
                            // still recorded below.
                            if (channel_id != -1) {
                                CloseChannelSetViewEvent closeChannelSetViewEvent = new CloseChannelSetViewEvent();
                                // Navigation is deferred: GoToChannelEvent is posted only when the
                                // handler of the close event calls onMoveToChannel.
                                closeChannelSetViewEvent.iMoveToChannel = new ChannelSetView.MoveToChannelListener() {
                                    @Override
                                    public void onMoveToChannel() {
                                        EventBus.getDefault().post(GoToChannelEvent.newInstance(channel_id));
                                    }
                                };
                                EventBus.getDefault().post(closeChannelSetViewEvent);
                            }
                            RecordManager.record(RecordManager.Where.CHANNEL_SET ,RecordManager.Action.CLICK_CHANNEL_IN_CHANNEL_SET_VIEW);
                        }
                    }
                }
            });
            if (NightModeUtils.isNightMode(context)){
                subscribedHolder.textBox.setBackgroundResource(R.drawable.new_channel_bg_night);
            }else{
                subscribedHolder.textBox.setBackgroundResource(R.drawable.new_channel_bg_day);
            }
            if(channel.isLocal_flag()){
                if (NightModeUtils.isNightMode(context)){
                    subscribedHolder.textViewChannel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_channel_location_night, 0,0,0);
                }else{
                    subscribedHolder.textViewChannel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_channel_location_day, 0,0,0);
                }
            }else{
                subscribedHolder.textViewChannel.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
            // Attribute 1 uses a fixed colour resource here, not the theme attribute that deleted
            // and unsubscribed tiles use.
            int att = channel.getAttribute();
            if(att==1){
                subscribedHolder.textViewChannel.setTextColor(context.getResources().getColor(R.color.rmt_default_cor));
            }else{
                subscribedHolder.textViewChannel.setTextColor(ThemeAttrUtils.resolveThemeColor(context,R.attr.b2));
            }
        }

    }

    /**
     * Applies the same recolouring as the deleted-section header, on the unsubscribed header's
     * views.
     */
    private void bindUnSubscribedLabelHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof UnSubscribedChannelLabelHolder) {
            UnSubscribedChannelLabelHolder unSubscribedLabelHolder = (UnSubscribedChannelLabelHolder) holder;
            unSubscribedLabelHolder.textViewUnSubscribedChannelHint.setTextColor(ThemeAttrUtils.resolveThemeColor(this.context, R.attr.b3));
            unSubscribedLabelHolder.textViewAddChannelLabel.setTextColor(ThemeAttrUtils.resolveThemeColor(this.context, R.attr.b4));
            unSubscribedLabelHolder.viewHorizontalLine.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this.context, R.attr.g2));
        }

    }

    /**
     * Renders a type 2 tile with an optional badge; a tap enters edit mode and subscribes the
     * channel.
     */
    private void bindUnsubscribedChannelHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelUnsubscribedHolder) {

            final ChannelEntity channel = getItem(position);
            ChannelUnsubscribedHolder unsubscribedHolder = (ChannelUnsubscribedHolder) holder;

            unsubscribedHolder.textViewChannel.setText(channel.getChannel());
            adjustTextSize(unsubscribedHolder.textViewChannel);
            // Label 1 selects ic_new and label 2 selects ic_hot; any other value hides the badge.
            if (channel.getLabel() == 1) {
                unsubscribedHolder.imageViewLabel.setImageResource(R.mipmap.ic_new);
                unsubscribedHolder.imageViewLabel.setVisibility(View.VISIBLE);
            } else if (channel.getLabel() == 2) {
                unsubscribedHolder.imageViewLabel.setImageResource(R.mipmap.ic_hot);
                unsubscribedHolder.imageViewLabel.setVisibility(View.VISIBLE);
            } else {
                unsubscribedHolder.imageViewLabel.setVisibility(View.GONE);
            }

            unsubscribedHolder.textBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!canUpdate()){
                        return;
                    }
                    enterEditMode();
                    subscribeChannel(channel);
                }
            });

            if (NightModeUtils.isNightMode(context)){
                unsubscribedHolder.textBox.setBackgroundResource(R.drawable.new_channel_bg_night);
            }else{
                unsubscribedHolder.textBox.setBackgroundResource(R.drawable.new_channel_bg_day);
            }
            if(channel.isLocal_flag()){
                if (NightModeUtils.isNightMode(context)){
                    unsubscribedHolder.textViewChannel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_channel_location_night, 0,0,0);
                }else{
                    unsubscribedHolder.textViewChannel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_channel_location_day, 0,0,0);
                }
            }else{
                unsubscribedHolder.textViewChannel.setCompoundDrawablesWithIntrinsicBounds(0, 0,0,0);
            }
            int att = channel.getAttribute();
            // Same attribute rule as deleted tiles: 1 picks one theme colour, anything else the
            // other.
            unsubscribedHolder.textViewChannel.setTextColor(att == 1? ThemeAttrUtils.resolveThemeColor(context,R.attr.r5):ThemeAttrUtils.resolveThemeColor(context,R.attr.b2));
        }

    }

    /**
     * Moves a subscribed channel into the deleted section outside the tap path. The work runs
     * later on the main looper and first turns edit mode on without a refresh.
     */
    public void deleteChannel(final ChannelEntity channel) {
        Logger.log( "城市", "delete " + channel.getChannel());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ChannelRecyclerAdapter.this.enterEditModeNotify(false);
                if (channel == null) {
                    return;
                }
                int index = -1;
                int deletedLabelPosition = -1;
                int allSectionPosition = -1;
                boolean hasDeletedLabel = false;
                for (int position = 0; position < ChannelRecyclerAdapter.this.getItems().size(); position++) {
                    ChannelEntity item = ChannelRecyclerAdapter.this.getItem(position);
                    // Only a type 0 entry counts as the match; index becomes the position of the
                    // first list entry equal to it.
                    if (item.equals(channel) && item.getItemType() == 0) {
                        index = ChannelRecyclerAdapter.this.getItems().indexOf(item);
                    }
                    if (item.getItemType() == 4) {
                        deletedLabelPosition = position;
                        hasDeletedLabel = true;
                    }
                    if (item.getItemType() == 5) {
                        allSectionPosition = position;
                    }
                }
                if (index != -1) {
                    int locationToMoveTo;
                    // The target is just after the deleted header if one exists, otherwise at the
                    // unsubscribed header's position, otherwise the end of the list.
                    if (deletedLabelPosition != -1) {
                        locationToMoveTo = deletedLabelPosition + 1;
                    } else if (allSectionPosition == -1) {
                        locationToMoveTo = ChannelRecyclerAdapter.this.getItems().size();
                    } else {
                        locationToMoveTo = allSectionPosition;
                    }
                    // A missing deleted header is created at the target, and the channel goes
                    // right after it.
                    if (!hasDeletedLabel) {
                        ChannelRecyclerAdapter.this.getItems().add(locationToMoveTo, ChannelEntity.instanceOfDeletedChannelLabelItem());
                        locationToMoveTo++;
                    }
                    channel.setSwipeEnabled(false);
                    channel.setItemType(1);
                    // Example: deleting A from [L3, A0, B0, L5, X2] finds no header and L5 at 3,
                    // inserts a header at 3, adds A at 4, then removes index 1, giving [L3, B0,
                    // L4, A1, L5, X2]. Adding before removing works because the subscribed entry
                    // sits before the target, so the insert leaves its index unchanged.
                    ChannelRecyclerAdapter.this.getItems().add(locationToMoveTo, channel);
                    ChannelRecyclerAdapter.this.getItems().remove(index);
                    // A channel that leaves the subscribed section can no longer be the current
                    // one, so both remembered channels drop it.
                    if (channel.equals(ChannelRecyclerAdapter.this.selectedChannel)) {
                        ChannelRecyclerAdapter.this.selectedChannel = null;
                    }
                    if (channel.equals(ChannelRecyclerAdapter.this.lastMovedChannel)) {
                        ChannelRecyclerAdapter.this.lastMovedChannel = null;
                    }
                }
            }
        });
    }

    /**
     * Subscribes a channel, whichever section holds it, by placing it after the last subscribed
     * item. The work is posted to the main looper and, as in deleteChannel, sets edit mode without
     * a refresh.
     */
    public void addChannel(final ChannelEntity channel) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger.log( "城市", "add " + channel.getChannel());
                ChannelRecyclerAdapter.this.enterEditModeNotify(false);
                if (channel == null) {
                    return;
                }
                boolean alreadySubscribed = false;
                int unsubscribedIndex = -1;
                int subscribedSectionPosition = -1;
                int deletedLabelPosition = -1;
                int deletedCount = 0;
                int deletedIndex = -1;
                for (int position = 0; position < ChannelRecyclerAdapter.this.getItems().size(); position++) {
                    ChannelEntity item = ChannelRecyclerAdapter.this.getItem(position);
                    // A type 0 match means the channel is already subscribed, and nothing changes.
                    if (item.equals(channel) && item.getItemType() == 0) {
                        alreadySubscribed = true;
                    }
                    if (item.equals(channel) && item.getItemType() == 2) {
                        unsubscribedIndex = position;
                    }
                    // Ends as the index of the last subscribed tile or, when there is none, of the
                    // my-channel header; the channel is inserted one past it.
                    if (item.getItemType() == 0 || item.getItemType() == 3) {
                        subscribedSectionPosition = position;
                    }
                    if (item.getItemType() == 4) {
                        deletedLabelPosition = position;
                    }
                    if (item.getItemType() == 1) {
                        deletedCount = deletedCount + 1;
                    }
                    if (channel.equals(item) && item.getItemType() == 1) {
                        deletedIndex = ChannelRecyclerAdapter.this.getItems().indexOf(item);
                    }
                }
                // Nothing happens without a subscribed section or header, which is the state
                // before setChannelList adds its header.
                if (!alreadySubscribed && subscribedSectionPosition != -1) {
                    subscribedSectionPosition++;
                    // Removals come before the insert; in the section order built here, both
                    // positions lie after the subscribed section, so the insert position stays
                    // valid.
                    if (unsubscribedIndex != -1) {
                        ChannelRecyclerAdapter.this.getItems().remove(unsubscribedIndex);
                    }
                    if (deletedIndex != -1) {
                        ChannelRecyclerAdapter.this.getItems().remove(deletedIndex);
                    }
                    // The deleted header is dropped when this was the only deleted channel; the
                    // header precedes its items, so removing the item first leaves
                    // deletedLabelPosition correct.
                    if (deletedCount == 1 && deletedIndex != -1 && deletedLabelPosition != -1) {
                        ChannelRecyclerAdapter.this.getItems().remove(deletedLabelPosition);
                    }
                    // Same flag settings as subscribeChannel and restoreDeletedChannel:
                    // auto_position off, swipe on, type 0.
                    channel.setAuto_position(false);
                    channel.setSwipeEnabled(true);
                    channel.setItemType(0);
                    ChannelRecyclerAdapter.this.getItems().add(subscribedSectionPosition, channel);
                    ChannelRecyclerAdapter.this.lastMovedChannel = channel;
                }
            }
        });
    }

    /**
     * Posts SaveSubscribedChannelEvent for either edit control of the my-channel header, unless a
     * move or an animation is in progress.
     */
    private void postSaveSubscribedEvent() {
        if (!canUpdate()){
            return;
        }
        EventBus.getDefault().post(new SaveSubscribedChannelEvent());
    }

    /**
     * Moves a deleted channel back to the end of the subscribed section, into the slot the deleted
     * header occupies; with no header it does nothing. Example: restoring B in [L3, A0, L4, B1,
     * L5] gives [L3, A0, B0, L4, L5]; because B was the only deleted channel, the header now at 3
     * is removed, leaving [L3, A0, B0, L5].
     */
    private void restoreDeletedChannel(ChannelEntity channel) {
        if (!canUpdate()){
            return;
        }
        // disableUpdates only posts the flag change, so it takes effect after this handler turn;
        // every exit path below posts enableUpdates to undo it.
        disableUpdates();
        if(channel == null) {
            enableUpdates();
            return;
        }
        int deletedItemPosition = getItems().indexOf(channel);
        if(deletedItemPosition < 0) {
            enableUpdates();
            return;
        }
        int myDeletedLabelPosition = -1;
        int deletedItemCount = 0;
        for(int i = 0; i < getItems().size(); i++) {
            ChannelEntity item = getItem(i);
            if(item.getItemType() == 4) {
                myDeletedLabelPosition = i;
            }
            if(item.getItemType() == 1) {
                deletedItemCount++;
            }
        }
        if(myDeletedLabelPosition != -1) {
            // put the restored channel where the deleted-section label was, at the end of the subscribed ones
            getItems().remove(deletedItemPosition);
            channel.setSwipeEnabled(true);
            channel.setAuto_position(false);
            channel.setItemType(0);
            // Inserting at the header's old index pushes the header one slot down; removing the
            // item first leaves that index valid, because the deleted item lies after the header.
            getItems().add(myDeletedLabelPosition, channel);
            notifyItemMoved(deletedItemPosition, myDeletedLabelPosition);
            notifyRangeChanged(myDeletedLabelPosition);
            // if it was the only deleted channel, remove the deleted-section label
            if(deletedItemCount == 1) {
                // myDeletedLabelPosition + 1 is where the header sits after the insert above.
                getItems().remove(myDeletedLabelPosition + 1);
                notifyItemRemoved(myDeletedLabelPosition + 1);
                notifyRangeChanged(myDeletedLabelPosition + 1);
            }
            enableUpdates();
            // Recorded so that getCurrentPosition points at the restored channel.
            lastMovedChannel = channel;
        } else {
            enableUpdates();
        }
    }

    /**
     * Reports the RecyclerView's item animator state; once the weak reference is cleared, it
     * reports no animation.
     */
    private boolean isRecyclerAnimating() {
        if(recyclerViewRef != null && recyclerViewRef.get() != null) {
            return recyclerViewRef.get().getItemAnimator().isRunning();
        } else {
            return false;
        }
    }

    /**
     * Tap-path counterpart of deleteChannel: moves a subscribed channel into the deleted section
     * at once, notifies each step and creates the deleted header when needed. Example: moving B
     * (index 2) in [L3, A0, B0, C0, L5, X2] inserts a header at 4 and sets the target to 5;
     * removing B drops the target to 4, giving [L3, A0, C0, L4, B1, L5, X2].
     */
    private void moveToDeleted(final ChannelEntity channel) {
        if (!canUpdate()){
            return;
        }
        disableUpdates();
        if (channel == null){
            enableUpdates();
            return;
        }
        int itemIndex = getItems().indexOf(channel);
        if (itemIndex < 0) {
            enableUpdates();
            return;
        }
        // Channels with swipe turned off cannot be deleted this way.
        if (!channel.isSwipeEnabled()) {
            enableUpdates();
            return;
        }
        int deletedSectionPosition = -1;
        int allSectionPosition = -1;
        boolean deletedSectionExists = false;
        for (int i = 0; i < getItems().size(); i++) {
            ChannelEntity item = getItem(i);
            if(item.getItemType() == 4) {
                deletedSectionPosition = i;
                deletedSectionExists = true;
            }
            if(item.getItemType() == 5) {
                allSectionPosition = i;
            }
        }
        int locationToMoveTo;
        // Target choice matches deleteChannel: after the deleted header, else at the unsubscribed
        // header, else the end.
        if (deletedSectionPosition != -1) {
            locationToMoveTo = deletedSectionPosition + 1;
        } else if (allSectionPosition == -1) {
            locationToMoveTo = getItems().size();
        } else {
            locationToMoveTo = allSectionPosition;
        }
        if(!deletedSectionExists) {
            getItems().add(locationToMoveTo, ChannelEntity.instanceOfDeletedChannelLabelItem());
            notifyItemInserted(locationToMoveTo);
            // Rebinds rows from the tapped index to the end, covering every row whose position
            // shifted.
            notifyRangeChanged(itemIndex);
            locationToMoveTo++;
        }
        channel.setSwipeEnabled(false);
        channel.setItemType(1);
        getItems().remove(itemIndex);
        // Removing the channel shifts every later index down by one, so a target at or after it
        // moves back one slot.
        if(itemIndex <= locationToMoveTo) {
            locationToMoveTo--;
        }
        getItems().add(locationToMoveTo, channel);
        notifyItemMoved(itemIndex, locationToMoveTo);
        notifyRangeChanged(itemIndex);
        enableUpdates();
        if (channel.equals(selectedChannel)) {
            selectedChannel = null;
        }
        if (channel.equals(lastMovedChannel)) {
            lastMovedChannel = null;
        }
    }
    /**
     * Types 0, 1 and 2 share the grid item layout and differ only in which views their holders
     * bind; types 3 to 7 each have their own layout. An unknown type yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ChannelRecyclerAdapter.ChannelSubscribedHolder(LayoutInflater.from(context)
                        .inflate(R.layout.channel_grid_item_layout, parent, false));

            case 1:
                return new ChannelRecyclerAdapter.ChannelDeletedHolder(LayoutInflater.from(context)
                        .inflate(R.layout.channel_grid_item_layout, parent, false));

            case 2:
                return new ChannelRecyclerAdapter.ChannelUnsubscribedHolder(LayoutInflater.from(context)
                        .inflate(R.layout.channel_grid_item_layout, parent, false));

            case 3:
                return new ChannelRecyclerAdapter.MyChannelLabelHolder(LayoutInflater.from(context)
                        .inflate(R.layout.my_channel_label_layout, parent, false));

            case 4:
                return new ChannelRecyclerAdapter.DeletedChannelLabelHolder(LayoutInflater.from(context)
                        .inflate(R.layout.deleted_channel_layout, parent, false));

            case 5:
                return new ChannelRecyclerAdapter.UnSubscribedChannelLabelHolder(LayoutInflater.from(context)
                        .inflate(R.layout.unsubscribed_channel_layout, parent, false));

            case 6:
                return new ChannelRecyclerAdapter.ChannelGroupLabelHolder(LayoutInflater.from(context)
                        .inflate(R.layout.channel_group_layout, parent, false));
            case 7:
                return new ChannelRecyclerAdapter.ChannelMoreCityHolder(LayoutInflater.from(context)
                        .inflate(R.layout.more_city_label_layout, parent, false));
            default:
                return null;
        }
    }

    /**
     * Dispatches on the item's type, the same value that chose the holder in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                bindSubscribedChannelHolder(holder, position);
                break;
            case 1:
                bindDeletedChannelHolder(holder, position);
                break;
            case 2:
                bindUnsubscribedChannelHolder(holder, position);
                break;
            case 3:
                bindMyChannelLabelHolder(holder);
                break;
            case 4:
                bindDeletedLabelHolder(holder);
                break;
            case 5:
                bindUnSubscribedLabelHolder(holder);
                break;
            case 6:
                bindGroupLabelHolder(holder, position);
                break;
            case 7:
                bindMoreCityHolder(holder);
                break;
            default:
                break;
        }
    }

    /**
     * Posted rather than set directly; Handler runs posts in order, so a disable followed by an
     * enable in one turn leaves the flag true.
     */
    public void enableUpdates() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                updatesEnabled = true;
            }
        });
    }

    /**
     * Takes effect only when the main looper runs the posted runnable; canUpdate checks made
     * before then still see the old value.
     */
    public void disableUpdates() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                updatesEnabled = false;
            }
        });
    }


    /**
     * Rebuilds the list as the my-channel header followed by a copy of the given channels; a null
     * list leaves everything unchanged. The copy is shallow, so later moves change the caller's
     * ChannelEntity objects.
     */
    public void setChannelList(List<ChannelEntity> subscribedChannelEntityList) {
        if (subscribedChannelEntityList == null) return ;

        getItems().clear();
        getItems().add(ChannelEntity.instanceOfMyChannelLabelItem());
        getItems().addAll(new ArrayList<ChannelEntity>(subscribedChannelEntityList));

        notifyDataSetChanged();
    }

    /**
     * Appends a shallow copy of the given rows at the end; unlike setChannelList, it keeps
     * existing rows and adds no header.
     */
    public void appendChannels(List<ChannelEntity> unsubscribedChannelEntityList) {
        if (unsubscribedChannelEntityList == null) return ;

        getItems().addAll(new ArrayList<ChannelEntity>(unsubscribedChannelEntityList));
        notifyDataSetChanged();
    }


    /**
     * Tap-driven moves proceed only when the flag is on and no item animation is running.
     */
    public boolean canUpdate() {
        return updatesEnabled && !isRecyclerAnimating();
    }

    /**
     * Returns the index, among subscribed channels, of the last moved channel, or else of the
     * selected one; with neither set, it returns 0 if any subscribed channel exists and -1
     * otherwise. Example: for subscribed [A, B, C] with lastMovedChannel C it returns 2; a channel
     * no longer subscribed gives -1 through indexOf.
     */
    public int getCurrentPosition() {
        List<ChannelEntity> subscribeChannels = getSubscribedChannels();
        if (subscribeChannels == null) {
            return -1;
        }
        ChannelEntity channelEntity = lastMovedChannel != null ? lastMovedChannel : selectedChannel;
        if (channelEntity == null) {
            if (subscribeChannels.size() > 0) {
                return 0;
            }
            return -1;
        }
        return subscribeChannels.indexOf(channelEntity);
    }

    /**
     * Leaves edit mode without a refresh, so close icons stay on screen until rows are rebound.
     */
    public void exitEditMode() {
        exitEditModeNotify(false);
    }

    /**
     * Does nothing when edit mode is already off; notifyChange true rebinds every row so that
     * close icons disappear.
     */
    public void exitEditModeNotify(boolean notifyChange) {
        // only leave edit mode if we're in it
        if (isEditMode()) {
            setEditMode(false);
            if(notifyChange){
                notifyDataSetChanged();
            }
        }
    }

    public void enterEditMode() {
        enterEditModeNotify(true);
    }

    /**
     * With notifyChange false only the flag flips; deleteChannel and addChannel use that form,
     * while tap handlers use the refreshing enterEditMode.
     */
    public void enterEditModeNotify(boolean notifyChange) {
        // only enter edit mode if we're not already in it
        if (!isEditMode()) {
            setEditMode(true);
            if(notifyChange){
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Creates the backing list lazily, so callers never receive null.
     */
    public List<ChannelEntity> getItems() {
        if (channelItems == null) {
            channelItems = new ArrayList<>();
        }
        return channelItems;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public ChannelEntity getItem(int position) {
        return getItems().get(position);
    }

    /**
     * Builds a new list on each call, in display order, holding only type 0 items.
     */
    public List<ChannelEntity> getSubscribedChannels() {
        List<ChannelEntity> channels = new ArrayList<>();
        for (ChannelEntity channelEntity : getItems()) {
            if (channelEntity.getItemType() == 0) {
                channels.add(channelEntity);
            }
        }
        return channels;
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    /**
     * The entity's own type is the view type, which ties each row to the holder created for it in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Position counts subscribed channels only, not headers; an out-of-range position is caught
     * and clears the selection.
     */
    public void selectChannel(int position) {
        try {
            selectedChannel = getSubscribedChannels().get(position);
        } catch (Exception e) {
            selectedChannel = null;
        }
    }

    /**
     * Rebinds from startPosition to the end: with 10 rows and a start of 3 it covers 7 rows. A
     * start on the last row, or outside the list, is skipped.
     */
    public void notifyRangeChanged(int startPosition) {
        if (startPosition >= 0 && startPosition < getItems().size() - 1) {
            notifyItemRangeChanged(startPosition , getItems().size() - startPosition);
        }
    }

    /**
     * Resets both values getCurrentPosition reads, so it falls back to the first subscribed
     * channel.
     */
    public void clearSelection() {
        selectedChannel = null;
        lastMovedChannel = null;
    }

    /**
     * Only sets the flag; use the enter and exit methods to also refresh the rows.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    // Moves an unsubscribed channel to the end of the subscribed section.
    private void subscribeChannel(ChannelEntity channel) {
        if (!canUpdate()){
            return;
        }
        disableUpdates();
        if (channel == null){
            enableUpdates();
            return;
        }
        int oldIndex = getItems().indexOf(channel);
        if (oldIndex < 0) {
            enableUpdates();
            return;
        }

        // Counts unsubscribed items in the same group, the tapped one included, so a count of 1
        // means the group becomes empty.
        int previousSubscribedChannels = 0;
        int subscribedSectionIndex = -1;
        boolean canEmpty = false;
        int emptyIndex = -1;
        for (int i = 0; i < getItems().size(); i++) {
            ChannelEntity item = getItem(i);
            if(item.getItemType() == 0 ||
                    item.getItemType() == 3) {
                subscribedSectionIndex = i;
            }
            if(item.getItemType() == 2
                    && TextUtils.equals(item.getGroupChannelName(), channel.getGroupChannelName())) {
                previousSubscribedChannels++;
            }

            // The group header is the type 6 item whose channel text equals the channel's group
            // name; emptyIndex records its position before the move.
            if(item.getItemType() == 6
                    && TextUtils.equals(item.getChannel(), channel.getGroupChannelName())) {
                canEmpty = item.isCanEmpty();
                emptyIndex = i;
            }
        }
        // With neither a subscribed tile nor the my-channel header there is nowhere to insert, so
        // nothing moves.
        if(subscribedSectionIndex == -1) {
            enableUpdates();
            return;
        }
        int locationToMoveTo = subscribedSectionIndex + 1;
        getItems().remove(oldIndex);
        channel.setSwipeEnabled(true);
        channel.setItemType(0);
        channel.setAuto_position(false);
        // Example: subscribing X in [L3, A0, B0, L5, G6, X2] inserts it at 3, giving [L3, A0, B0,
        // X0, L5, G6].
        getItems().add(locationToMoveTo, channel);
        notifyItemMoved(oldIndex, locationToMoveTo);
        notifyRangeChanged(locationToMoveTo);

        // if it was the last channel of its group and the group may not be empty, remove the group label
        if(previousSubscribedChannels == 1 && !canEmpty && emptyIndex != -1) {
            // The channel was reinserted ahead of the group header, which shifts the header one
            // slot down, so emptyIndex + 1 is where it now sits.
            getItems().remove(emptyIndex + 1);
            notifyItemRemoved(emptyIndex + 1);
            notifyRangeChanged(emptyIndex + 1);
        }
        enableUpdates();
        // Recorded so that getCurrentPosition reports the newly subscribed channel.
        lastMovedChannel = channel;
    }

}
