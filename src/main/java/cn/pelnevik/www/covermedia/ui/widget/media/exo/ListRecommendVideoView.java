/*
 * A list video view that swaps in the vw_list_recommend_video controller layout. Its mute refresh
 * and height restore are left empty.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.exo;

import android.content.Context;
import android.util.AttributeSet;

import com.aheading.news.langzhong.R;

public class ListRecommendVideoView extends ListVideoView {

    public ListRecommendVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getControllerLayoutId() {
        return R.layout.vw_list_recommend_video;
    }

    @Override
    protected void refreshMuteState() {

    }

    @Override
    protected void restoreHeight() {

    }
}
