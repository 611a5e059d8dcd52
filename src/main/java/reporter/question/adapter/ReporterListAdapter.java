package reporter.question.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.holder.BaseHolder;

import cn.pelnevik.business.reporter.entity.ReporterEntity;
import cn.pelnevik.business.reporter.holder.ReporterCenterHolder;
import cn.pelnevik.business.reporter.holder.ReporterItemHolder;

import reporter.question.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class ReporterListAdapter extends RecyclerView.Adapter<BaseHolder> {
    /**
     * Starts empty, so the count is 0 before setReporters is called.
     */
    private List<ReporterEntity> reporters = new ArrayList<>();

    /**
     * Returns the live list, not a copy.
     */
    public List<ReporterEntity> getReporters() {
        return reporters;
    }

    /**
     * The cast holds only because onCreateViewHolder builds a ReporterCenterHolder for every viewType other than 2.
     */
    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // kind 为 2 的条目是“没有更多”提示，无需绑定数据
        if(getItemViewType(position) != 2) {
            ((ReporterCenterHolder)holder).bind(reporters.get(position));
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 2) {
            return new ReporterItemHolder(LayoutInflater.from(parent.getContext()).inflate(
                    LayoutIds.reporter_item_no_more_list, parent, false));
        } else {
            return new ReporterCenterHolder(LayoutInflater.from(parent.getContext()).inflate(
                    LayoutIds.reporter_item_list, parent, false));
        }
    }

    public void setReporters(List<ReporterEntity> reporters) {
        // Keeps the caller's list as is, so later changes by the caller show through. A null list
        // would make getItemCount throw.
        this.reporters = reporters;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reporters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's kind is the view type, so kind 2 selects the "no more" layout.
        return reporters.get(position).kind;
    }
}
