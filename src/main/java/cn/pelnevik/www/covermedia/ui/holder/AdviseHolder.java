/*
 * Shows a news-list item holding a horizontal strip of up to ten recommended accounts, followed by
 * a "more" tile. The constructor sizes the strip and wires an AccountAdapter and a click handler
 * once. bindView then rebuilds the adapter's data from the entity's recommends on each bind.
 * Tapping the more tile opens CoverSetActivity, tapping an account opens its user center, and
 * follow taps are handled inside the adapter's rows.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.decoration.TrailingPaddingDecoration;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.ui.activity.CoverSetActivity;
import cn.pelnevik.www.covermedia.ui.adapter.BindableSuperRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class AdviseHolder extends NewsListHolder {
    private BindableSuperRecyclerAdapter<NewsListItemEntity,SparseViewHolder> adapter;
    public SuperRecyclerView recyclerList;

    public AdviseHolder(View itemView, NewsListRecyclerAdapter adapter, NewsListRecyclerAdapter.SharpToggleListener toggleListener) {
        super(itemView, adapter);
        recyclerList =  (SuperRecyclerView) itemView.findViewById(R.id.advise_item_img_list);
        // Converts 115dp to pixels with rounding; at density 2.0 this is (int)(230 + 0.5) = 230.
        float dp =  itemView.getContext().getResources().getDisplayMetrics().density;
        int height = (int) (115 * dp + 0.5f);
        // The cast succeeds only if the strip's layout params are RecyclerView.LayoutParams;
        // otherwise it throws ClassCastException.
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) recyclerList.getLayoutParams();
        p.height = height;
        recyclerList.setLayoutParams(p);
        recyclerList.getRecyclerView().setScrollBarSize(0);

        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false);
        GridLayoutManager gridManager = new GridLayoutManager(itemView.getContext(),10);
        recyclerList.getRecyclerView().setLayoutManager(manager);
        recyclerList.getRecyclerView().addItemDecoration(new TrailingPaddingDecoration(itemView.getContext()));
        this.adapter = new AccountAdapter(this,recyclerList, itemView, toggleListener);
        // The strip shows only the list bindView builds, so paging is turned off.
        recyclerList.setLoadMore(false);
        recyclerList.setOnSuperRecyclerItemClickInterface(new SuperRecyclerView.OnItemClickInterface() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the list bindView last passed to setData, so the more tile
                // is always the last position.
                NewsListItemEntity entity = AdviseHolder.this.adapter.getData().get(position);
                // own type -10000 marks the trailing "more" entry
                if (entity.getOwnType()==-10000) {
                    Intent intent = new Intent(itemView.getContext(), CoverSetActivity.class);
                    itemView.getContext().startActivity(intent);
                } else {
                    FollowActions.openUserCenter(itemView.getContext(), 0L, entity.getAccount_id());
                }
            }
        });
        recyclerList.setAdapter(this.adapter);
    }

    @Override
    public void bindView(Context context, NewsListItemEntity entity, int position) {
        // getRecommends() must not be null; an empty list hides the strip instead of showing a
        // lone more tile.
        if(entity.getRecommends().size()>0){
            recyclerList.setVisibility(View.VISIBLE);


            NewsListItemEntity moreEntry = new NewsListItemEntity();
            moreEntry.setOwnType(-10000);

            List<NewsListItemEntity> entityList = new ArrayList<>();

            // Caps the accounts at ten: 14 recommends give ten accounts plus the more tile, while
            // 3 give four items.
            int recommendNum = entity.getRecommends().size();
            if (recommendNum >= 10) {
                recommendNum = 10;
            }

            List<NewsListItemEntity> tempList = entity.getRecommends();

            // Copies into a new list, so appending the more tile leaves the entity's own
            // recommends unchanged.
            entityList.addAll(tempList.subList(0, recommendNum));
            entityList.add(moreEntry);
            adapter.setData(entityList);
        }else{
            recyclerList.setVisibility(View.GONE);
        }
    }


}
