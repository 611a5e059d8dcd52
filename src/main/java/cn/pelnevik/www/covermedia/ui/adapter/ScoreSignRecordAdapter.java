/*
 * Shows sign-in records month by month from a LinkedHashMap of month key to day entities. months
 * holds the map's keys in insertion order, so row position n shows the n-th key. Each row shows
 * the key followed by "月" and a nested five-column grid whose days are drawn by
 * ScoreSignRecordSubAdapter. setData must run before the map and months are read, and the
 * constructor calls it for that reason.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.ScoreSignEntity;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ScoreSignRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so a null map passed to the constructor leaves an adapter with no rows.
     */
    private LinkedHashMap<String, List<ScoreSignEntity>> recordMap = new LinkedHashMap<>();
    /**
     * Kept in step with recordMap's keys by setData so that a row position maps to a month key.
     */
    private List<String> months = new ArrayList<>();

    public ScoreSignRecordAdapter(LinkedHashMap<String, List<ScoreSignEntity>> recordMap) {
        setData(recordMap);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ScoreSignRecordViewHolder recordViewHolder = (ScoreSignRecordViewHolder) holder;
        // For example, keys inserted as "1", "2", "3" put "2" at adapter position 1.
        String key = months.get(recordViewHolder.getAdapterPosition());
        // The list may be null if the map holds a null value; ScoreSignRecordSubAdapter then shows
        // no days.
        List<ScoreSignEntity> value = recordMap.get(key);
        recordViewHolder.monthText.setText(key + "月");
        // A new layout manager and sub-adapter are set on every bind, so a recycled row never
        // keeps the previous month's days.
        recordViewHolder.dayList.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 5));
        recordViewHolder.dayList.setAdapter(new ScoreSignRecordSubAdapter(value));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_score_sign_record_layout, parent, false);
        return new ScoreSignRecordViewHolder(view);
    }

    /**
     * A null map leaves the current data as it is. months is cleared and refilled from the new
     * map's keys, and no change notification is sent here.
     */
    public void setData(LinkedHashMap<String, List<ScoreSignEntity>> recordMap) {
        if (recordMap != null) {
            months.clear();
            // Iterating keySet of a LinkedHashMap keeps insertion order, which becomes the row
            // order.
            for (String key : recordMap.keySet()) {
                months.add(key);
            }
            this.recordMap = recordMap;
        }
    }

    @Override
    public int getItemCount() {
        // Equals months.size() because setData fills both from the same map.
        return recordMap.size();
    }

    class ScoreSignRecordViewHolder extends RecyclerView.ViewHolder {
        TextView monthText;
        RecyclerView dayList;

        public ScoreSignRecordViewHolder(View itemView) {
            super(itemView);
            monthText = itemView.findViewById(R.id.item_list_score_sign_record_m);
            dayList = itemView.findViewById(R.id.recycler_sign_record);
        }
    }
}
