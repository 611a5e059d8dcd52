/*
 * Shows account rows, channel title rows and "more" rows from one list of HaotiAccountItemEntity,
 * where each entity's getType() picks the row kind. onCreateViewHolder() maps 2 to a more row, 3
 * to a title row and any other value to an account row. onBindViewHolder() then dispatches on the
 * holder class. Follow taps go out through FollowActions, and updateSubscribeStatus() writes a new
 * subscribe state back into the matching rows.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiAccountItemEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.ui.activity.HaotiChannelActivity;
import cn.pelnevik.www.covermedia.ui.activity.HaotiHomeActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils;

import com.aheading.news.langzhong.R;

/**
 * 账号列表内容适配器
 */
public class HaotiCategoryAccountAdapter extends BaseSuperRecyclerViewAdapter<HaotiAccountItemEntity> {

    public HaotiCategoryAccountAdapter(SuperRecyclerView speRecyclerView) {
        super(speRecyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getType();
    }

    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        // Dispatch is by holder class rather than view type, so each holder gets the binding that
        // fits what onCreateViewHolder() built.
        if (holder instanceof AccountViewHolder) {
            bindAccountView((AccountViewHolder) holder, position);
        }

        if (holder instanceof AccountTitleHolder) {
            bindTitleView((AccountTitleHolder) holder, position);
        }

        if (holder instanceof AccountMoreHolder) {
            AccountMoreHolder moreHolder = (AccountMoreHolder) holder;
            // The more row only stores its entity here, and the click handler reads it later.
            moreHolder.setEntity(getItems().get(position));
        }
    }

    private void bindAccountView(AccountViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        final HaotiAccountItemEntity entity = getItems().get(position);

        // 中间部分
        ImageLoader.getInstance().loadNoTransition(context, entity.getAvatar(), holder.accountAvatar, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
        holder.accountName.setText(entity.getNickname());
        // The fan count is formatted by NumberFormatUtils with "0" as the default and is inserted
        // into the haoti_fans_count string.
        holder.accountSummary.setText(context.getString(R.string.haoti_fans_count, NumberFormatUtils.formatCountWithDefault(entity.getFansCount(), "0")));

        // 订阅状态
        holder.accountStatus.setImageResource(entity.isSubscribed() ?
                R.mipmap.rmt_ic_followed :
                R.mipmap.rmt_ic_unfollowed);
        // isSubscribed() is read when the tap happens, not when the row is bound, so the current
        // entity state decides between follow and unfollow.
        holder.accountStatus.setOnClickListener(v -> {
            // 关注和取消关注
            boolean isSubscribed = entity.isSubscribed();
            long accountId = entity.getAccountId();
            if (isSubscribed) {
                // The icon is not changed in this handler. A new state reaches the row when
                // updateSubscribeStatus() updates the entity and notifies that position.
                FollowActions.unfollowUser(context, accountId, new HaotiCategoryAccountListenerA(this));
            } else {
                FollowActions.followUser(context, accountId, new HaotiCategoryAccountListenerB(this));
            }
        });

        // 点击进入账号主页
        holder.accountLayout.setOnClickListener(v -> HaotiHomeActivity.start(getContext(), entity.getAccountId()));
    }

    private void bindTitleView(AccountTitleHolder holder, int position) {
        final HaotiAccountItemEntity entity = getItems().get(position);

        // Position 0 has no previous item to compare with, so it always shows its header and never
        // shows the divider.
        if (position == 0) {
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.headerDivide.setVisibility(View.GONE);
            holder.headerTitle.setText(entity.getChannel());
            return;
        }

        HaotiAccountItemEntity lastEntity = getItems().get(position - 1);
        String lastChannel = lastEntity.getChannel();
        String nowChannel = entity.getChannel();

        // For channels "A", "A", "B", the title row at position 1 hides its header and the row at
        // position 2 shows "B" with a divider. TextUtils.equals also treats two null channels as
        // equal.
        if (TextUtils.equals(lastChannel, nowChannel)) {
            // 如果与上一个item为相同的标题，即相同的频道时不显示
            holder.headerLayout.setVisibility(View.GONE);
        }
        else {
            // 与上一个item标题不同，即为不同的频道时
            holder.headerLayout.setVisibility(View.VISIBLE);
            // Layout and divider are both set explicitly because a recycled holder may still carry
            // GONE from another position.
            holder.headerDivide.setVisibility(View.VISIBLE);
            holder.headerTitle.setText(nowChannel);
        }
    }

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 2:
                // 查看更多
                return new AccountMoreHolder(inflater.inflate(R.layout.item_haoti_category_more, parent, false));

            case 3:
                // 标题栏
                return new AccountTitleHolder(inflater.inflate(R.layout.item_haoti_category_title, parent, false));

            default:
                // 普通账号信息
                return new AccountViewHolder(inflater.inflate(R.layout.item_haoti_category_user, parent, false));
        }
    }

    /**
     * Scans every item instead of stopping at the first match, so an account that appears under
     * several channels is updated at each place. Null entities are skipped, and a row is redrawn
     * only when changeSubscribeStatus() returns true. An empty list returns at once.
     */
    public void updateSubscribeStatus(long accountId, int subscribeStatus) {
        if (EmptyUtils.isListEmpty(getItems())) {
            return;
        }

        int size = getItems().size();
        for (int i = 0; i < size; i++) {
            HaotiAccountItemEntity entity = getItems().get(i);
            if (entity == null) {
                continue;
            }

            if (entity.getAccountId() != accountId) {
                continue;
            }

            if (entity.changeSubscribeStatus(subscribeStatus)) {
                notifyItemChanged(i);
            }
        }
    }

    public static class AccountViewHolder extends ButterKnifeHolder {

        @BindView(R.id.ll_haoti_account_layout)
        LinearLayout accountLayout;
        @BindView(R.id.iv_haoti_account_avatar)
        ImageView accountAvatar;
        @BindView(R.id.tv_haoti_account_name)
        TextView accountName;
        @BindView(R.id.tv_haoti_account_summary)
        TextView accountSummary;
        @BindView(R.id.iv_haoti_account_status)
        ImageView accountStatus;

        public AccountViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class AccountTitleHolder extends ButterKnifeHolder {

        @BindView(R.id.ll_haoti_header_layout)
        LinearLayout headerLayout;
        @BindView(R.id.view_haoti_header_divide)
        View headerDivide;
        @BindView(R.id.tv_haoti_header_title)
        TextView headerTitle;

        public AccountTitleHolder(View itemView) {
            super(itemView);
        }
    }

    public static class AccountMoreHolder extends ButterKnifeHolder {

        @BindView(R.id.txt_more_account)
        TextView txtMoreAccount;

        /**
         * Replaced on every bind, so the click handler uses the entity this recycled row currently
         * shows.
         */
        private HaotiAccountItemEntity entity;

        public AccountMoreHolder(View itemView) {
            super(itemView);
        }

        public void setEntity(HaotiAccountItemEntity entity) {
            this.entity = entity;
        }

        @OnClick(R.id.txt_more_account)
        public void onMoreAccountClick() {
            // Opens the channel page with the bound entity's channel id, channel name and category
            // id. entity stays unset until setEntity() has been called during binding.
            HaotiChannelActivity.start(txtMoreAccount.getContext(),
                    entity.getChannelId(),
                    entity.getChannel(),
                    entity.getCategoryId());
        }
    }
}
