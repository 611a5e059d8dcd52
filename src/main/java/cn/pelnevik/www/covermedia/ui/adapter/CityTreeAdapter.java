/*
 * Shows a flat list of city tree nodes in a RecyclerView, and each node names its own view type.
 * Type 104 rows use the label layout and a CityLabelHolder. Every other type uses the city-list
 * layout and a CityListHolder, which also receives the view type as its indent mode and gets this
 * adapter when binding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.citylist.LabelEntity;
import cn.pelnevik.www.covermedia.data.entity.citylist.TreeEntity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.CityLabelHolder;
import cn.pelnevik.www.covermedia.ui.holder.CityListHolder;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class CityTreeAdapter extends RecyclerView.Adapter<ButterKnifeHolder> {

    /**
     * Replaced by reference in setNodes; getNodes returns this same list, so edits through it need
     * a notify call to show.
     */
    private List<TreeEntity> nodes = new ArrayList<TreeEntity>();

    public List<TreeEntity> getNodes(){
        return nodes;
    }

    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        int viewType = getItemViewType(position);
        // onCreateViewHolder picks the holder class by this same view type, so the casts below
        // match the holder made for the row. A type-104 node must also be a LabelEntity, or its
        // cast throws.
        TreeEntity tree = nodes.get(position);
        // 104 is the label row view type
        if(viewType==104){
            ((CityLabelHolder)holder).bindLabel((LabelEntity) tree);
        }else{
            ((CityListHolder)holder).setIndentMode(viewType);
            ((CityListHolder)holder).bindItem(tree, this);
        }

    }

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ButterKnifeHolder holder;
        if(viewType == 104){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_city_label, parent, false);
            holder = new CityLabelHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_city_list_layout, parent, false);
            holder = new CityListHolder(view);
        }
        return holder;
    }

    public void setNodes(List<TreeEntity> nodes){
        this.nodes = nodes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each node supplies its own type, so the entities decide both the row kind and the indent
        // mode.
        return nodes.get(position).getViewType();
    }
}
