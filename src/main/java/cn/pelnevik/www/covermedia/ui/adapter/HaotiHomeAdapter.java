/*
 * Shows a news list for one account, with two extra row kinds handled here: a header (own type
 * 100) with the account's banner, avatar, name, counts, description and follow icon, and an empty
 * row (type 103). getMyItemViewType and onCreateItemViewHolder route these types to
 * HeaderViewHolder and EmptyViewHolder, and onBindItemViewHolder fills them; every other type
 * falls through to NewsListRecyclerAdapter. The header reads the shared account field, which
 * setAccount supplies and updateSubscribeStatus edits before it redraws the rows.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.pelnevik.lib.common.utils.ScreenUtils2;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiAccountEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils;

import com.aheading.news.langzhong.R;

public class HaotiHomeAdapter extends NewsListRecyclerAdapter {
    /**
     * Account shown in the header; while it is null the header row is left unfilled.
     */
    private HaotiAccountEntity account;
    private boolean autoLoadEnabled = true;

    public HaotiHomeAdapter(SuperRecyclerView recyclerView, ShareCallback callback) {
        super(recyclerView, callback);
        setShowNewsInfo(false);
    }

    private void bindEmptyHolder(EmptyViewHolder holder, int position) {

    }

    private void bindHeaderHolder(HeaderViewHolder holder, int position) {
        // Without an account there is nothing to show, so the inflated header keeps its layout
        // defaults.
        if (account == null) {
            return;
        }
        Context context = holder.itemView.getContext();
        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
        // 头部按屏幕宽度 16:9 显示
        layoutParams.height = (int) (ScreenUtils2.getScreenWidth((context)) / 16f * 9f);
        holder.root.setLayoutParams(layoutParams);
        ImageLoader.getInstance().loadSized(context,
                account.getBig_img(), holder.bg, R.mipmap.image_haoti_home_bg, R.mipmap.image_haoti_home_bg);
        ImageLoader.getInstance().loadNoTransition(context,
                account.getHead_img(), holder.avatar, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
        // The icon follows the current subscribe flag, so after updateSubscribeStatus and a redraw
        // it switches between followed and unfollowed.
        int bgResource = account.isIs_subscribe() ? R.mipmap.rmt_ic_followed
                : R.mipmap.rmt_ic_unfollowed;
        holder.status.setImageResource(bgResource);
        holder.name.setText(account.getSubject_name());
        holder.count.setText(context.getString(R.string.haoti_home_count,
                NumberFormatUtils.formatCount(account.getArticle_count()), NumberFormatUtils.formatCount(account.getFans_count())));
        holder.description.setText(account.getSubject_desc());
        // The listener reads the account field when clicked, not when bound, so it acts on
        // whatever account is set at that moment. The subscribe flag chooses follow or unfollow,
        // and each listener object receives this adapter.
        holder.status.setOnClickListener(v -> {
            if (!account.isIs_subscribe()) {
                FollowActions.followUser(context, account.getAccount_id(), new HaotiHomeFansListenerA(this));
            } else {
                FollowActions.unfollowUser(context, account.getAccount_id(), new HaotiHomeFansListenerB(this));
            }
        });
    }

    // 100 为头部，103 为空视图，由本适配器自行处理
    @Override
    public int getMyItemViewType(int position) {
        NewsListItemEntity entity = getDataList().get(position);
        if (entity.getOwnType() == 100
                || entity.getOwnType() == 103) {
            return entity.getOwnType();
        }
        return super.getMyItemViewType(position);
    }

    public HaotiAccountEntity getAccount() {
        return account;
    }

    public boolean isAutoLoadEnabled() {
        return autoLoadEnabled;
    }

    @Override
    public void onBindItemViewHolder(ButterKnifeHolder holder, int position) {
        // Dispatch is by holder class rather than view type, which matches the holders
        // onCreateItemViewHolder makes for types 100 and 103.
        if (holder instanceof HeaderViewHolder) {
            bindHeaderHolder((HeaderViewHolder) holder, position);
        } else if (holder instanceof EmptyViewHolder) {
            bindEmptyHolder((EmptyViewHolder) holder, position);
        } else {
            super.onBindItemViewHolder(holder, position);
        }
    }

    @Override
    public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Header and empty rows are inflated against parent without attaching, as RecyclerView
        // expects; other types use the base adapter's holders.
        if (viewType == 100) {
            return new HeaderViewHolder(inflater.inflate(
                    R.layout.item_haoti_home_header, parent, false));
        }
        if (viewType == 103) {
            return new EmptyViewHolder(inflater.inflate(
                    R.layout.item_haoti_home_empty, parent, false));
        }
        return super.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onItemClick(View view, int position) {
        int count = getDataList().size();
        // Positions out of range are ignored before any lookup, so a stale click after the list
        // shrinks does nothing.
        if (position < 0 || position >= count) {
            return;
        }
        NewsListItemEntity entity = getDataList().get(position);
        if (entity != null) {
            // Header and empty rows are not news items, so clicks on them never reach the base
            // handler; a null entity still goes to super.
            if (entity.getOwnType() == 100
                    || entity.getOwnType() == 103) {
                return;
            }
        }
        super.onItemClick(view, position);
    }

    public void onLoadMore() {
        // The base list has no onLoadMore of its own; paging is driven by the list view.
    }

    public void setAccount(HaotiAccountEntity account) {
        // Setting the account does not redraw anything; the header only changes after the rows are
        // refreshed.
        this.account = account;
    }

    public void setAutoLoadEnabled(boolean autoLoadEnabled) {
        this.autoLoadEnabled = autoLoadEnabled;
    }

    public void updateSubscribeStatus(long accountId, boolean isSubscribe) {
        HaotiAccountEntity account = this.account;
        if (account == null) {
            return;
        }
        // Updates for other accounts are ignored.
        if (account.getAccount_id() == accountId) {
            // Returning when the flag already matches keeps the fan count from drifting when the
            // same change is reported twice.
            if (this.account.isIs_subscribe() == isSubscribe) {
                return;
            }
            this.account.setIs_subscribe(isSubscribe);
            // Example: 10 fans and a follow give 11, and a later unfollow gives 10 again.
            this.account.setFans_count(this.account.getFans_count() + (isSubscribe ? 1 : -1));
            notifyDataSetChanged();
        }
    }

    /**
     * Views of the header row, filled by HaotiHomeAdapter$HeaderViewHolder_ViewBinding from the
     * ids named in each annotation.
     */
    public static class HeaderViewHolder extends ButterKnifeHolder {
        @BindView(R.id.rl_haoti_root)
        ConstraintLayout root;
        @BindView(R.id.iv_haoti_bg)
        ImageView bg;
        @BindView(R.id.iv_haoti_status)
        ImageView status;
        @BindView(R.id.iv_haoti_avatar)
        ImageView avatar;
        @BindView(R.id.tv_haoti_description)
        TextView description;
        @BindView(R.id.tv_haoti_count)
        TextView count;
        @BindView(R.id.tv_haoti_name)
        TextView name;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class EmptyViewHolder extends ButterKnifeHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
