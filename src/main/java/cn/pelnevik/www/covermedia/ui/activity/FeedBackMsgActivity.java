/*
 * Shows the user's feedback history and offers a button that opens FeedbackActivity to write new
 * feedback. initViews sets up the list, picks the day or night button background and resets the
 * help unread count to 0. onResume fetches "getMyFeedBackHistory" each time the screen returns to
 * the foreground, so coming back from FeedbackActivity reloads the list. A text progress overlay
 * covers the request while it runs.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.FeedBackMsgListEntity;
import cn.pelnevik.www.covermedia.helper.UserMessageHelper;
import cn.pelnevik.www.covermedia.ui.adapter.FeedBackMsgAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

public class FeedBackMsgActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_edit_feedback)
    TextView btn_feedback;

    @BindView(R.id.btn_edit_feedback_layout)
    FrameLayout btn_feedback_layout;

    private FeedBackMsgAdapter adapter;
    /**
     * 加载反馈列表
     */
    private void loadFeedBackMsgs(){
        // The map stays empty, so the request sends no filter or paging values.
        HashMap params=new HashMap<String,Object>();
        AuxViewManager.getInstance().showTextProgress(this, getString(R.string.text_progress_description));
        HttpUtil hu=HttpUtil.getInstance();
        hu.postData("getMyFeedBackHistory",params, FeedBackMsgListEntity.class, new HttpResultObserver<HttpResultEntity<FeedBackMsgListEntity>>() {
            @Override
            protected void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
            }

            @Override
            protected void onSuccess(HttpResultEntity<FeedBackMsgListEntity> obj) {
                super.onSuccess(obj);
                // The overlay is removed before the isFinishing check, so it does not stay up when
                // the activity is closing.
                AuxViewManager.getInstance().removeProgressView(FeedBackMsgActivity.this);
                if (isFinishing()) return;
                // A null result or an empty list leaves the adapter's current messages in place.
                if (obj!=null&&obj.getObject()!=null&&!EmptyUtils.isListEmpty(obj.getObject().getList())){
                    FeedBackMsgListEntity entity=obj.getObject();
                    adapter.setMessages(entity.getList());
                    // This jumps to the last row; for example, with 5 messages it scrolls to
                    // position 4, and a single message needs no scroll.
                    if(adapter.getItemCount()>1){
                        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // onFailure leaves the overlay up, so apart from onSuccess this is the only place
                // that removes it.
                AuxViewManager.getInstance().removeProgressView(FeedBackMsgActivity.this);

            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fbmsg;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFeedBackMsgs();
    }

    @Override
    protected void initViews() {
        // The RecyclerView needs a layout manager before it can lay out any rows from the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedBackMsgAdapter();
        recyclerView.setAdapter(adapter);
        if(NightModeUtils.isNightMode(this)){
            btn_feedback.setBackgroundResource(R.drawable.ic_feedback_edit_bg_night);
        }else {
            btn_feedback.setBackgroundResource(R.drawable.ic_feedback_edit_bg_day);
        }
        btn_feedback_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FeedBackMsgActivity.this,FeedbackActivity.class));
            }
        });

        // Resets the stored help unread count to 0 whenever the views are initialised.
        UserMessageHelper.setHelpUnreadCount(this,0);
    }
}
