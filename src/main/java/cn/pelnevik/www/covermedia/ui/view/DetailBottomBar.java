/*
 * A detail screen's bottom bar with a collect button, a share button and four mood icons that let
 * the reader pick one reaction. Clicks reach collect, share and thumb through ButterKnife and go
 * on to a DetailListener; without one, nothing happens. thumbState holds the chosen reaction, 0
 * for none. thumb accepts a pick only while thumbState is 0, and setThumb both records a value and
 * redraws the icons so that the matching one shows as selected.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aheading.news.langzhong.R;

public class DetailBottomBar extends RelativeLayout {
    @BindView(R.id.detail_comment_emotion)
    ViewGroup emotion;
    @BindView(R.id.detail_collect)
    ImageView collect;
    @BindView(R.id.detail_comment_emotion_1)
    ImageView emotion1;
    @BindView(R.id.detail_comment_emotion_2)
    ImageView emotion2;
    @BindView(R.id.detail_comment_emotion_3)
    ImageView emotion3;
    @BindView(R.id.detail_comment_emotion_4)
    ImageView emotion4;

    /**
     * 0 means no reaction yet, and 1 to 4 name the selected icon; any nonzero value blocks further
     * picks through thumb.
     */
    int thumbState;

    /**
     * Inflation has to come before bind, because bind looks the children up by id.
     */
    public DetailBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.vw_detail_bottom_bar, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.detail_collect)
    public void collect(){
        if(listener != null){
            listener.onCollect();
        }
    }

    @OnClick(R.id.detail_share)
    public void share(){
        if(listener != null){
            listener.share();
        }
    }


    /**
     * A reaction is taken only once: any later tap, even on another icon, returns at once because
     * thumbState is no longer 0.
     */
    @OnClick({R.id.detail_comment_emotion_1, R.id.detail_comment_emotion_2, R.id.detail_comment_emotion_3, R.id.detail_comment_emotion_4})
    public void thumb(View view){
        int signal = 0;
        if(thumbState != 0){
            return;
        }
        // With no listener the tap is ignored and thumbState stays 0, so the reader can still pick
        // once a listener is set.
        if(listener != null){
            int resId = view.getId();
            if(resId == R.id.detail_comment_emotion_1){
                signal = 1;
                emotion1.setImageResource(R.mipmap.ic_detail_emotion_1_selected);
            }else if(resId == R.id.detail_comment_emotion_2){
                signal = 2;
                emotion1.setImageResource(R.mipmap.ic_detail_emotion_2_selected);
            }else if(resId == R.id.detail_comment_emotion_3){
                signal = 3;
                emotion1.setImageResource(R.mipmap.ic_detail_emotion_3_selected);
            }else if(resId == R.id.detail_comment_emotion_4){
                signal = 4;
                emotion1.setImageResource(R.mipmap.ic_detail_emotion_4_selected);
            }
            // Local state and icons are updated before the listener is told, so the bar already
            // shows the pick when onThumb runs.
            setThumb(signal);
            listener.onThumb(signal);
        }
    }

    public interface DetailListener{
        void onThumb(int position);
        void onCollect();
        void share();
    }

    DetailListener listener;

    /**
     * Callers can also use this to restore a saved reaction. Values outside 1 to 4, such as 0,
     * show all four icons as normal and reopen thumb for a new pick.
     */
    public void setThumb(int position) {
        thumbState = position;
        switch (position){
            case 1:
                emotion1.setImageResource(R.mipmap.ic_detail_emotion_1_selected);
                emotion2.setImageResource(R.mipmap.ic_detail_emotion_2_normal);
                emotion3.setImageResource(R.mipmap.ic_detail_emotion_3_normal);
                break;
            case 2:
                emotion1.setImageResource(R.mipmap.ic_detail_emotion_1_normal);
                emotion2.setImageResource(R.mipmap.ic_detail_emotion_2_selected);
                emotion3.setImageResource(R.mipmap.ic_detail_emotion_3_normal);
                break;
            case 3:
                emotion1.setImageResource(R.mipmap.ic_detail_emotion_1_normal);
                emotion2.setImageResource(R.mipmap.ic_detail_emotion_2_normal);
                emotion3.setImageResource(R.mipmap.ic_detail_emotion_3_selected);
                break;
            case 4:
                emotion1.setImageResource(R.mipmap.ic_detail_emotion_1_normal);
                emotion2.setImageResource(R.mipmap.ic_detail_emotion_2_normal);
                emotion3.setImageResource(R.mipmap.ic_detail_emotion_3_normal);
                emotion4.setImageResource(R.mipmap.ic_detail_emotion_4_selected);
                // Case 4 returns early because it has already set the fourth icon; every other
                // case falls through to the normal fourth image below.
                return;
            default:
                emotion1.setImageResource(R.mipmap.ic_detail_emotion_1_normal);
                emotion2.setImageResource(R.mipmap.ic_detail_emotion_2_normal);
                emotion3.setImageResource(R.mipmap.ic_detail_emotion_3_normal);
                break;
        }
        emotion4.setImageResource(R.mipmap.ic_detail_emotion_4_normal);
    }

    /**
     * Switches between the highlighted and the normal collect image.
     */
    public void setCollect(boolean select){
        collect.setImageResource(select ? R.mipmap.collect_highlighted : R.mipmap.collect_light_normal);
    }

    public void setCommentListener(DetailListener listener) {
        this.listener = listener;
    }
}
