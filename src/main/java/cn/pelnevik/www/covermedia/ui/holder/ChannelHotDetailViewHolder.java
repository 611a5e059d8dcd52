/*
 * Binds one hot-list entry whose type field selects a dynamic post (1), an official reply (2) or
 * an advice with linked articles (3). setData first hides every label. The matching bind method
 * then fills the shared content, avatarUrl, nickname, createTime and labelKind fields and shows
 * its own label. setData writes those fields into the name, content, time and avatar views, and
 * tapping the row opens TopHotActivity for the entry's channel.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.TopHotItemEntity;
import cn.pelnevik.www.covermedia.ui.activity.TopHotActivity;
import cn.pelnevik.www.covermedia.util.ClickUtils;
import cn.pelnevik.www.covermedia.util.DateUtils2;

import com.aheading.news.langzhong.R;

import java.util.List;

public class ChannelHotDetailViewHolder extends GenericHolder<TopHotItemEntity> {

    @BindView(R.id.label_article)
    TextView labelArticle;
    @BindView(R.id.label_topic)
    TextView labelTopic;
    @BindView(R.id.label_official_reply)
    TextView labelOfficialReply;
    @BindView(R.id.label_name)
    TextView labelName;
    @BindView(R.id.label_publish_time)
    TextView labelPublishTime;
    @BindView(R.id.label_content)
    TextView labelContent;
    @BindView(R.id.img_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.icon_user_level)
    ImageView mIconUserLevel;

    /**
     * Whichever bind method runs fills these, and setData reads them at the end. For a type other
     * than 1, 2 or 3 no bind method runs, and these fields are not reset.
     */
    private String content;
    private String avatarUrl;
    private String nickname;
    private long createTime;
    private int labelKind;

    public ChannelHotDetailViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * Uses GONE, so an unused label takes no space. The bind methods use INVISIBLE for a label of
     * their own type that they cannot fill, so that label keeps its slot.
     */
    private void hideLabels() {
        labelArticle.setVisibility(View.GONE);
        labelTopic.setVisibility(View.GONE);
        labelOfficialReply.setVisibility(View.GONE);
        mIconUserLevel.setVisibility(View.GONE);
    }

    private void loadAdviseInfo() {
        // labelKind is always 0 for advice entries, so the user-level icon only appears for
        // dynamic posts.
        labelKind = 0;
        NewsAdviseInfoEntity adviseInfoEntity = data.getAdviseInfoEntity();
        if (adviseInfoEntity == null) {
            content = null;
            avatarUrl = null;
            nickname = null;
            createTime = 0;
            return;
        }
        content = adviseInfoEntity.getContent();
        avatarUrl = adviseInfoEntity.getAvatar();
        nickname = adviseInfoEntity.getRelate_name();
        createTime = adviseInfoEntity.getCreate_time();
    }

    private void bindOfficialReply() {
        loadAdviseInfo();
        // When the advice entity is null, loadAdviseInfo has already cleared the shared fields.
        NewsAdviseInfoEntity adviseInfoEntity = data.getAdviseInfoEntity();
        if (adviseInfoEntity == null) {
            labelOfficialReply.setVisibility(View.INVISIBLE);
            return;
        }
        labelOfficialReply.setVisibility(View.VISIBLE);

        String title = context.getString(R.string.clue_reply_title);
        String orgName = "";
        String orgContent = "";
        List<NewsAdviseInfoEntity.ReplyInfo> replies = adviseInfoEntity.getReplies();
        // Only the first reply is used; a missing org name or content stays an empty string.
        if (replies != null && adviseInfoEntity.getReplies().size() > 0) {

            NewsAdviseInfoEntity.ReplyInfo replyInfo = adviseInfoEntity.getReplies().get(0);
            if (!TextUtils.isEmpty(replyInfo.getReply_org())) {
                orgName = replyInfo.getReply_org();
            }

            if (!TextUtils.isEmpty(replyInfo.getReply_content())) {
                orgContent = replyInfo.getReply_content();
            }
        }

        // The text is orgName, then the reply title, then the content. Example: a 4-char orgName
        // and a 5-char title give the org color over [0,4), cor_19 plus bold over [4,9), and
        // unstyled content from 9.
        SpannableStringBuilder spantext = new SpannableStringBuilder(orgName + title + orgContent);

        // With no org name the org span is skipped and the title span starts at 0.
        if (orgName.length() > 0) {
            ForegroundColorSpan titleSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.rmt_default_cor));
            spantext.setSpan(titleSpan, 0, orgName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ForegroundColorSpan titleSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.cor_19));
        int titleEnd = orgName.length() + title.length();
        spantext.setSpan(titleSpan, orgName.length(), titleEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 标题部分加粗
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        spantext.setSpan(boldStyle, orgName.length(), titleEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        labelOfficialReply.setText(spantext);
    }

    private void bindDynamic() {
        String topicTitle = "";
        DynamicItemEntity dynamicEntity = data.getDynamicEntity();
        if (dynamicEntity != null) {
            content = dynamicEntity.getContent();
            avatarUrl = dynamicEntity.getAvatar();
            nickname = dynamicEntity.getNickname();
            createTime = dynamicEntity.getCreate_time();
            labelKind = dynamicEntity.getLabel_kind();
            if (dynamicEntity.getTopic() != null) {
                topicTitle = dynamicEntity.getTopic().getTopic_title();
            }
        } else {
            content = null;
            avatarUrl = null;
            nickname = null;
            createTime = 0;
            labelKind = 0;
        }
        // An empty or missing topic title keeps the topic label's slot but hides the label.
        if (TextUtils.isEmpty(topicTitle)) {
            labelTopic.setVisibility(View.INVISIBLE);
        } else {
            labelTopic.setVisibility(View.VISIBLE);
            labelTopic.setText(topicTitle);
        }
    }

    private void bindRelevanceNews() {
        loadAdviseInfo();
        NewsAdviseInfoEntity adviseInfoEntity = data.getAdviseInfoEntity();
        if (adviseInfoEntity == null) {
            labelArticle.setVisibility(View.INVISIBLE);
            return;
        }
        // Titles follow the prefix, joined by "、" with none after the last, so titles A, B and C
        // give prefix + "A、B、C". Only the prefix is colored.
        if (adviseInfoEntity.getRelevance_news() != null && adviseInfoEntity.getRelevance_news().size() > 0) {
            labelArticle.setVisibility(View.VISIBLE);

            String title = context.getResources().getString(R.string.advise_publish_article);
            StringBuilder stringBuilder = new StringBuilder(title);
            int relevance_number = adviseInfoEntity.getRelevance_news().size();
            for (int k = 0; k < relevance_number; k++) {
                String news_title = adviseInfoEntity.getRelevance_news().get(k).getNews_title();
                stringBuilder.append(news_title);
                if (k != relevance_number - 1) {
                    stringBuilder.append("、");
                }
            }
            SpannableStringBuilder spantext = new SpannableStringBuilder(stringBuilder.toString());
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.cor_19));
            spantext.setSpan(span, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            labelArticle.setText(spantext);
        } else {
            labelArticle.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setData(final TopHotItemEntity data) {
        super.setData(data);
        hideLabels();
        final int type = data.type;
        switch (type) {
            case 1:
                bindDynamic();
                break;
            case 2:
                bindOfficialReply();
                break;
            case 3:
                bindRelevanceNews();
                break;
        }

        labelName.setText(nickname);
        labelContent.setText(content);
        // A createTime of 0, which is set when the source entity is null, hides the time label.
        if (createTime > 0) {
            labelPublishTime.setVisibility(View.VISIBLE);
            labelPublishTime.setText(DateUtils2.formatRelativeTime(createTime));
        } else {
            labelPublishTime.setVisibility(View.GONE);
        }
        // The same default avatar resource is passed for both image-loader placeholder arguments.
        ImageLoader.getInstance().loadNoTransition(context, avatarUrl, mImgAvatar, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);

        // Only a type 1 entry can set labelKind above 0.
        mIconUserLevel.setVisibility(labelKind > 0 ? View.VISIBLE : View.GONE);

        itemView.setOnClickListener(v -> {
            // Repeated taps that ClickUtils.isFastClick reports as fast are ignored.
            if (ClickUtils.isFastClick()) {
                return;
            }
            TopHotActivity.start(context, data.channel_id);
        });
    }

}
