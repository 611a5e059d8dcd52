/*
 * Row for a topic in a topic collection. bindView shows a blurred cover, the title, an optional
 * description and the follow icon, and gives the follow icon a fresh FollowClickListener that
 * holds this holder and the bound topic.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.Topic;

import com.aheading.news.langzhong.R;

public class TopicNormalHolder extends ItemHolder<Topic> {
    @BindView(R.id.iv_image)
    ImageView imageIv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.iv_focus)
    ImageView focusIv;
    @BindView(R.id.tv_desc)
    TextView descTv;
    @BindView(R.id.iv_desc_icon)
    ImageView descIconIv;

    /**
     * Uses the ItemHolder constructor that leaves context unset, so bindView relies on its context
     * argument.
     */
    public TopicNormalHolder(View itemView, RecyclerView.Adapter recyclerAdapter) {
        super(itemView, recyclerAdapter);
    }

    @Override
    public void bindView(Context context,Topic topic,final int position) {
        ImageLoader.getInstance().loadBlurred(context, topic.getPic_url(), imageIv);
        titleTv.setText(topic.getTopic_title());
        // An empty description makes the icon INVISIBLE instead of GONE, so it still takes up its
        // space.
        if (!TextUtils.isEmpty(topic.getDesc())) {
            descTv.setText(topic.getDesc());
            descIconIv.setVisibility(View.VISIBLE);
        } else {
            descTv.setText("");
            descIconIv.setVisibility(View.INVISIBLE);
        }
        // Only status 0 shows the not-followed icon; every other value shows the followed one.
        if (topic.getFollow_status() == 0) {
            focusIv.setImageResource(R.mipmap.rmt_ic_unfollowed);
        } else {
            focusIv.setImageResource(R.mipmap.rmt_ic_followed);
        }
        // A new listener is made on every bind, so a tap acts on the topic shown by the latest
        // bind.
        focusIv.setOnClickListener(new FollowClickListener(this,context,topic));
    }

}
