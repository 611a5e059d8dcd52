/*
 * Row for a topic in search results. bind fills the cover, the keyword-highlighted title, the
 * description and the follow icon, and remembers the entity. Taps on the row and on the follow
 * button come through onViewClicked, which ButterKnife wires up; a row tap opens the topic's home
 * page and records it, and a follow tap records the action and then sends a follow or unfollow.
 * bind must run before any tap, since every tap reads newsItem.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.util.HighlightUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

public class TopicNewViewHolder extends ButterKnifeHolder {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.topic_icon)
    ImageView topicIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_follow)
    TextView tvFollow;

    /**
     * Taken from the item view, so the row needs no context from the adapter.
     */
    private Context context;
    /**
     * Entity from the latest bind. The follow callbacks change its follow status, so the next tap
     * sends the opposite request.
     */
    private NewsListItemEntity newsItem;

    public TopicNewViewHolder(View itemView) {
        super(itemView);
        this.context=itemView.getContext();
    }

    public void bind(NewsListItemEntity item, String keyword) {
        newsItem = item;
        //加载封面图
        ImageLoader.getInstance().loadSized(context,item.getTopic_img(),topicIcon, R.mipmap.rmt_default_image_cover_in_list,R.mipmap.rmt_default_image_cover_in_list);
        // Clears any background left on the icon view from the layout or an earlier use.
        topicIcon.setBackground(null);
        //专题标题
        if (!TextUtils.isEmpty(item.getTopic_title())){
            // HighlightUtils builds the styled title from the text and the search keyword.
            SpannableStringBuilder title = HighlightUtils.highlight(context,item.getTopic_title(),keyword);
            tvTitle.setText(title);
        }else {
            // Blanking empty text stops a recycled row from showing the previous topic's title;
            // the description below is handled the same way.
            tvTitle.setText("");
        }
        //专题描述
        if (!TextUtils.isEmpty(item.getTopic_content())){
            tvDesc.setText(item.getTopic_content());
        }else {
            tvDesc.setText("");
        }
        //是否关注
        if (item.getFollow_status()==0){
            tvFollow.setBackgroundResource(R.mipmap.rmt_ic_unfollowed);
        }else{
            tvFollow.setBackgroundResource(R.mipmap.rmt_ic_followed);
        }
    }
    @OnClick({R.id.ll, R.id.tv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll:
                // Opens the topic home page first, then records the tap under PAGE_HOME with the
                // topic id.
                FollowActions.openTopicHome(context,newsItem.getTopic_id());
                //统计
                HashMap<Object, Object> params = new HashMap<>();
                params.put("topicId",newsItem.getTopic_id());
                RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME,RecordManager.Action.TOPIC_CLICK_IN_SEARCH_RESULT,params);
                break;
            case R.id.tv_follow:
                // Status 0 sends a follow, anything else an unfollow; for example, with status 0 a
                // successful follow sets it to 1, so the next tap unfollows. Both branches record
                // under the location derived from the current channel id, with type 0 for follow
                // and 1 for unfollow, before the request and whatever its result.
                if (newsItem.getFollow_status() == 0){
                    //关注
                    RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
                    HashMap<Object, Object> recordParams = new HashMap<>();
                    recordParams.put("topicId", newsItem.getTopic_id());
                    recordParams.put("type", 0);
                    RecordManager.recordWithOps(where, RecordManager.Action.SEARCH_TOPIC_FOLLOW, recordParams);

                    FollowActions.followTopic(context, newsItem.getTopic_id(),
                            new FollowActions.TopicOperateCallback() {
                                @Override
                                public void onSuccess() {
                                    //界面改变
                                    tvFollow.setBackgroundResource(R.mipmap.rmt_ic_followed);
                                    //数据改变
                                    newsItem.setFollow_status(1);
                                }

                                @Override
                                public void onFailure() {
                                }
                            });
                }else {
                    //取消关注
                    RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
                    HashMap<Object, Object> recordParams = new HashMap<>();
                    recordParams.put("topicId", newsItem.getTopic_id());
                    recordParams.put("type", 1);
                    RecordManager.recordWithOps(where, RecordManager.Action.SEARCH_TOPIC_FOLLOW, recordParams);

                    FollowActions.unfollowTopic(context, newsItem.getTopic_id(),
                            new FollowActions.TopicOperateCallback() {
                                @Override
                                public void onSuccess() {
                                    //界面改变
                                    tvFollow.setBackgroundResource(R.mipmap.rmt_ic_unfollowed);
                                    //数据改变
                                    newsItem.setFollow_status(0);
                                }

                                @Override
                                public void onFailure() {
                                }
                            });
                }
                break;
        }
    }
}
