/*
 * A single tappable news row for the robot result list. The constructor inflates the row layout
 * into this view and binds its avatar, title, background and divider. The owner supplies the news
 * entity and a RobotResultCallback through the setters. A tap on the background passes both, with
 * the view's context, to showRobotResult.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.www.covermedia.callback.RobotResultCallback;
import cn.pelnevik.www.covermedia.data.entity.RobotResultNewsEntity;

import com.aheading.news.langzhong.R;

public class RobotMultiNewsDetailItemView extends LinearLayout {
    @BindView(R.id.imageView_avatar)
    ImageView imageViewAvatar;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.view_bg)
    RelativeLayout viewBg;
    @BindView(R.id.line)
    View line;
    private RobotResultNewsEntity newsEntity;
    private RobotResultCallback robotNewsInterface;

    public RobotMultiNewsDetailItemView(Context context) {
        super(context);
        // When inflate attaches to this view, it returns this view itself, so the bind finds the
        // row's IDs among this view's new children.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.robot_multi_news_detail_item_layout, this, true));
    }

    @OnClick(R.id.view_bg)
    public void clickItem() {
        // Without a callback the tap does nothing; the entity is passed as last set, even if it is
        // null.
        if (getRobotNewsInterface() != null) {
            getRobotNewsInterface().showRobotResult(getContext(),newsEntity);
        }
    }

    public RobotResultCallback getRobotNewsInterface() {
        return robotNewsInterface;
    }

    public void setRobotNewsInterface(RobotResultCallback robotNewsInterface) {
        this.robotNewsInterface = robotNewsInterface;
    }

    public void setNewsEntity(RobotResultNewsEntity newsEntity) {
        this.newsEntity = newsEntity;
    }

}
