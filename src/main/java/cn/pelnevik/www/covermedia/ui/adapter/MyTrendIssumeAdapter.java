/*
 * Lists a user's trend posts in a SuperRecyclerView with one DynamicItemView per entity and a
 * single view type. Each bind gives the entity a source value based on the fragment's issue type
 * and builds display data with the follow button hidden. It also installs a presenter whose delete
 * callback removes the row. Rows are removed either from that callback by adapter position or
 * through removeById by dynamic id.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.ui.fragment.UserTrendFragment;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.DynamicItemPresenter;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.DynamicItemView;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.OnItemDeleteListener;

import com.aheading.news.langzhong.R;

public class MyTrendIssumeAdapter extends BaseSuperRecyclerViewAdapter<DynamicItemEntity> {
    UserTrendFragment fragment;

    /**
     * The fragment is kept for issue-type lookups during bind and for scheduling an auto-scroll
     * after a row is deleted.
     */
    public MyTrendIssumeAdapter(SuperRecyclerView superRecyclerView, long id, UserTrendFragment fragment) {
        super(superRecyclerView);
        this.fragment = fragment;

    }

    @Override
    public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseTrendViewHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.item_trend_issue, parent, false));
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void onBindItemViewHolder(ButterKnifeHolder holder, int position) {
        BaseTrendViewHolder viewHolder = (BaseTrendViewHolder) holder;
        // The cast holds because onCreateItemViewHolder only ever creates BaseTrendViewHolder.
        viewHolder.bind(getItems().get(position));

    }


    public class BaseTrendViewHolder extends ButterKnifeHolder {
        @BindView(R.id.dynamic_info_view)
        DynamicItemView mView;

        BaseTrendViewHolder(View itemView) {
            super(itemView);

        }

        public void delete() {
            // Removes the row at its current adapter position and notifies one removed item. When
            // a fragment is set, it then asks the fragment for an auto-scroll with 500L.
            int pos = getAdapterPosition();
            getItems().remove(pos);
            notifyItemRangeRemoved(pos, 1);
            if (fragment != null) {
                fragment.scheduleAutoScroll(500L);
            }

        }

        public void bind(DynamicItemEntity entity) {
            // Issue type 0 sets from to 6 and type 1 sets it to 7. Any other type leaves the
            // entity's from value as it was.
            if (fragment.getIssueType() == 0) {
                entity.setFrom(6);
            } else if (fragment.getIssueType() == 1) {
                entity.setFrom(7);
            }
            DynamicItemData data = DynamicItemData.create(entity, true, true, 0);
            data.setShowFollowBtn(false);
            mView.setData(data);
            mView.setAvatarClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // The presenter gets the row's data and calls back into delete() when the item reports
            // itself deleted.
            mView.setPrenter(new DynamicItemPresenter(itemView.getContext(), data, new OnItemDeleteListener() {
                @Override
                public void onItemDeleted(int position) {
                    delete();
                }
            }) {
            });
        }

    }

    /**
     * Scans for the first entity with the given dynamic id, removes it and notifies that one
     * position. break ends the loop right after the removal, so the changed list is not iterated
     * further. An id that isn't present leaves the list unchanged.
     */
    public void removeById(long dynamic_id) {
        int count = 0;
        for (DynamicItemEntity data : getItems()) {
            if (data.getDynamic_id() == dynamic_id) {
                getItems().remove(count);
                notifyItemRemoved(count);
                break;
            }
            count++;
        }

    }
}
