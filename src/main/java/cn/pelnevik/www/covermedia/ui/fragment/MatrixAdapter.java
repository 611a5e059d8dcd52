/*
 * Shows news entities as grid tiles and opens an item's detail screen when it is tapped. setItems
 * replaces the whole data list and stamps kind 1001 on each entity. The create, bind and click
 * overrides then handle view type 1001 themselves and pass every other type, and every position
 * isItemPosition rejects, to the base adapter. Before opening a tile, the click handler copies the
 * entity's related id into its subject id or its news id, depending on its relate type.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.adapter.BlankSubscribedListAdapter;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.util.List;

class MatrixAdapter extends BlankSubscribedListAdapter {
    public MatrixAdapter(SuperRecyclerView recyclerView) {
        super(recyclerView, null, null);
    }

    @Override
    public void setItems(List<NewsListItemEntity> items) {
        // Clearing first means the adapter shows only the new items. items must be non-null,
        // because size() is called on it directly.
        getDataList().clear();
        int n = items.size();
        for (int i = 0; i < n; i++) {
            NewsListItemEntity entity = items.get(i);
            // The caller's entity objects are changed and stored as they are. After this call, the
            // caller's list holds the same objects with kind 1001.
            entity.setKind(1001);
            getDataList().add(entity);
        }
        // The whole list was replaced, so a full data-set refresh is used rather than item-level
        // notifications.
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions that isItemPosition rejects go to the base handler before any cast of the data
        // list entry.
        if (!isItemPosition(position)) {
            super.onItemClick(view, position);
            return;
        }
        final NewsListItemEntity entity = (NewsListItemEntity) getDataList().get(position);
        int kind = getItemViewType(position);
        switch (kind) {
            case 1001:
                // Maps the related id onto the field the detail screen reads. For example,
                // relate_type 0 with relate_id 42 sets subject_id 42 and subject_type 5, while
                // relate_type 1 with relate_id 42 sets news_id 42. Any other relate type opens
                // detail with the entity unchanged. These writes stay on the stored entity.
                switch (entity.getRelate_type()) {
                    case 0:
                        entity.setSubject_id(entity.getRelate_id());
                        entity.setSubject_type(5);
                        break;
                    case 1:
                        entity.setNews_id(entity.getRelate_id());
                        break;
                    default:
                        break;
                }
                NewsActionHelper.openDetail(getContext(), entity, new DetailFromWhereEntity(104));
                break;
            default:
                super.onItemClick(view, position);
        }
    }

    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        if (!isItemPosition(position)) {
            super.onBindViewHolder(holder, position);
            return;
        }
        NewsListItemEntity entity = (NewsListItemEntity) getDataList().get(position);
        int kind = getItemViewType(position);
        switch (kind) {
            case 1001:
                // This cast holds because onCreateViewHolder returns a MatrixItemHolder for view
                // type 1001.
                MatrixItemHolder itemHolder = (MatrixItemHolder) holder;
                itemHolder.bind(entity);
                break;
            default:
                super.onBindViewHolder(holder, position);
                break;
        }
    }

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1001:
                // attachToRoot is false because the RecyclerView attaches item views itself.
                // Passing parent still lets the layout params resolve.
                return new MatrixItemHolder(LayoutInflater.from(getContext()).inflate(R.layout.vw_subscribe_item, parent, false));
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }


    /**
     * type 1001
     *
     */
    class MatrixItemHolder extends ButterKnifeHolder {
        @BindView(R.id.image)
        ImageView imageView;
        @BindView(R.id.title)
        TextView titleTextView;
        @BindView(R.id.subscribe_status)
        ImageView subscribeStatus;
        @BindView(R.id.item_bg)
        ViewGroup itemBg;

        MatrixItemHolder(View view) {
            super(view);
        }

        /**
         * Every visual property is set on each bind, so a recycled holder shows none of the state
         * from its previous item. The same default cover resource is passed for both drawable
         * arguments of the image load.
         */
        void bind(NewsListItemEntity entity) {
            ImageLoader.getInstance().loadNoTransition(
                    MatrixAdapter.this.getContext(), entity.getImg_url(), imageView, R.mipmap.rmt_default_image_cover_in_list,
                    R.mipmap.rmt_default_image_cover_in_list);
            itemBg.setBackgroundColor(MatrixAdapter.this.getContext().getResources().getColor(R.color.transparent));
            titleTextView.setText(entity.getTitle());
            // The title color is resolved from the b1 theme attribute at bind time, so rebinding
            // picks up the current theme.
            titleTextView.setTextColor(ThemeAttrUtils.resolveThemeColor(MatrixAdapter.this.getContext(), R.attr.b1));
            subscribeStatus.setVisibility(View.GONE);
        }
    }
}
