/*
 * A vertical header that shows a topic's blurred cover and background, its formatted name, a
 * follow icon and a summary. bindTopic fills it or hides it when the topic is null. Taps on the
 * follow icon go to a FollowListener. setContentPaddingTop pushes the content down below a toolbar
 * that overlaps it.
 */
package cn.pelnevik.www.covermedia.module.topic.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.BlurTransformation;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.util.ImageUrlUtils;

import com.aheading.news.langzhong.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class TopicHomeHeaderInfoView extends LinearLayout {

    @BindView(R.id.iv_topic_header_bg)
    ImageView background;
    @BindView(R.id.iv_topic_header_cover)
    ImageView cover;
    @BindView(R.id.tv_topic_header_name)
    TextView name;
    @BindView(R.id.iv_topic_header_status)
    ImageView status;
    @BindView(R.id.iv_topic_header_summary)
    TextView summary;
    @BindView(R.id.gl_topic_header_top)
    View topView;

    private FollowListener listener;

    /**
     * Notified when the follow icon is tapped; the host decides whether to follow or unfollow.
     */
    public interface FollowListener {
        void onFollowClick();
    }

    /**
     * Constructor used when the view is inflated from XML; it delegates with a default style of 0.
     */
    public TopicHomeHeaderInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicHomeHeaderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The layout is inflated into this view before ButterKnife binds, so every field finds its
        // child.
        inflate(context, R.layout.view_topic_home_header_info, this);
        ButterKnife.bind(this);
    }

    public void setFollowed(boolean isFollow) {
        status.setImageResource(isFollow ? R.mipmap.rmt_ic_followed : R.mipmap.rmt_ic_unfollowed);
    }

    public void bindTopic(Topic topic) {
        // A null topic hides the whole header, and it takes no space.
        if (topic == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        //images
        String coverUrl = ImageUrlUtils.resizeImageUrl(topic.getPic_url(), 1);
        // The cover uses the resize variant 1 of the picture URL and the background uses variant
        // 2. Both come from the same pic_url.
        ImageLoader.getInstance().loadBlurred(getContext(), coverUrl, cover);
        String bgUrl = ImageUrlUtils.resizeImageUrl(topic.getPic_url(), 2);
        // Glide caches the source data on disk and blurs the background on load.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .transform(new BlurTransformation());
        Glide.with(getContext())
                .asBitmap()
                .load(bgUrl)
                .apply(options)
                .into(background);

        //texts
        name.setText(TextUtils.isEmpty(topic.getTopic_title()) ? null : getContext().getString(R.string.topic_name_formatted, topic.getTopic_title()));
        // Any follow_status other than 0 counts as followed.
        setFollowed(topic.getFollow_status() != 0);
        summary.setText(topic.getDesc());
    }

    @OnClick(R.id.iv_topic_header_status)
    public void onViewClick() {
        if (listener != null) {
            listener.onFollowClick();
        }
    }

    public void setContentPaddingTop(int height){
        // The guideline view's parameters must be ConstraintLayout.LayoutParams, or this cast
        // fails. Its top margin is set to the given height in pixels.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topView.getLayoutParams();
        params.topMargin = height;
        topView.setLayoutParams(params);
    }

    public void setListener(FollowListener listener){
        this.listener = listener;
    }
}
