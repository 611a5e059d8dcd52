/*
 * Shows a news-list item holding one row of service shortcuts in a five-column grid. The
 * constructor sizes the row and installs an inline adapter and a click handler. showServices then
 * supplies the data, trimming long lists to four services plus a "more" entry. Entries of type 7
 * are drawn and handled as that more entry, which opens the full service list for the channel.
 * Other types open a column, a web container or a news item.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsItemNavigator;
import cn.pelnevik.www.covermedia.ui.activity.ColumnActivity;
import cn.pelnevik.www.covermedia.ui.activity.MoreServiceListActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.ui.adapter.BindableSuperRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceListHolder extends NewsListHolder {
    private BindableSuperRecyclerAdapter<NewsListItemEntity,SparseViewHolder> adapter;
    public SuperRecyclerView recyclerList;

    public ServiceListHolder(final View itemView, final NewsListRecyclerAdapter adapter) {
        super(itemView, adapter);
        recyclerList =  (SuperRecyclerView) itemView.findViewById(R.id.advise_item_img_list);
        float dp =  itemView.getContext().getResources().getDisplayMetrics().density;
        // Converts 70dp to pixels with rounding; at density 3.0 this is (int)(210 + 0.5) = 210.
        int height = (int) (70 * dp + 0.5f);
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) recyclerList.getLayoutParams();
        p.height = height;
        recyclerList.setLayoutParams(p);
        // showServices never passes more than five items, so five columns keep them on one row.
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(),5);
        recyclerList.getRecyclerView().setLayoutManager(manager);
        this.adapter = new BindableSuperRecyclerAdapter<NewsListItemEntity, SparseViewHolder>(recyclerList) {
            @Override
            public ButterKnifeHolder createItemViewHolder(ViewGroup parent, int viewType) {

                View itemView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_list_server_child,
                        parent, false);
                return new SparseViewHolder(itemView);
            }

            @Override
            public void bindHolder(SparseViewHolder holder, final NewsListItemEntity entity, int i) {
                ImageView imageView = (ImageView) holder.getView(R.id.server_img);
                TextView textView = (TextView) holder.getView(R.id.server_name_tv);
                imageView.setPadding(0, 0, 0, 0);
                // type 7 is the "more" entry
                if (entity.getType() == 7) {
                    imageView.setImageResource(R.mipmap.server_more_icon );
                    textView.setText(R.string.cover_type_more);
                } else {
                    // Regular services show their name and load background_url into the icon.
                    textView.setText(entity.getName());
                    ImageLoader.getInstance().loadNoTransition(getContext(), entity.getBackground_url(), imageView, R.mipmap.rmt_icon_default_img_1_1, R.mipmap.rmt_icon_default_img_1_1);
                }
            }
        };
        recyclerList.setLoadMore(false);
        recyclerList.setOnSuperRecyclerItemClickInterface(new SuperRecyclerView.OnItemClickInterface() {
            @Override
            public void onItemClick(View view, int position) {
                final NewsListItemEntity entity = ServiceListHolder.this.adapter.getData().get(position);
                if (entity.getType()==7) {
                    // Here adapter is the constructor's NewsListRecyclerAdapter parameter, which
                    // shadows the field, so the more list opens for that adapter's channel.
                    MoreServiceListActivity.start(itemView.getContext(), adapter.getChannel());
                } else {
                    // Type 1 opens ColumnActivity with the whole entity under "bundle_news_item";
                    // types 2 and 5 open NewActiveContainerActivity with the column URL under
                    // "URL"; any other type goes to NewsItemNavigator.
                    switch (entity.getType()) {
                        case  1:
                            Intent intent = new Intent(itemView.getContext(), ColumnActivity.class);
                            intent.putExtra("bundle_news_item", entity);
                            itemView.getContext().startActivity(intent);
                            break;
                        case  2:
                        case 5:
                            intent = new Intent(itemView.getContext(),
                                    NewActiveContainerActivity.class);
                            intent.putExtra("URL", entity.getColumn_url());
                            itemView.getContext().startActivity(intent);
                            break;
                        default:
                            NewsItemNavigator.openNewsItem(itemView.getContext(), entity);
                            break;
                    }

                }
            }
        });
        recyclerList.setAdapter(this.adapter);
    }

    public void showServices(List<NewsListItemEntity> entityList) {
        // entityList must not be null; a list of five or fewer entries is shown whole.
        if(entityList.size()>5){
            int entityListSize = entityList.size();

            // the first four services, then the "more" entry
            List<NewsListItemEntity> shownServices = new ArrayList<>();
            // Indexes 0 to 3 exist because this branch needs more than five entries.
            for(int i = 0;i < 4;i++){
                shownServices.add(entityList.get(i));
            }
            // The last entry is reused as the more tile when its type is 7; for 8 entries whose
            // last one has type 7, the row shows entries 0 to 3 and then entry 7.
            NewsListItemEntity moreEntry = entityList.get(entityListSize -1);
            if(moreEntry!=null&&moreEntry.getType()==7){
                shownServices.add(moreEntry);
            }else{
                // Otherwise a new entry is built with own type 7 and the "more" label as its name,
                // so the row still has five items.
                moreEntry = new NewsListItemEntity();
                moreEntry.setOwnType(7);
                moreEntry.setName(itemView.getContext().getString(R.string.cover_type_more));
                shownServices.add(moreEntry);
            }
            adapter.setData(shownServices);
        }else{
            adapter.setData(entityList);
        }
    }

}
