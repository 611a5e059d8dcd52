/*
 * Feeds a horizontal list of category entries. Each row shows the entry's channel text in the
 * theme colour for attribute b3, and tapping it opens CoverTypeActivity with that entry as the
 * "type_entity" extra. The list is created lazily, so the count is 0 until setItems is called;
 * setItems swaps in the caller's list and redraws every row.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.activity.CoverTypeActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class CoverHorizontalAdapter extends RecyclerView.Adapter<CoverHorizontalAdapter.ViewHolder> {

    private Context context;
    private List<NewsListItemEntity> items;

    public CoverHorizontalAdapter(Context context) {
        setContext(context);
    }

    private void setContext(Context context){
        this.context  =context;
    }
    /**
     * Never returns null: after setItems(null), the next call creates a fresh empty list, so
     * getItemCount gives 0 rather than failing.
     */
    public List<NewsListItemEntity> getItems() {
        if(items==null){
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The position is read when the tap happens, not captured at bind, so a row that has moved
        // since binding still opens the entry now under it.
        holder.mTxtTypeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getAdapterPosition is -1 for a holder that is no longer in the adapter, and the
                // list may have been replaced by a shorter one; either case drops the tap.
                if(holder.getAdapterPosition()<0||getItems().size()<=holder.getAdapterPosition()){
                    return;
                }
                //跳转至类别的列表
                NewsListItemEntity typeEntity=getItems().get(holder.getAdapterPosition());
                Intent mIntent=new Intent(context, CoverTypeActivity.class);
                mIntent.putExtra("type_entity",typeEntity);
                context.startActivity(mIntent);

            }
        });
        holder.mTxtTypeName.setText(getItems().get(position).getChannel());
        ThemeAttrUtils.setTextThemeColor(context,holder.mTxtTypeName,R.attr.b3);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new  ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cover_type, parent, false));
    }

    static class ViewHolder extends ButterKnifeHolder {
        @BindView(R.id.txt_typeName)
        TextView mTxtTypeName;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Stores the given reference itself, so later changes made by the caller show up after the
     * next refresh.
     */
    public void setItems(List<NewsListItemEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
