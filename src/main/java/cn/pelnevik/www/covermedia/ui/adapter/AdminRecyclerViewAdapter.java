/*
 * Shows up to four PathEntity values as clickable text rows. setItems swaps in the list and
 * redraws every row, and onBindViewHolder writes each entry's value into its row. A tap posts a
 * RobotAdminEvent carrying that entry on the default EventBus.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.PathEntity;
import cn.pelnevik.www.covermedia.event.RobotAdminEvent;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdminRecyclerViewAdapter extends RecyclerView.Adapter<AdminRecyclerViewAdapter.Holder> {

    private List<PathEntity> items;
    /**
     * Lazily creates an empty list, so item count and binding work before setItems is called.
     */
    public List<PathEntity> getItems() {
        if(items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final PathEntity item = getItems().get(position);
        holder.textView.setText(item.getValue());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RobotAdminEvent event = new RobotAdminEvent();
                event.setData(item);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.robot_item_admin, parent, false));
    }

    public void setItems(List<PathEntity> list){
        // Null is ignored, and an equal list skips the redraw. The comparison uses the untrimmed
        // list, so a six-item list never equals the four it was cut to, and it redraws each time.
        if (list != null && !list.equals(getItems())){
            // 最多保留4条
            if(list.size() > 4) {
                list = list.subList(0, 4);
            }
            // Keeps the caller's list, or a subList view of its first four entries, rather than a
            // copy.
            this.items = list;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    protected static class Holder extends ButterKnifeHolder {

        @BindView(R.id.textView) TextView textView;

        public Holder(View itemView) {
            super(itemView);
        }
    }

}
