/*
 * A ButterKnife holder with two text views, one for a time and one for a message, which the
 * matching binding class fills in by id.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

import com.aheading.news.langzhong.R;

public class MyMsgAdapter$ViewHolder extends ButterKnifeHolder {

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_msg)
    TextView tv_msg;

    protected MyMsgAdapter$ViewHolder() {
        super(null);
    }
}
