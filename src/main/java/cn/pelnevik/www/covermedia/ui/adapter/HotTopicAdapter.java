/*
 * Shows hot topics as cells in a list built on ArrayBaseAdapter, with every row using one layout
 * and a HotTopicItemHolder. bindData draws the last position as a fixed disclose entry and every
 * other position as a topic with a blurred image and a hash-prefixed title. Clicking a cell
 * records an event and opens either the topic's home page or the advice route.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.navigation.FollowActions;

import com.aheading.news.langzhong.R;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class HotTopicAdapter extends ArrayBaseAdapter<Topic> {

    /**
     * Instantiates a new Common array adapter.
     *
     * @param context the context
     */
    public HotTopicAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.topic_channel_hot_topic_item;
    }

    @Override
    protected BaseViewHolder2 createViewHolder(View v) {
        return new HotTopicItemHolder(v);
    }

    public class HotTopicItemHolder extends BaseViewHolder2<Topic> {

        @BindView(R.id.iv_image)
        ImageView imageIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.iv_tag)
        ImageView tagIv;

        private Topic topic;

        public HotTopicItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Context context, Topic item, int position) {
            //数据绑定
            topic = item;
            // The branch depends only on position: with five items, index 4 gets the disclose icon
            // and text whatever its data, while indexes 0 to 3 load their topic picture.
            if(position == HotTopicAdapter.this.getItems().size() - 1){
                imageIv.setImageResource(R.mipmap.topic_channel_disclose);
                nameTv.setText(context.getString(R.string.topic_channel_hot_topic_item));
                tagIv.setVisibility(View.VISIBLE);
            }else{
                ImageLoader.getInstance().loadBlurred(context, item.getPic_url(), imageIv);
                // For example, a title of "Rain" shows as "#Rain".
                nameTv.setText("#" + item.getTopic_title());
                tagIv.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.rl_root)
        public void onClick(){
            // Which screen opens depends on the stored topic's id, not on the position, so a cell
            // drawn as the disclose entry still opens a topic home when its item has an id above
            // zero.
            if(topic != null){
                if(topic.getTopic_id() > 0){
                    HashMap<String, Object> extra = new HashMap<>();
                    extra.put("topicId", topic.getTopic_id());
                    RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_TOPIC_ITEM_IN_TOPIC_CHANNEL, extra);
                    FollowActions.openTopicHome(HotTopicAdapter.this.getContext(), topic.getTopic_id());
                }else{
                    RecordManager.record(RecordManager.Where.PAGE_HOME, RecordManager.Action.CLICK_DISCLOSE_IN_TOPIC_CHANNEL);
                    ARouter.getInstance().build("/advise/new").navigation();
                }
            }
        }
    }
}
