/*
 * Shows LocationItemEntity rows in a SuperRecyclerView, building on LoadMoreAdapter, which holds
 * the items. Every row uses one view type and one layout. onBindItemViewHolder hands the entity at
 * its position to ItemHolder.bind, which sets the name, the address line and the check mark from
 * that entity's fields.
 */
package cn.pelnevik.business.common.location.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.res2.ColorRes;
import app.res2.LayoutRes;
import app.res2.ViewIds;
import app.core.base.view.holder.BaseViewHolder;

import cn.pelnevik.business.common.location.data.LocationItemEntity;
import cn.pelnevik.lib.views.recyclerView.LoadMoreAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

public class ChooseLocationAdapter extends LoadMoreAdapter<LocationItemEntity> {

    public ChooseLocationAdapter(SuperRecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getDataItemViewType(int position) {
        // Returns 0 for every position because all data rows share one layout and one holder
        // class.
        return 0;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView adds the row to its parent itself
        // while the parent's layout params still apply.
        return new ItemHolder(LayoutInflater.from(getContext()).inflate(LayoutRes.com_item_choose_location,parent,false));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder)holder).bind(getContext(),getItems().get(position),position);
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     * ChooseLocationAdapter$ItemHolder_ViewBinding sets its three fields from the ids given here.
     */
    public class ItemHolder extends BaseViewHolder {

        @BindView(ViewIds.tv_name)
        TextView nameTv;
        @BindView(ViewIds.tv_address)
        TextView addressTv;
        @BindView(ViewIds.iv_check)
        ImageView checkIv;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        public void bind(Context context, final LocationItemEntity location, final int position) {
            nameTv.setText(location.getName());
            // A null or empty address hides the line with GONE, so no blank gap is left. Because
            // holders are reused, the other branch has to set VISIBLE again.
            if(!TextUtils.isEmpty(location.getAddress())){
                addressTv.setVisibility(View.VISIBLE);
                addressTv.setText(location.getAddress());
            }else{
                addressTv.setVisibility(View.GONE);
            }

            // Entries of TYPE_NOT_SHOW_LOCATION get the second name colour and every other type
            // gets the normal one. Both branches set a colour, so a recycled holder never keeps
            // the previous row's colour.
            if(location.getType() == LocationItemEntity.TYPE_NOT_SHOW_LOCATION){
                nameTv.setTextColor(context.getResources().getColor(ColorRes.com_choose_location_item_normal2));
            }else{
                nameTv.setTextColor(context.getResources().getColor(ColorRes.com_choose_location_item_normal));
            }

            // The check mark follows isCheck on every bind, again so a reused holder shows the
            // right state.
            if(location.isCheck()){
                checkIv.setVisibility(View.VISIBLE);
            }else{
                checkIv.setVisibility(View.GONE);
            }

        }
    }

}
