/*
 * A horizontal, centred row of share and like controls, inflated into this view. Taps on the bound
 * buttons go through one handler to the ShareChannel set by setActionListener. The like icon and
 * count are set from outside through setThumb and setThumbNum.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.social.callback.ShareChannel;

import com.aheading.news.langzhong.R;

/**
 * 社交分享组件
 */
public class SocialShareView extends LinearLayout {

    @BindView(R.id.thumb)
    TextView mThumb;
    @BindView(R.id.otherLayout)
    View mOther;

    @BindView(R.id.friends_chat)
    TextView mFriendsChat;
    @BindView(R.id.friends_circle)
    TextView mFriendsCircle;

    @BindView(R.id.textIcon)
    ImageView mThumbIcon;

    ShareChannel actionListener;

    private long thumbCount=0;

    public SocialShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView(){
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Inflating with a root attaches the layout to this view, so binding against the returned
        // view reaches the inflated children.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.general_social_share, this);
        ButterKnife.bind(this,contentView);
    }


    @OnClick({R.id.thumb_layout,R.id.friends_chat,R.id.friends_circle,R.id.weibo,R.id.more})
    void dispatchClickEvent(View view){
        // Without a listener every tap is ignored.
        if(actionListener==null)return;
        // Each ID maps to one ShareChannel call: thumb_layout to cancelShare, friends_chat to
        // shareToWeChat, friends_circle to shareToWeChatMoments, weibo to shareToWeibo and more to
        // releaseShare.
        if(view.getId()==R.id.thumb_layout){
            actionListener.cancelShare();
        }
        else if (view.getId()==R.id.friends_chat) {
            actionListener.shareToWeChat();
        }
        else if(view.getId()==R.id.friends_circle){
            actionListener.shareToWeChatMoments();
        }
        else if(view.getId()==R.id.weibo){
            actionListener.shareToWeibo();
        }
        else if(view.getId()==R.id.more){
            actionListener.releaseShare();
        }
    }

    public ImageView getThumbIcon() {
        return mThumbIcon;
    }

    public void setActionListener(ShareChannel listener){
        this.actionListener=listener;
    }

    public void setThumb(boolean isThumb){
        if(isThumb){
            mThumbIcon.setImageResource(R.mipmap.thumb_highlighted);
        }else{
            mThumbIcon.setImageResource(R.mipmap.thumb_normal);
        }

    }

    public void setThumbNum(long num){
        this.thumbCount =num;
        // Counts above 999 show the capped string resource, counts from 1 to 999 show their digits
        // (42 shows 42), and 0 or below show the fixed label.
        if(num>999){
            mThumb.setText(getContext().getString(R.string.thumb_max_num));
        }else if(num>0){
            this.mThumb.setText(String.valueOf(num));
        }else{
            mThumb.setText("赞");
        }
    }
}
