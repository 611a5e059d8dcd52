/*
 * Extends the news list adapter to show push history. View type -10030 builds push news rows and
 * -10029 builds day title rows; every other type falls back to the parent. Clicks on day headers
 * are ignored. push_type 10 opens NewsSetActivity directly. Other types first copy detail_id into
 * the field that matches their type (news id, subject id or a new event object), record an
 * analytics event, then hand the click to the parent. The holders draw a timeline from flags
 * already set on each entity.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.EventInListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.NewsSetActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import app.common.base.util.theme.NightModeUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

public class PushHistoryAdapter extends NewsListRecyclerAdapter {


    public PushHistoryAdapter(SuperRecyclerView mSuperRecyclerView, ShareCallback mShareCallback) {
        super(mSuperRecyclerView, mShareCallback);
        if (mSuperRecyclerView != null) {
            // This only runs when a list is given. The rows draw their own red line views, and
            // null is passed as the list's decoration.
            mSuperRecyclerView.setItemDecoration(null);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any exception in the click path is printed and logged, not thrown, so a bad entity or a
        // failed activity start does not crash the list.
        try {
            NewsListItemEntity entity = null;
            // An out-of-range position leaves entity null, and the check below returns quietly.
            if (isValidPosition(position)) {
                entity = getDataList().get(position);
            }
            if (entity == null) {
                return;
            }
            // -10029 is also the view type that builds PushDayTitleHolder in
            // onCreateItemViewHolder.
            if (entity.getKind() == -10029) {
                //在历史推送页面的时间不可点击
                return;
            }
            // Type 10 never reaches super.onItemClick. It opens NewsSetActivity with detail_id as
            // "push_id" and records the same analytics action.
            if (entity.getPush_type() == 10) {
                Intent intent = new Intent(getContext(), NewsSetActivity.class);
                intent.putExtra("push_id", entity.getDetail_id());
                getContext().startActivity(intent);
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("newsId", entity.getDetail_id());
                RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.OPEN_NEWS_IN_HSTORY_PUSH, maps);
            } else {
                // The entity in the data list is changed in place, so the copied ids stay for
                // later clicks. Types 2 and 3 both fill news_id; for example type 3 with detail_id
                // 57 gives news_id 57.
                if (entity.getPush_type() == 2) {
                    entity.setNews_id(entity.getDetail_id());
                }
                if (entity.getPush_type() == 3) {
                    entity.setNews_id(entity.getDetail_id());
                }

                if (entity.getPush_type() == 12) {
                    entity.setSubject_id(entity.getDetail_id());
                }
                if (entity.getPush_type() == 11) {
                    EventInListEntity event_today = new EventInListEntity();
                    event_today.setId(entity.getDetail_id());
                    entity.setEvent_today(event_today);
                }
                HashMap<String, Object> maps = new HashMap<>();
                // The recorded id is the first positive value among news_id, subject_id and
                // detail_id. For example, type 12 with news_id 0 and detail_id 57 has set
                // subject_id to 57 above, so 57 is used. If none is positive the map stays empty,
                // but the event is still recorded.
                if (entity.getNews_id() > 0) {
                    maps.put("newsId", entity.getNews_id());
                } else if (entity.getSubject_id() > 0) {
                    maps.put("newsId", entity.getSubject_id());
                } else if (entity.getDetail_id() > 0) {
                    maps.put("newsId", entity.getDetail_id());
                }
                RecordManager.recordWithOps(RecordManager.Where.PAGE_MINE_SETTING, RecordManager.Action.OPEN_NEWS_IN_HSTORY_PUSH, maps);
                // The parent handles the actual opening, using the ids set above on the entity.
                super.onItemClick(view, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(e);
        }
    }

    @Override
    public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Both push holders get this adapter as their parent, the same as the holders built by the
        // parent adapter.
        if (viewType == -10030) {
            return new PushNewsItemHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_push_news, parent, false), this);
        } else if (viewType == -10029) {
            return new PushDayTitleHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_push_day_title, parent, false), this);
        } else {
            return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    /**
     * 推送新闻的Item
     */
    protected static class PushNewsItemHolder extends NewsListHolder {
        @BindView(R.id.tv_news_time)
        TextView txtNewsTime;
        @BindView(R.id.red_line_bottom)
        View lineBottom;
        @BindView(R.id.img_triangle)
        ImageView imgTriangle;
        @BindView(R.id.tv_news_content)
        TextView txtNewsContent;
        @BindView(R.id.rootLayout)
        RelativeLayout mRootView;
        @BindView(R.id.layout_news_content)
        RelativeLayout mLayoutNewsContent;

        public PushNewsItemHolder(View view, NewsListRecyclerAdapter parent) {
            super(view, parent);
        }

        @Override
        public void bindView(Context context, NewsListItemEntity entity, int position) {
            super.bindView(context, entity, position);
            // Only hour and minute, on a 24-hour clock, are shown here; the row itself carries no
            // date.
            txtNewsTime.setText(DateUtils2.formatMillis(entity.getPush_time(), "HH:mm"));
            // Html.fromHtml renders the title in bold, then " | " and the content, as a single
            // styled text.
            txtNewsContent.setText(Html.fromHtml("<strong>" + entity.getNews_title() + " | </strong>" + entity.getContent()));

            // Both flags are read from the entity and not computed here: the triangle shows for
            // isDayTopPush, and the bottom line hides for isLastDayBottomPush.
            imgTriangle.setVisibility(entity.isDayTopPush() ? View.VISIBLE : View.GONE);
            lineBottom.setVisibility(entity.isLastDayBottomPush() ? View.GONE : View.VISIBLE);
            // Colours and backgrounds are set again from the current theme on every bind, so
            // recycled rows follow a day/night switch.
            mRootView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g4));
            txtNewsContent.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b2));
            mLayoutNewsContent.setBackgroundResource(NightModeUtils.isNightMode(context) ? R.drawable.push_history_new_title_bg_night :
                    R.drawable.push_history_new_title_bg_day);
            txtNewsTime.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b2));
        }
    }

    /**
     * 推送标题的Item
     */
    protected static class PushDayTitleHolder extends NewsListHolder {

        @BindView(R.id.txtDayTitle)
        TextView txtDayTitle;
        @BindView(R.id.title_bg_layout)
        RelativeLayout layoutTitleBg;
        @BindView(R.id.red_line)
        View mRedLine;
        @BindView(R.id.rootLayout)
        RelativeLayout mTootView;

        public PushDayTitleHolder(View view, NewsListRecyclerAdapter parent) {
            super(view, parent);
        }

        @Override
        public void bindView(Context context, NewsListItemEntity entity, int position) {
            // The parent bind runs first, then the day-specific title, background and line are set
            // over it.
            super.bindView(context, entity, position);
            txtDayTitle.setText(entity.getTitle());

            layoutTitleBg.setBackgroundResource(NightModeUtils.isNightMode(context) ? R.drawable.push_history_day_title_bg_night :
                    R.drawable.push_history_day_title_bg_day);
            // The first day's header hides its red line; every later day shows it.
            mRedLine.setVisibility(entity.isFirstDay() ? View.GONE : View.VISIBLE);
            mTootView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g4));
        }
    }
}
