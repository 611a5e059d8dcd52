/*
 * A plain RecyclerView adapter for robot result news. Each row shows a 16:9 image, a title and a
 * divider, and tapping the row background passes its entity to an optional callback. setItems
 * replaces the whole list and refreshes every row. getItems creates an empty list when none is
 * set, so the count is 0 before any items arrive.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.callback.RobotResultCallback;
import cn.pelnevik.www.covermedia.data.entity.RobotResultNewsEntity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多条新闻的 Adapter 和 ViewHolder
 */

public class RobotMultiNewsAdapter extends RecyclerView.Adapter<RobotMultiNewsAdapter.ViewHolder> {

    // 新闻实体
    private List<RobotResultNewsEntity> items;
    /**
     * The listener may stay null; taps are then ignored.
     */
    private RobotResultCallback listener;

    private Context context;

    public RobotMultiNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.robot_multi_news_detail_item_layout,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For a null entry, the image, title and click handler keep whatever a recycled holder
        // showed before. Only the theme colours below are applied.
        final RobotResultNewsEntity entity = getItems().get(position);
        if (entity != null) {
            ImageLoader.getInstance().load16x9(context, entity.getImg169(), holder.imageViewAvatar);
            holder.textViewTitle.setText(entity.getTitle());
            // The last row's divider is hidden but keeps its space. For example, with 3 items only
            // position 2 is INVISIBLE.
            holder.line.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

            // The listener is read when the tap happens, not at bind time, so a later setListener
            // still takes effect on rows already bound.
            holder.viewBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null) {
                        getListener().showRobotResult(context, entity);
                    }
                }
            });
        }

        holder.textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context,R.attr.b1));
        holder.line.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context,R.attr.g2));
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public void setItems(List<RobotResultNewsEntity> items) {
        // The given list is kept as is and not copied. Passing null later turns into a fresh empty
        // list in getItems.
        this.items = items;
        notifyDataSetChanged();
    }

    public List<RobotResultNewsEntity> getItems() {
        // This lazy creation lets getItemCount and onBindViewHolder run before setItems without a
        // null check.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public RobotResultCallback getListener() {
        return listener;
    }

    public void setListener(RobotResultCallback listener) {
        this.listener = listener;
    }

    protected static class ViewHolder extends ButterKnifeHolder {
        @BindView(R.id.imageView_avatar)
        ImageView imageViewAvatar;
        @BindView(R.id.textView_title)
        TextView textViewTitle;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.view_bg)
        RelativeLayout viewBg;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
