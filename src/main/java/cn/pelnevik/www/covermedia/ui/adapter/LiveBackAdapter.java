/*
 * Lists the points of a live replay. Each row shows its description and either an h:mm:ss offset
 * or the text_point_all string when the offset is 0. One row at a time is marked selected, with a
 * play icon and the r2 theme color; the others hide the icon and use b3. Clicking an unselected
 * row refreshes the list, posts its LiveBackPoint on EventBus, and moves the selection there. Row
 * backgrounds follow night mode.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.base.util.theme.NightModeUtils;
import cn.pelnevik.www.covermedia.data.entity.LiveBackPoint;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveBackAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Package-visible and owned by the adapter; setPoints copies into it.
     */
    List<LiveBackPoint> points = new ArrayList<LiveBackPoint>();

    /**
     * Starts at 1, so the second row shows as selected until a row is clicked; with fewer than two
     * points, none does.
     */
    private int selectedPosition = 1;

    public LiveBackAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Splits seconds into h:mm:ss, with the hours unpadded. For example, 3725 gives
     * totalMinutes=62, hours=1, minutes=2 and remainingSeconds=5, which formats as "1:02:05".
     */
    private String formatTime(int seconds) {
        int totalMinutes = seconds / 60;
        int hours = totalMinutes / 60;
        int hourMinutes = hours * 60;
        int minutes = totalMinutes - hourMinutes;
        int hourSeconds = hours * 3600;
        int minuteSeconds = minutes * 60;
        int remainingSeconds = seconds - minuteSeconds - hourSeconds;
        return hours + ":" +
                String.format("%02d",minutes) + ":" +
                String.format("%02d",remainingSeconds);
    }

    public void setPoints(List<LiveBackPoint> points){
        this.points.clear();
        this.points.addAll(points);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return points.size();
    }

    @Override
    public Object getItem(int position) {
        return points.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LiveBackViewHolder holder;
        // Views are looked up once when a row is inflated; recycled rows get them back from the
        // tag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_live_back_layout, parent, false);
            holder = new LiveBackViewHolder();
            holder.descView = (TextView) convertView.findViewById(R.id.live_back_desc);
            holder.timeView = (TextView) convertView.findViewById(R.id.live_back_time);
            holder.playView = (ImageView) convertView.findViewById(R.id.live_back_play);
            holder.layoutView = (LinearLayout) convertView.findViewById(R.id.live_back_layout);
            convertView.setTag(holder);
        }else{
            holder = (LiveBackViewHolder) convertView.getTag();
        }
        final LiveBackPoint point = points.get(position);
        // Set on every bind, because a recycled row may have been drawn in the other mode.
        if (NightModeUtils.isNightMode(convertView.getContext())){
            holder.layoutView.setBackgroundResource(R.drawable.live_back_item_bg_night);
        }else {
            holder.layoutView.setBackgroundResource(R.drawable.live_back_item_bg_day);
        }
        // Both branches set the icon visibility and both text colors, since a recycled view may
        // come from the selected row.
        if(selectedPosition == position){
            holder.playView.setVisibility(View.VISIBLE);
            holder.descView.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.r2));
            holder.timeView.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.r2));
        }else{
            holder.playView.setVisibility(View.INVISIBLE);
            holder.descView.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b3));
            holder.timeView.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b3));
        }
        // An offset of 0 shows the text_point_all string instead of a formatted time.
        if(point.aspect_time == 0){
            holder.timeView.setText(R.string.text_point_all);
        }else{
            holder.timeView.setText(formatTime(point.aspect_time));
        }
        holder.descView.setText(point.aspect_desc);
        // A new listener is set on each bind, so the captured position and point match the row now
        // shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the already-selected row posts nothing and doesn't refresh.
                if(selectedPosition != position){
                    notifyDataSetChanged();
                    EventBus.getDefault().post(point);
                }
                selectedPosition = position;
            }
        });
        return convertView;
    }

    class LiveBackViewHolder{
        private TextView descView;
        private TextView timeView;
        private ImageView playView;
        private LinearLayout layoutView;
    }
}
