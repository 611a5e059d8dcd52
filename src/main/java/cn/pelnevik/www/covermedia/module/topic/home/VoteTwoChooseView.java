/*
 * Renders a two-option vote and passes a choice to a VoteChooseListener. bindVote stores the vote
 * and shows either both titles with their buttons, when the user has not voted, or a results view
 * with percentages, a taller box for the leading option and a highlight on the chosen one. The
 * click handlers read the stored vote, so a click can only report something after bindVote has
 * run. A vote without exactly two items hides the whole view.
 */
package cn.pelnevik.www.covermedia.module.topic.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.www.covermedia.data.entity.TopicHomePageEntity;

import com.aheading.news.langzhong.R;

public class VoteTwoChooseView extends ConstraintLayout {

    @BindView(R.id.tv_left_option)
    TextView tv_left_option;
    @BindView(R.id.tv_right_option)
    TextView tv_right_option;
    @BindView(R.id.tv_right_progress)
    TextView tv_right_progress;

    @BindView(R.id.tv_left_progress)
    TextView tv_left_progress;
    @BindView(R.id.tv_left_button)
    TextView tv_left_button;
    @BindView(R.id.tv_right_button)
    TextView tv_right_button;
    @BindView(R.id.img_vote_vs)
    ImageView img_vote_vs;
    @BindView(R.id.ll_left_option)
    FrameLayout ll_left_option;
    @BindView(R.id.ll_right_option)
    FrameLayout ll_right_option;
    @BindView(R.id.image_left_done)
    ImageView image_left_done;
    @BindView(R.id.image_right_done)
    ImageView image_right_done;

    /**
     * Set through setListener; while null, clicks are ignored.
     */
    private VoteChooseListener listener;
    /**
     * Last vote passed to bindVote, from which the click handlers take the vote and item ids.
     */
    private TopicHomePageEntity.Vote vote;

    /**
     * Constructor used when the view is inflated from XML; delegates with default style 0.
     */
    public VoteTwoChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteTwoChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view before ButterKnife.bind, so the bound fields can
        // find their views.
        inflate(context, R.layout.view_vote_two_choose, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_left_button)
    void onClickLeft(){
        // A vote that is missing or lacks two items hides the view instead of reporting; the left
        // button maps to item index 0.
        if (vote==null || vote.getVote_items()==null || vote.getVote_items().size()!=2){
            setVisibility(GONE);
            return;
        }
        if (listener!=null) {
            listener.onVote(vote.getVote_id(), vote.getVote_items().get(0).getVote_item_id());
        }
    }
    @OnClick(R.id.tv_right_button)
    void onClickRight(){
        // Same guard as onClickLeft; the right button maps to item index 1.
        if (vote==null || vote.getVote_items()==null || vote.getVote_items().size()!=2){
            setVisibility(GONE);
            return;
        }
        if (listener!=null){
            listener.onVote(vote.getVote_id(),vote.getVote_items().get(1).getVote_item_id());
        }
    }

    public void bindVote(TopicHomePageEntity.Vote vote){
        this.vote=vote;
        if (vote==null || vote.getVote_items()==null || vote.getVote_items().size()!=2){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // A voted_item_id of 0 means no vote yet, so only the titles are set and the buttons stay
        // as the layout defines them.
        if (vote.getVoted_item_id()==0){
            tv_left_option.setText(vote.getVote_items().get(0).getVote_item_title());
            tv_right_option.setText(vote.getVote_items().get(1).getVote_item_title());
        }else {
            // Once voted, the buttons and the vs image are hidden and the percentages shown in
            // their place.
            tv_left_button.setVisibility(GONE);
            tv_right_button.setVisibility(GONE);
            img_vote_vs.setVisibility(GONE);

            tv_left_progress.setVisibility(VISIBLE);
            tv_right_progress.setVisibility(VISIBLE);



            tv_left_option.setText(vote.getVote_items().get(0).getVote_item_title());
            tv_right_option.setText(vote.getVote_items().get(1).getVote_item_title());
            // Ratios are shown as given with a percent sign, so 62 becomes "62%".
            tv_left_progress.setText(vote.getVote_items().get(0).getVote_ratio()+"%");
            tv_right_progress.setText(vote.getVote_items().get(1).getVote_ratio()+"%");
            // With equal ratios neither flag is set, so both boxes keep their layout shape.
            boolean leftMax=vote.getVote_items().get(0).getVote_ratio()>vote.getVote_items().get(1).getVote_ratio();
            boolean rightMax=vote.getVote_items().get(0).getVote_ratio()<vote.getVote_items().get(1).getVote_ratio();
            // The option with the higher ratio gets a taller shape
            if (leftMax){
                ConstraintLayout.LayoutParams params=(ConstraintLayout.LayoutParams) ll_left_option.getLayoutParams();
                // "W,10:15" makes ConstraintLayout size the width from the height at width:height
                // 10:15.
                params.dimensionRatio="W,10:15";
                ll_left_option.setLayoutParams(params);
            }else if (rightMax){
                ConstraintLayout.LayoutParams params=(ConstraintLayout.LayoutParams) ll_right_option.getLayoutParams();
                params.dimensionRatio="W,10:15";
                ll_right_option.setLayoutParams(params);
            }
            // Any voted id that does not match item 0 highlights the right option, even one that
            // matches neither item.
            if (vote.getVoted_item_id() == vote.getVote_items().get(0).getVote_item_id()) {
                ll_left_option.setBackgroundResource(R.drawable.ic_topic_vote_done_bg);
                tv_left_progress.setTextColor(getResources().getColor(R.color.white));
                image_left_done.setVisibility(VISIBLE);
                tv_left_option.setTextColor(getResources().getColor(R.color.white));
            }else {
                ll_right_option.setBackgroundResource(R.drawable.ic_topic_vote_done_bg);
                tv_right_progress.setTextColor(getResources().getColor(R.color.white));
                image_right_done.setVisibility(VISIBLE);
                tv_right_option.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    public void setListener(VoteChooseListener listener) {
        this.listener = listener;
    }
}
