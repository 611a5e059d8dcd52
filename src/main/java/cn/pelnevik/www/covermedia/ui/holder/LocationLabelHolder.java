/*
 * Shows the current city as a tappable label in a news list row, with a button that opens the city
 * list and a switch for the auto-switch local channel preference. bindLocation runs on each bind.
 * It builds the label through createLocationSpan, which reads the city from the held channel or
 * from the saved location prefs, and then wires the button and the switch. A tap on the label
 * either posts the held channel on the default EventBus through postChannelEvent or opens this
 * app's system settings page. The switch writes a boolean preference and logs every change through
 * RecordManager.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.common.utils.PermissionUtils;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.CityListActivity;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.util.ChannelHolder;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;

import com.aheading.news.langzhong.R;

import app.location.prefs.ImageCacheManager;
import app.location.prefs.LocationPrefs;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LocationLabelHolder extends NewsListHolder {
    @BindView(R.id.list_item_txt_location)
    TextView list_item_txt_location;
    @BindView(R.id.list_item_txt_btn)
    TextView list_item_txt_btn;
    @BindView(R.id.list_item_check)
    Switch list_item_check;
    public LocationLabelHolder(View itemView, NewsListRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Picks the label text and its click action. The channel's position wins over the saved city
     * when it is non-empty, so a saved city "A" with a channel position "B" gives "B". If both are
     * empty, the placeholder text is shown and hasText stays false. The flags are captured here,
     * so a later tap acts on the state at bind time, not at tap time.
     */
    private SpannableString createLocationSpan(final Context context, final long channelId) {
        final ChannelEntity channel = ChannelHolder.getInstance().getChannel();
        //城市名
        final boolean hasChannel = null!=channel;
        String text = LocationPrefs.getSavedCity(context);
        if (hasChannel && !TextUtils.isEmpty(channel.getPosition())) {
            text = channel.getPosition();
        }

        final boolean hasText = !TextUtils.isEmpty(text);
        if (!hasText) {
            text = "未获取";
        }

        SpannableString spanString = new SpannableString( text);
        // The fixed colour and the 1.1x size are applied only when a city name exists and a
        // channel is held; the placeholder, or a name with no channel, keeps the TextView's
        // default style.
        if (hasText && hasChannel) {
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#191919")), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new RelativeSizeSpan(1.1F), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Log.d("", "onClick: ");
                // With a name and a channel, a tap posts the channel only if its id differs from
                // this row's channel id, and a name without a channel does nothing. With no name,
                // the tap logs the click and opens the system app-details settings page for this
                // package.
                if (hasText && hasChannel) {
                    if (channel.getChannel_id() != channelId) {
                        postChannelEvent(channel);
                    }
                } else if (!hasText){
                    RecordManager.record(RecordManager.Where.PAGE_HOME,
                            RecordManager.Action.CLICK_OPEN_LOCATION);
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.parse("package:" + context.getPackageName());
                    intent.setData(uri);
                    context.startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // no link colour and no underline
            }
        }, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spanString;

    }

    /**
     * Sets the type and event code on the given entity and then posts it on the default EventBus
     * for subscribers.
     */
    private void postChannelEvent(final ChannelEntity channel) {
        channel.setType(999);
        channel.eventCode = 1;
        EventBus.getDefault().post(channel);
    }

    public void bindLocation(final Context context, NewsListItemEntity item) {
        list_item_txt_location.setText(createLocationSpan(context,item.getChannel_id()));
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the label
        // would not react to taps.
        list_item_txt_location.setMovementMethod(LinkMovementMethod.getInstance());
        list_item_txt_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecordManager.record(RecordManager.Where.PAGE_HOME,
                        RecordManager.Action.CLICK_SWITCH_CITY_IN_HOME);
                CityListActivity.launch(context);
            }
        });
        // The switch starts from the stored preference, which is false when it was never written.
        boolean isAutoSwitch = PreferenceUtils.getBooleanPrefWithDefault(context, context.getString(R.string.preference_city_channel_auto), false);
        list_item_check.setChecked(isAutoSwitch);
        list_item_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                PreferenceUtils.putBooleanPref(context, context.getString(R.string.preference_city_channel_auto), b);
                // Turning the switch on starts ImageCacheManager only when location permission is
                // already granted; turning it off only saves the preference and logs the change.
                if(b){
                    if (PermissionUtils.hasLocationPermission(context)) {
                        ImageCacheManager.getInstance().start();
                    }
                }
                // The log entry carries type 1 for on and -1 for off, filed under the page of the
                // current ChannelSession channel.
                HashMap map = new HashMap<>();
                map.put("type", b? 1 : -1);
                RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                        RecordManager.Action.CLICK_AUTO_SWITCH_LOCAL_CHANNEL_IN_HOME, map);
            }
        });

    }
}
