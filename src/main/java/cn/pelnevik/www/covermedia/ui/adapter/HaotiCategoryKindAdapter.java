/*
 * Lists HaotiKindItemEntity choices and highlights the one equal to selectedKind with a white
 * background. A tap on an unselected row reports the new choice and the previous one to the
 * OnKindSelectedListener, but does not move the highlight itself. The caller must call
 * setSelectedKind() to do that, which redraws the whole list, as setItems() does.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiKindItemEntity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

import com.aheading.news.langzhong.R;

import java.util.List;

/**
 * 城市和分类的列表
 */
public class HaotiCategoryKindAdapter extends RecyclerView.Adapter<HaotiCategoryKindAdapter.KindViewHolder> {

    private OnKindSelectedListener listener;
    private List<HaotiKindItemEntity> items;
    private HaotiKindItemEntity selectedKind;

    @Override
    public void onBindViewHolder(KindViewHolder holder, int position) {
        holder.itemView.getContext();
        HaotiKindItemEntity entity = items.get(position);

        holder.kind.setText(entity.getCatetory_name());

        // Matching uses equals(), so any equal entity is highlighted, not only the same instance.
        // While selectedKind is null, no row is highlighted.
        boolean isSelected = entity.equals(selectedKind);
        holder.kind.setBackgroundColor(isSelected ? Color.WHITE : Color.TRANSPARENT);

        // isSelected is captured at bind time, so a tap is reported only for a row that was
        // unselected when it was last bound, and only if a listener is set.
        holder.kind.setOnClickListener(v -> {
            if (!isSelected && listener != null) {
                listener.onKindSelected(entity, selectedKind);
            }
        });
    }

    @Override
    public KindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new KindViewHolder(inflater.inflate(R.layout.item_haoti_category_city, parent, false));
    }

    public void setListener(OnKindSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedKind(HaotiKindItemEntity selectedKind) {
        // selectedKind must not be null, since equals() is called on it. Passing the current
        // selection skips the full redraw.
        if (selectedKind.equals(this.selectedKind)) {
            return;
        }

        this.selectedKind = selectedKind;
        notifyDataSetChanged();
    }

    public void setItems(List<HaotiKindItemEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before setItems() is first called, the list is null and the adapter reports zero rows.
        return items == null ? 0 : items.size();
    }

    public static class KindViewHolder extends ButterKnifeHolder {
        @BindView(R.id.tv_haoti_kind)
        TextView kind;

        public KindViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnKindSelectedListener {
        void onKindSelected(HaotiKindItemEntity currentKind, HaotiKindItemEntity formerKind);
    }
}
