/*
 * Extends the advice detail row with a line of related news. After the parent binds, the label is
 * either hidden along with its divider, or it shows a bold prefix followed by each related title
 * as a tappable link. Tapping a title looks up the advice service in the pipe registry and opens
 * the related item by its index. The advice status is also mapped to an adoption badge icon.
 */
package cn.pelnevik.www.covermedia.ui.holder.topHot;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.pipe.PipeRegistry;
import app.resources.drawable.AdviseService;
import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.www.covermedia.data.entity.TopHotItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.BaseSuperRecyclerViewAdapter;

import com.aheading.news.langzhong.R;

/**
 * 单个新闻详情布局
 */

public class TopHotNewsDetailViewHolder extends TopHotAdviceDetailViewHolder {

    @BindView(R.id.official_reply_divider)
    View mDividerView;
    @BindView(R.id.news_article_label_title)
    TextView mNewsLabel;

    public TopHotNewsDetailViewHolder(View itemView, BaseSuperRecyclerViewAdapter<TopHotItemEntity> adapter) {
        super(itemView, adapter);
    }

    public static int getLayoutResId() {
        return R.layout.item_top_hot_layout_news;
    }

    @Override
    public void bind(Context context, TopHotItemEntity entity, int positionn) {
        super.bind(context, entity, positionn);
        // Runs after super.bind, whose base implementation stores the context that the span
        // building reads.
        bindRelevanceNews();
    }

    private void bindRelevanceNews() {
        // A null advice, a null list or an empty list all hide both the label and its divider, so
        // a recycled row does not keep links from an earlier item.
        if (adviseInfo == null || adviseInfo.getRelevance_news() == null || adviseInfo.getRelevance_news().size() <= 0) {
            mNewsLabel.setVisibility(View.GONE);
            mDividerView.setVisibility(View.GONE);
            return;
        }
        // Both views are set visible again on every non-empty bind, because a recycled holder may
        // have hidden them before.
        mNewsLabel.setVisibility(View.VISIBLE);
        mDividerView.setVisibility(View.VISIBLE);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        SpannableString publishLabel = new SpannableString(context.getResources().getString(R.string.advise_publish_article));
        publishLabel.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.cor_19)), 0, publishLabel.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        publishLabel.setSpan(new StyleSpan(Typeface.BOLD), 0, publishLabel.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanBuilder.append(publishLabel);
        // With three titles A, B and C the text reads prefix, then "A、 ", "B、 ", then "C": only
        // the last title gets no separator.
        final int len = adviseInfo.getRelevance_news().size();
        for (int i = 0; i < len; i++) {
            // Each click handler captures its own copy of the index, so tapping the second title
            // passes 1.
            final int index = i;
            // The separator sits inside the same span as its title, so tapping the separator opens
            // that title too.
            SpannableString spannableString = new SpannableString(adviseInfo.getRelevance_news().get(i).getNews_title() + (i == len - 1 ? "" : "、 "));
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.cor_hot_top_article_text)), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The service is fetched when the title is tapped, not while the row is bound.
                    AdviseService service = PipeRegistry.getPipe(AdviseService.class);
                    service.openRelevanceNews(context, adviseInfo, index);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // 去除超链接的下划线
                    ds.setUnderlineText(false);
                }
            }, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            spanBuilder.append(spannableString);
        }

        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the titles are
        // drawn but do nothing when tapped.
        mNewsLabel.setMovementMethod(LinkMovementMethod.getInstance());
        mNewsLabel.setText(spanBuilder);
    }

    /**
     * Status 1 maps to the adopted badge and 2 to the not-adopted badge. Any other status, and a
     * missing advice (treated as -1), returns 0, which is not a valid resource id.
     */
    @Override
    protected int getAdoptStatusResId() {
        switch (adviseInfo != null ? adviseInfo.getStatus() : -1) {
            case 1: // 采纳
                return R.mipmap.advise_rmt_ic_status_adopted;
            case 2: // 不采纳
                return R.mipmap.advise_rmt_ic_status_not_adopt;
            default:
                return 0;
        }
    }
}
