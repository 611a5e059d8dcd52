/*
 * Shows a horizontally scrolling strip of column images inside a news list row. The holder creates
 * a horizontal LinearLayoutManager and a nested ColumnAdapter once, at construction. setItems
 * replaces the adapter's items. Each child row loads its item's background image and opens the
 * news item when tapped.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsItemNavigator;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ColumnHolder extends NewsListHolder {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Created once per holder and reused across binds; setItems passes new data to it.
     */
    ColumnAdapter columnAdapter;

    public ColumnHolder(View itemView, NewsListRecyclerAdapter recyclerAdapter) {
        super(itemView, recyclerAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        columnAdapter = new ColumnAdapter(recyclerAdapter);
        recyclerView.setAdapter(columnAdapter);
    }

    /**
     * A list that EmptyUtils treats as empty is ignored by ColumnAdapter, so the previous items
     * stay displayed.
     */
    public void setItems(List<NewsListItemEntity> items) {
        columnAdapter.setItems(items);
    }

    static class ColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<NewsListItemEntity> items = new ArrayList<>();

        public ColumnAdapter(NewsListRecyclerAdapter recyclerAdapter) {
            new WeakReference<>(recyclerAdapter);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ColumnChildHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_column_child, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final Context context = holder.itemView.getContext();
            final NewsListItemEntity entity = items.get(holder.getAdapterPosition());
            ColumnChildHolder childHolder = (ColumnChildHolder) holder;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // The first child gets a 12 dp left margin and the rest 10 dp. The params are set on
            // every bind because holders move between positions.
            params.leftMargin = (int) DisplayUtils.dpToPxByApp(position == 0 ? 12 : 10);
            holder.itemView.setLayoutParams(params);
            ImageLoader.getInstance().loadSized(context, entity.getBackground_url_52(), childHolder.imageView, R.mipmap.rmt_no_logo_default_image_5_2, R.mipmap.rmt_no_logo_default_image_5_2);

            // The listener captures this bind's entity and context, so a recycled holder opens the
            // item it currently shows.
            childHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsItemNavigator.openNewsItem(context,entity);
                }
            });

        }

        @Override
        public int getItemCount() {
            return items.size();
        }



        /**
         * Copies the items into the adapter's own list rather than keeping the caller's list, then
         * refreshes the whole strip; synchronized serializes concurrent calls on the same adapter.
         */
        public synchronized void setItems(List<NewsListItemEntity> items) {
            if (!EmptyUtils.isListEmpty(items)) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }

        }

        class ColumnChildHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;

            public ColumnChildHolder(@NonNull View itemView) {
                super(itemView);
                // The image view is found directly by id in the inflated child layout.
                imageView = itemView.findViewById(R.id.local_area_column_img);

            }

        }
    }
}
