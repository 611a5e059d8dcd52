/*
 * A bottom bar for an item's detail screen, inflated from a layout and bound by ButterKnife: a
 * comment entry, a comment count, collect and share buttons and an optional time-point button.
 * Every click on a bound view arrives in action, which passes it on to a CommentListener or, for
 * the time point, to a PointClickListener; with no listener set, a click does nothing. The theme
 * code (0 day, 1 night, 2 keep the layout's look) and the thumbUp flag are shared state that both
 * updateTheme and setThumb read to choose icons and backgrounds. init runs once from the
 * constructor and resolves the theme from XML attributes before the first updateTheme.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.www.covermedia.callback.Selectable;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import app.common.base.util.theme.NightModeUtils;

import com.aheading.news.langzhong.R;

public class CommentBottomBar extends LinearLayout {
    @BindView(R.id.left_control)
    TextView mLeftControl;
    @BindView(R.id.comment_number)
    TextView mCommentNumber;
    @BindView(R.id.right_control)
    LinearLayout mRightControl;
    @BindView(R.id.comment_ic)
    ImageView mCommentIc;
    @BindView(R.id.collect_control)
    LinearLayout mCollectControl;
    @BindView(R.id.collect)
    ImageView mCollect;
    @BindView(R.id.collect_number)
    TextView mCollectNumber;
    @BindView(R.id.share)
    ImageView mShare;
    @BindView(R.id.time_point)
    TextView mTimePoint;
    @BindView(R.id.comment_bar_container)
    LinearLayout mContainer;

    // 0: day, 1: night, 2: keep the layout's own styling
    int theme = 0;
    /**
     * When true, the collect icon shows the thumb image in place of the collect image; updateTheme
     * and setThumb both read it.
     */
    boolean thumbUp;

    /**
     * Receives the bar's clicks through action; the right control and the comment icon both lead
     * to onCommentClick.
     */
    public interface CommentListener  {
        void onLeftClick();
        void onCollectClick();
        void share();
        void onCommentClick();
    }

    /**
     * Kept apart from CommentListener, so the time point click still works when no CommentListener
     * is set.
     */
    public interface PointClickListener{
        void onPointClick();
    }

    CommentListener commentListener;

    PointClickListener pointClickListener;

    /**
     * One handler serves all six clickable views, and each click arrives here with the view that
     * was clicked.
     */
    @OnClick({R.id.left_control, R.id.right_control, R.id.collect_control, R.id.comment_ic, R.id.share,R.id.time_point})
    void action(View view) {
        // Without a CommentListener, all four listener actions are skipped, the collect animation
        // included.
        if (commentListener != null) {
            switch (view.getId()) {
                case R.id.left_control:
                    commentListener.onLeftClick();
                    break;
                case R.id.right_control:
                case R.id.comment_ic:
                    commentListener.onCommentClick();
                    break;
                case R.id.collect_control:
                    commentListener.onCollectClick();
                    // Clearing first makes the scale animation start over if an earlier one is
                    // still running.
                    mCollect.clearAnimation();
                    Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_collect);
                    mCollect.startAnimation(loadAnimation);
                    break;
                case R.id.share:
                    commentListener.share();
                    break;
            }
        }
        // This check sits outside the null test above, so the time point needs only its own
        // listener.
        if(view.getId()==R.id.time_point){
            if(pointClickListener != null){
                pointClickListener.onPointClick();
            }
        }
    }

    /**
     * The only constructor, the one used for XML inflation; init tolerates null attrs.
     */
    public CommentBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Full width, with a fixed height taken from the comment_height dimension.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, getResources()
                .getDimensionPixelSize(R.dimen.comment_height));
        setLayoutParams(layoutParams);

        // Inflates the children into this view itself; the bind that follows has to come after it,
        // because it looks these children up by id.
        LayoutInflater.from(getContext()).inflate(R.layout.vw_news_comment, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    com.aheading.news.langzhong.R.styleable.CommentBottomBar);
            // The right control, share and collect controls are hidden unless
            // cbb_collect_num_shown is true.
            boolean collectNumShown = typedArray.getBoolean(R.styleable.CommentBottomBar_cbb_collect_num_shown, false);
            // cbb_night defaults to the device's current night mode, so a bar without the
            // attribute follows the system.
            boolean theme = typedArray.getBoolean(R.styleable.CommentBottomBar_cbb_night, NightModeUtils.isNightMode(getContext()));
            this.theme = typedArray.getInteger(R.styleable.CommentBottomBar_cbb_theme, this.theme);
            // The night flag only upgrades the default day code. For example, cbb_theme 2 with
            // night on stays 2, while an absent cbb_theme (0) with night on becomes 1.
            if (theme && this.theme == 0) {
                this.theme = 1;
            }
            if (collectNumShown) {
                mRightControl.setVisibility(VISIBLE);
                mShare.setVisibility(VISIBLE);
                mCollectControl.setVisibility(VISIBLE);
            } else {
                mRightControl.setVisibility(GONE);
                mShare.setVisibility(GONE);
                mCollectControl.setVisibility(GONE);
            }
            // Recycling hands the TypedArray back, so no reads may follow it.
            typedArray.recycle();
        }
        // Runs whether or not attrs were given, so a bar built with null attrs gets the day theme
        // and the layout's own control visibility.
        updateTheme();
    }

    public void setTimePointVisible(boolean show){
        mTimePoint.setVisibility(show ? VISIBLE : GONE);
    }

    public PointClickListener getPointClickListener() {
        return pointClickListener;
    }

    public void setPointClickListener(PointClickListener pointClickListener) {
        this.pointClickListener = pointClickListener;
    }

    public LinearLayout getRightControl() {
        return mRightControl;
    }

    /**
     * Applies a new code at once; any code other than 1 or 2 is drawn as day.
     */
    public void setTheme(int theme) {
        this.theme = theme;
        updateTheme();
    }

    /**
     * The entry's text and hint colours come from the theme's b4 attribute even under code 2,
     * which otherwise leaves every background and icon as the layout set them.
     */
    private void updateTheme() {
        mLeftControl.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b4));
        mLeftControl.setHintTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b4));
        switch (theme) {
            case 2:
                break;
            case 1:
                mCommentIc.setBackgroundResource(R.mipmap.comment_night);
                mContainer.setBackgroundResource(R.color.detail_bg_night);
                mLeftControl.setBackgroundResource(R.drawable.comment_fill_night);
                mShare.setImageResource(R.mipmap.ic_share_night);
                // thumbUp takes priority over the collect image, so a thumbed item shows the thumb
                // icon in either theme.
                if (thumbUp) {
                    mCollect.setImageResource(R.drawable.comment_thumb_night);
                } else {
                    mCollect.setImageResource(R.drawable.collect_dark);
                }
                mTimePoint.setBackgroundResource(R.drawable.button_comment_bar_point_night);
                break;
            default:
                mCommentIc.setBackgroundResource(R.mipmap.comment_day);
                mContainer.setBackgroundResource(R.color.detail_bg_day);
                mLeftControl.setBackgroundResource(R.drawable.comment_fill_day);
                mShare.setImageResource(R.mipmap.ic_share_day);
                if (thumbUp) {
                    mCollect.setImageResource(R.drawable.comment_thumb);
                } else {
                    mCollect.setImageResource(R.drawable.collect_light);
                }
                mTimePoint.setBackgroundResource(R.drawable.button_comment_bar_point_day);
                break;
        }
    }

    /**
     * Only toggles the selected state; the image itself still comes from updateTheme or setThumb.
     */
    public void setCollect(boolean select) {
        mCollect.setSelected(select);
    }

    /**
     * Controls the same three views that cbb_collect_num_shown controls in init; GONE also frees
     * the space they took.
     */
    public void setCollectNumShown(boolean show) {
        int visibility;
        if (show) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        mRightControl.setVisibility(visibility);
        mShare.setVisibility(visibility);
        mCollectControl.setVisibility(visibility);
    }

    /**
     * Zero shows an empty label rather than 0; every other value goes through formatCount.
     */
    public void setCollectNumber(long number) {
        if (number == 0) {
            mCollectNumber.setText("");
        } else {
            mCollectNumber.setText(NumberFormatUtils2.formatCount(number));
        }
    }

    public void setCommentListener(CommentListener listener) {
        commentListener = listener;
    }

    /**
     * Makes the count visible, then: 0 gives an empty label, values below 100 (negatives included)
     * go through formatCount, and 100 or more is capped, so 150 shows 99+.
     */
    public void setCommentNumber(long number) {
        mCommentNumber.setVisibility(View.VISIBLE);
        if (number == 0) {
            mCommentNumber.setText("");
        } else if (number < 100) {
            mCommentNumber.setText(NumberFormatUtils2.formatCount(number));
        } else {
            mCommentNumber.setText("99+");
        }
    }

    public void setIFinish(Selectable activity) {
    }

    /**
     * A disabled entry view no longer performs clicks, so onLeftClick stops firing.
     */
    public void setTextEnable(boolean enable) {
        mLeftControl.setEnabled(enable);
    }

    /**
     * Stores the flag for later updateTheme calls. With true the icon changes now, except under
     * code 2; with false, the collect image only comes back on the next setTheme.
     */
    public void setThumb(boolean thumb) {
        thumbUp = thumb;
        if (thumb) {
            switch (theme) {
                case 2:
                    break;
                case 1:
                    mCollect.setImageResource(R.drawable.comment_thumb_night);
                    break;
                default:
                    mCollect.setImageResource(R.drawable.comment_thumb);
                    break;
            }
        }
    }
}
