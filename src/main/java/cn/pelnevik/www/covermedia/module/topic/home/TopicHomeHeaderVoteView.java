package cn.pelnevik.www.covermedia.module.topic.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.TopicHomePageEntity;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;

/**
 * The topic home page's vote card: the vote's title above the two-option card. A tap on an option
 * sends the vote, and the vote the server returns (with its ratios) is shown in its place.
 */
public class TopicHomeHeaderVoteView extends LinearLayout implements VoteChooseListener {

    private final TextView title;
    private final VoteTwoChooseView chooseView;

    public TopicHomeHeaderVoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        addView(title);
        chooseView = new VoteTwoChooseView(context, null);
        chooseView.setListener(this);
        addView(chooseView);
    }

    /**
     * A null vote, or one without exactly two options, hides the card.
     */
    public void showVote(TopicHomePageEntity.Vote vote) {
        if (vote == null || vote.getVote_items() == null || vote.getVote_items().size() != 2) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        title.setText(vote.getTitle());
        chooseView.bindVote(vote);
    }

    @Override
    public void onVote(long vote_id, long choose_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vote_id", vote_id);
        params.put("vote_item_id", choose_id);
        HttpUtil.getInstance().postData("/topic/topicVote", params, TopicHomePageEntity.Vote.class,
                new HttpResultObserver<HttpResultEntity<TopicHomePageEntity.Vote>>() {
                    @Override
                    protected void onFailure(int errorcode, String msg) {
                        super.onFailure(errorcode, msg);
                        ToastUtils.showToast(getContext(), R.string.topic_homepage_vote_fail);
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<TopicHomePageEntity.Vote> result) {
                        super.onSuccess(result);
                        // Status 0 is success; the returned vote carries the voted item and ratios.
                        if (result != null && result.getStatus() == 0 && result.getObject() != null) {
                            showVote(result.getObject());
                        } else {
                            ToastUtils.showToast(getContext(), R.string.topic_homepage_vote_fail);
                        }
                    }
                });
    }
}
