/*
 * A follow-page variant whose load and refresh hooks do nothing, so the base class's calls to them
 * leave the list untouched. It shows the column tip image and opens MoreTopicActivity when the
 * more-topic layout is clicked.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.Intent;

import butterknife.OnClick;

import cn.pelnevik.www.covermedia.ui.activity.MoreTopicActivity;

import com.aheading.news.langzhong.R;

public class MyColumnFollowFragment extends MyFollowFragment {
    @Override
    protected void loadData() {
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void setupAddMoreTips() {
        mAddMoreTips.setImageResource(R.mipmap.ic_my_follow_more_column);
    }

    @OnClick(R.id.layout_more_topic)
    public void onViewClicked() {
        // The activity is started from the fragment's context with no extras.
        Intent intent = new Intent(getContext(), MoreTopicActivity.class);
        getContext().startActivity(intent);
    }
}
