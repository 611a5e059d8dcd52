/*
 * Lists recommended accounts in a single row type, each drawn by an AnchorAccountView with a
 * follow control. Binding sets the view's data and a listener that follows or unfollows through
 * FollowActions. Tapping a row opens HaotiHomeActivity for that account, and updateSubscribeStatus
 * lets outside code push a changed subscribe state back into matching rows.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiAccountItemEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.ui.activity.HaotiHomeActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.view.AnchorAccountView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

public class HaotiRecommendAnchorAdapter extends BaseSuperRecyclerViewAdapter<HaotiAccountItemEntity> {


    public HaotiRecommendAnchorAdapter(SuperRecyclerView recyclerView) {
        super(recyclerView);
    }

    private void bindAnchorHolder(AnchorViewHolder holder, int position) {
        HaotiAccountItemEntity accountItem = getDataList().get(position);
        holder.account.setData(accountItem);
        // The listener receives the entity from the view and branches on its current state: a
        // subscribed account is unfollowed and any other is followed. Each request gets a listener
        // object holding this adapter.
        holder.account.setListener(accountItemEntity -> {
            if (accountItemEntity.isSubscribed()) {
                FollowActions.unfollowUser(getContext(), accountItemEntity.getAccountId(),
                        new HaotiRecommendAnchorFansListenerB(this));
            } else {
                FollowActions.followUser(getContext(), accountItemEntity.getAccountId(),
                        new HaotiRecommendAnchorFansListenerA(this));
            }
        });
    }

    @Override
    public int getItemType(int i) {
        // Every row uses type 0, so onCreateHolder ignores viewType and always makes an
        // AnchorViewHolder.
        return 0;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions that fail the check open nothing.
        if (isValidPosition(position)) {
            HaotiAccountItemEntity data = getDataList().get(position);
            HaotiHomeActivity.start(getContext(), data.getAccountId());
        }
    }

    @Override
    public void onBindHolder(ButterKnifeHolder holder, int position) {
        if (holder instanceof AnchorViewHolder) {
            bindAnchorHolder((AnchorViewHolder) holder, position);
        }
    }


    @Override
    public ButterKnifeHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AnchorViewHolder(inflater.inflate(
                R.layout.item_anchor_item, parent, false));
    }

    public void updateSubscribeStatus(long accountId, int isSubscribe) {
        // An empty list returns at once.
        if (EmptyUtils.isListEmpty(getDataList())) {
            return;
        }
        int count = getDataList().size();
        // Scans every row without stopping at the first match, so duplicate entries for one
        // account are all updated.
        for (int i = 0; i < count; i++) {
            HaotiAccountItemEntity accountItemEntity = getDataList().get(i);
            if (accountItemEntity == null) {
                continue;
            }
            if (accountItemEntity.getAccountId() == accountId) {
                // Only rows that changeSubscribeStatus reports as changed are redrawn, each with
                // notifyItemChanged at its own position.
                if (accountItemEntity.changeSubscribeStatus(isSubscribe)) {
                    notifyItemChanged(i);
                }
            }
        }

    }

    public static class AnchorViewHolder extends ButterKnifeHolder {
        @BindView(R.id.view_haoti_account)
        AnchorAccountView account;
 
        public AnchorViewHolder(View itemView) {
            super(itemView);
        }

    }
}
