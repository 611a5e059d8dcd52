/*
 * Shows service entries in a RecyclerView. Entries whose type is -110 get a placeholder layout and
 * all others a card with a name and a cover. getItemViewType returns each entity's type and
 * onCreateViewHolder picks the holder class from it. Every row, placeholder or not, reports a tap
 * as its bound position to an OnServiceClickListener set through setListener.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.lib.common.aop.SingleClick;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class MoreServiceListAdapter extends RecyclerView.Adapter<MoreServiceListAdapter.BaseServiceItemViewHolder> {

    /**
     * Starts empty. setItems replaces the reference with the caller's own list.
     */
    private List<NewsListItemEntity> items = new ArrayList<>();
    private Context context;
    /**
     * May be null. It is read when a tap happens, so it can be set after rows are bound.
     */
    OnServiceClickListener listener;

    public MoreServiceListAdapter(Context context, List<NewsListItemEntity> items) {
        // Keeps only the application context, which is used for inflating rows and loading images.
        this.context = context.getApplicationContext();
        setItems(items);
    }

    public interface OnServiceClickListener {
        void onServiceClick(int position);
    }

    class BaseServiceItemViewHolder extends ButterKnifeHolder{
        private View rootView;
        BaseServiceItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        /**
         * The click reports the position captured at this bind, which is what the listener
         * receives.
         */
        void bindData(final int position) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onServiceClick(position);
                    }
                }
            });
        }
    }

    /**
     * Used for every type except -110. It finds its cover and name views with findViewById rather
     * than through bindings.
     */
    class NormalServiceViewHolder extends BaseServiceItemViewHolder {

        private ImageView coverView;
        private TextView nameView;

        NormalServiceViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_service_img);
            nameView = itemView.findViewById(R.id.tv_service_name);
        }

        @Override
        void bindData(int position) {
            super.bindData(position);
            // Reads the entry at the bound position from the current items list.
            NewsListItemEntity itemEntity = items.get(position);
            nameView.setText(itemEntity.getName());
            ImageLoader.getInstance().loadNoTransition(context, itemEntity.getBackground_url(), coverView, R.mipmap.rmt_default_image_cover_in_list, R.mipmap.rmt_default_image_cover_in_list);
        }

    }


    @Override
    public BaseServiceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -110 marks a placeholder row
        if (viewType == -110) {
            return new BaseServiceItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_service_await, parent, false));
        } else {
            return new NormalServiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_service_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseServiceItemViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every entity type other than -110 produces a NormalServiceViewHolder.
        return items.get(position).getType();
    }

    /**
     * A null list is ignored and the current one kept. Otherwise the given list is stored without
     * copying and every row is redrawn.
     */
    public synchronized void setItems(List<NewsListItemEntity> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnServiceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
