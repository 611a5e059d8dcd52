/*
 * Fills a hot-list card from the item's advise entity. The base sequence shows author, media,
 * location and content, and this class then adds a status label and the first official reply. The
 * entity is cached in adviseInfo before the base bind so every hook reads the current item.
 * Tapping the card opens the advise detail screen.
 */
package cn.pelnevik.www.covermedia.ui.holder.topHot;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.business.advise.ui.NewsAdviseDetailActivity;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.TopHotItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.BaseSuperRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.util.DateUtils2;

import com.aheading.news.langzhong.R;

public class TopHotAdviceDetailViewHolder extends BaseTopHotDetailViewHolder {

    @BindView(R.id.official_reply_label_org_name)
    TextView mOfficialReplyLabelOrgName;

    @BindView(R.id.official_reply_label_reply_time)
    TextView mOfficialReplyLabelReplyTime;

    @BindView(R.id.official_reply_label_content)
    TextView mOfficialReplyLabelContent;

    @BindView(R.id.layout_official_reply)
    View mLayoutOfficialReply;

    protected NewsAdviseInfoEntity adviseInfo;

    public static int getLayoutResId() {
        return R.layout.item_top_hot_layout_advice;
    }

    public TopHotAdviceDetailViewHolder(View itemView, BaseSuperRecyclerViewAdapter<TopHotItemEntity> baseSuperRecyclerViewAdapter) {
        super(itemView, baseSuperRecyclerViewAdapter);
    }

    /**
     * Only the first reply is shown, and a null or empty list hides the whole reply block. The
     * organisation name is hidden when empty, while the time and content are set regardless.
     */
    private void bindReplyInfo() {
        if(adviseInfo != null && adviseInfo.getReplies() != null &&adviseInfo.getReplies().size() > 0) {
            mLayoutOfficialReply.setVisibility(View.VISIBLE);
                NewsAdviseInfoEntity.ReplyInfo reply =adviseInfo.getReplies().get(0);
            if(TextUtils.isEmpty(reply.getReply_org())) {
                mOfficialReplyLabelOrgName.setVisibility(View.GONE);
            } else {
                mOfficialReplyLabelOrgName.setText(reply.getReply_org());
                mOfficialReplyLabelOrgName.setVisibility(View.VISIBLE);

            }
            mOfficialReplyLabelReplyTime.setText(DateUtils2.formatDateMinute(reply.getReply_time()));
            mOfficialReplyLabelContent.setText(reply.getReply_content());
        } else {
            mLayoutOfficialReply.setVisibility(View.GONE);
        }

    }

    /**
     * A null entity maps to -1 and falls to the default, which returns an empty string that
     * bindStatusText turns into a hidden label. Statuses 1 and 2 share one label, and an unknown
     * value such as 4 also gives an empty string.
     */
    protected String getAdviceStatusText() {
        int status = -1;
        if(adviseInfo != null) {
            status = adviseInfo.getStatus();
        }
        switch (status) {
            case 0:
                return "待处理";
            case 1:
            case 2:
                return "已处理";
            case 3:
                return "已撤回";
            default:
                return "";

        }
    }

    /**
     * Runs after the base bind, whose reset already hid this label, so an empty status text simply
     * keeps it hidden.
     */
    protected void bindStatusText() {
        if(TextUtils.isEmpty(getAdviceStatusText())) {
            mLabelNewsHasDeal.setVisibility(View.GONE);
        } else {
            mLabelNewsHasDeal.setVisibility(View.VISIBLE);
            mLabelNewsHasDeal.setText(getAdviceStatusText());
        }
    }


    @Override
    public void bind(Context context, TopHotItemEntity item, int index) {
        // Must be assigned before super.bind, because the base bind calls getAdviseInfo,
        // getLocationText, getContent and createDynamicItemData, all of which read this field.
        adviseInfo = item.getAdviseInfoEntity();
        super.bind(context, item, index);
        bindStatusText();
        bindReplyInfo();

    }

    @Override
    protected String getContent() {
        return adviseInfo == null ? "" : adviseInfo.getContent();
    }

    /**
     * Also sets anonymousFlag from the entity, which the profile click handler later checks. An
     * empty relate name falls back to a fixed name. The focus status is always -1, which the base
     * subscribe handler answers with a follow request.
     */
    @Override
    public DynamicItemData createDynamicItemData() {
        DynamicItemData dynamicItemData = new DynamicItemData();
        if(adviseInfo != null) {
            anonymousFlag = adviseInfo.getAnonymous();
            String relateName = adviseInfo.getRelate_name();
            dynamicItemData.setUserName(TextUtils.isEmpty(relateName) ? "匿名用户" : relateName);
            dynamicItemData.setAvatarUrl(adviseInfo.getAvatar());
            dynamicItemData.setPublishTime(adviseInfo.getCreate_time());
        }
        dynamicItemData.setFocusStatus((byte) -1);
        dynamicItemData.setAdoptStatusResId(getAdoptStatusResId());
        return dynamicItemData;
    }

    @Override
    protected NewsAdviseInfoEntity getAdviseInfo() {
        return adviseInfo;
    }

    @Override
    protected String getLocationText() {
        return adviseInfo == null ? "" : adviseInfo.getPosition();
    }

    @Override
    public void onItemClick() {
        if(adviseInfo != null) {
            // Item type 3 opens the detail with source 1, and every other type uses source 2. The
            // adapter position is passed along with the id.
            int from = item.type == 3 ? 1 : 2;
            NewsAdviseDetailActivity.start(context, adviseInfo.getId(), getAdapterPosition(), from, false);
        }
    }

    /**
     * Returns 0 here; this is the resource id handed to setAdoptStatusResId on the header, and
     * subclasses can override it.
     */
    protected int getAdoptStatusResId() {
        return 0;
    }
}
