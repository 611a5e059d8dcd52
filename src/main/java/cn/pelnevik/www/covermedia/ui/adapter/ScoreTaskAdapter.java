/*
 * Lists score tasks, each with a name, a rule line and a button. setData drops the phone-binding
 * task when the user already has a mobile number, sorts the rest by id, and then appends that task
 * at the end. On bind, a task counts as done only when today's score equals its quota. The done
 * state sets the button's look and whether a click does anything. An unfinished task's click
 * either opens an activity or posts a JumpToChannelEvent on EventBus, chosen by the task's action
 * string, and it records an analytics event.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.ScoreOpEntity;
import cn.pelnevik.www.covermedia.event.JumpToChannelEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.InviteNewActivity;
import cn.pelnevik.www.covermedia.ui.activity.PhoneBindActivity;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import app.social.core.LoginManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/*
 *积分任务adapter
 */
public class ScoreTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter; setData clears and refills it in place.
     */
    private List<ScoreOpEntity> tasks = new ArrayList<>();

    /**
     * The context is not kept; each bind reads it from the item view.
     */
    public ScoreTaskAdapter(Context context) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        ScoreTaskViewHolder scoreTaskViewHolder = (ScoreTaskViewHolder) holder;
        ScoreOpEntity opEntity = tasks.get(scoreTaskViewHolder.getAdapterPosition());
        final Context context = scoreTaskViewHolder.itemView.getContext();
        //显示任务名字
        scoreTaskViewHolder.nameText.setText(opEntity.getName());
        // For example, quota 10 with todayScore 10 is done, while todayScore 8 is still to do.
        boolean isFinish = false;
        //判断是是否完成当前任务
        if (opEntity.getTodayScore() == opEntity.getQuota()) {
            isFinish = true;
        }
        //根据完成状态显示按钮内容
        if (isFinish) {
            // A finished task gets a grey border and grey text.
            scoreTaskViewHolder.button.setBackground(createButtonBackground(Color.parseColor("#a3a3a3")));
            scoreTaskViewHolder.button.setText(context.getString(R.string.score_task_done));
            scoreTaskViewHolder.button.setTextColor(Color.parseColor("#a3a3a3"));
        } else {
            // An unfinished task uses the theme color rmt_default_cor for both its text and its
            // border.
            scoreTaskViewHolder.button.setText(context.getString(R.string.score_task_to_do));
            scoreTaskViewHolder.button.setTextColor(context.getResources().getColor(R.color.rmt_default_cor));
            scoreTaskViewHolder.button.setBackground(createButtonBackground(context.getResources().getColor(R.color.rmt_default_cor)));
        }

        //如果当前任务是绑定手机任务则特殊处理
        if (opEntity.getAction().equals("bind_phone")) {
            //判断是否已绑定
            if (!TextUtils.isEmpty(LoginManager.getInstance().getLoginResult().getMobile())) {
                // The name color is set here only when a mobile number is present, so in other
                // cases this branch leaves whatever color the holder already had.
                scoreTaskViewHolder.nameText.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
            }
            // For example, score 5 gives "一次+ 5 分".
            scoreTaskViewHolder.ruleText.setText("一次+ " + opEntity.getScore() + " 分");
        } else {
            //非绑定手机任务的其它任务
            scoreTaskViewHolder.ruleText.setText(
                    String.format(
                            context.getString(R.string.score_task_rule_of_op),
                            opEntity.getScore() + "",
                            opEntity.getTodayScore() + "",
                            opEntity.getQuota() + "")
            );
            // The format string gets the score, today's score and the quota as strings, such as
            // "2", "4" and "10".
            scoreTaskViewHolder.nameText.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b1));

        }
        //得到是否完成当前任务
        boolean finalIsFinish = isFinish;
        // finalIsFinish exists because isFinish is reassigned, so it is not effectively final and
        // the anonymous listener cannot capture it directly.
        scoreTaskViewHolder.button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //如果当前任务没有完成，则跳转到相应的页面
                if (!finalIsFinish) {
                    // Clicks on finished tasks do nothing at all.
                    String action = opEntity.getAction();
                    if (action.equals("bind_phone")) {
                        //跳转到绑定手机界面进行绑定
                        if (!TextUtils.isEmpty(LoginManager.getInstance().getLoginResult().getMobile())) {
                            // An already bound phone causes an early return, so nothing is opened
                            // and nothing is recorded.
                            return;
                        }
                        // The bind_phone and invitation_code actions record their analytics in
                        // this chain; the second chain below has no branch for them.
                        Intent intent = new Intent(context, PhoneBindActivity.class);
                        context.startActivity(intent);
                        //记录分析流量
                        RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_MINE_SCORE_TASK_BIND_PHONE);
                    } else if (action.equals("invitation_code")) {
                        //邀请好朋友进行注册
                        RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_MINE_SCORE_TASK_INVITE_FRIEND);
                        InviteNewActivity.start(context);
                    } else if (action.equals("publish_dynamic") || action.equals("follow_user")) {
                        // Both actions post index 2 with the session timestamp as channelId; the
                        // other events leave channelId unset.
                        JumpToChannelEvent event = new JumpToChannelEvent();
                        event.index = 2;
                        event.where = 1;
                        event.channelId = ChannelSession.getInstance().getTimestamp();
                        EventBus.getDefault().post(event);
                    } else if (action.equals("live_detail")) {
                        JumpToChannelEvent event = new JumpToChannelEvent();
                        event.index = 1;
                        event.where = 1;
                        EventBus.getDefault().post(event);
                    } else if (action.equals("collection") | action.equals("discuss") | action.equals("share") | action.equals("audio_open") | action.equals("news_detail")) {
                        // The non-short-circuit | runs all five equals calls, but the result is
                        // the same as with ||.
                        JumpToChannelEvent event = new JumpToChannelEvent();
                        event.index = 0;
                        event.where = 1;
                        EventBus.getDefault().post(event);
                    } else if (action.equals("video_open")) {
                        JumpToChannelEvent event = new JumpToChannelEvent();
                        // Unrecognized actions post no event here and record nothing below.
                        event.index = -1;
                        event.where = 1;
                        EventBus.getDefault().post(event);
                    }

                    //记录跳转流量
                    if (action.equals("news_detail")) {
                        // Runs after navigation, and the event is recorded against PAGE_HOME
                        // whatever the current channel is.
                        RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_ARTICLE_DETAIL_IN_SCORE);
                    } else if (action.equals("video_open")) {
                        RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_PLAY_VIDEO_IN_SCORE);
                    } else if (action.equals("live_detail")) {
                        RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_LIVE_IN_SCORE);
                    } else if (action.equals("audio_open")) {

                        RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_AUDIO_IN_SCORE);
                    } else if (action.equals("share")) {
                        RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_SHARE_IN_SCORE);

                    } else if (action.equals("discuss")) {
                        RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_COMMENT_IN_SCORE);
                    } else if (action.equals("collection")) {
                        RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_FAVORITE_ARTICLE_IN_SCORE);
                    } else if (action.equals("follow_user")) {
                        RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_FOCUS_IN_SCORE);
                    } else if (action.equals("publish_dynamic")) {
                        RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_PUBLISH_DYNAMIC);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_score_task_layout, parent, false);
        return new ScoreTaskViewHolder(view);
    }

    /**
     * scoreData must not be null. If more than one bind_phone task is held aside, only the last
     * one is kept.
     */
    public void setData(List<ScoreOpEntity> scoreData) {
        this.tasks.clear();
        ScoreOpEntity entity = null;
        for (ScoreOpEntity scoreOpEntity : scoreData) {
            if (scoreOpEntity.getAction().equals("bind_phone")) {
                if (!TextUtils.isEmpty(LoginManager.getInstance().getLoginResult().getMobile())) {
                    entity = scoreOpEntity;
                    continue;
                }
            }
            this.tasks.add(scoreOpEntity);
        }
        // Sorts by id in ascending order, so ids 3, 1, 2 become 1, 2, 3.
        Collections.sort(tasks, new Comparator<ScoreOpEntity>() {
            @Override
            public int compare(ScoreOpEntity first, ScoreOpEntity second) {
                return first.getId() - second.getId();
            }
        });
        //把绑定手机任务放到最后
        if (entity != null) {
            // Added after the sort, so the bound-phone task always ends up last.
            this.tasks.add(entity);
        }

        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    class ScoreTaskViewHolder extends RecyclerView.ViewHolder {


        ImageView iconView;
        TextView nameText;
        TextView ruleText;
        TextView button;

        public ScoreTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_score_task_icon);
            button = itemView.findViewById(R.id.btn_score_task);
            nameText = itemView.findViewById(R.id.txt_score_task_btn);
            ruleText = itemView.findViewById(R.id.txt_score_task_rule);
        }
    }

    /**
     * Builds a rectangle with a 1dp stroke in the given color and 14dp corners; no fill color is
     * set here, so only the outline shows.
     */
    private GradientDrawable createButtonBackground(int headerTintColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The pixel width is truncated to an int, so a 1dp stroke of 2.75px becomes 2px.
        gradientDrawable.setStroke((int) (DisplayUtils.dpToPxByApp(1)), headerTintColor);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        float radius = DisplayUtils.dpToPxByApp(14);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }
}
