/*
 * Declares the view fields of one item in the horizontal topic list, each tied by @BindView to a
 * layout id. TopicNewHorizontalAdapter$ViewHolder_ViewBinding fills and clears these
 * package-visible fields directly.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;
import cn.pelnevik.www.covermedia.ui.widget.NewsInfoAtBottom;
import cn.pelnevik.www.covermedia.ui.widget.TagImageView;

import com.aheading.news.langzhong.R;

class TopicNewHorizontalAdapter$ViewHolder extends ButterKnifeHolder {
    @BindView(R.id.sub_item_bg)
    LinearLayout itemBg;
    @BindView(R.id.sub_imageView)
    BigSingleImageView imageView;
    @BindView(R.id.sub_textView_title)
    TextView textViewTitle;
    @BindView(R.id.sub_textView_brief)
    TextView textViewBrief;
    @BindView(R.id.sub_rl)
    NewsInfoAtBottom boxInfo;
    @BindView(R.id.sub_view_effect)
    View viewEffect;
    @BindView(R.id.imageView_video_icon)
    ImageView imageViewVideoIcon;
    @BindView(R.id.iv_tag)
    TagImageView tagIv;

    /**
     * Hands null to ButterKnifeHolder as the item view; the views arrive only through the binding
     * class, which takes the source view itself.
     */
    protected TopicNewHorizontalAdapter$ViewHolder() {
        super(null);
    }
}
