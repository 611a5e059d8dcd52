/*
 * Lists ranking entries in a load-more RecyclerView with a single row type. Each row shows a rank,
 * name, count and image from a BandEntity, and ranks 1 to 3 swap the plain rank number for a rank
 * icon. The inflater is taken once from the list view's context and reused for every row.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.lib.views.recyclerView.LoadMoreAdapter;
import cn.pelnevik.www.covermedia.data.entity.BandEntity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

import com.aheading.news.langzhong.R;

public class BandAdapter extends LoadMoreAdapter<BandEntity> {
    private LayoutInflater inflater;

    public BandAdapter(SuperRecyclerView superRecyclerView) {
        super(superRecyclerView);
        // Taking the inflater from the list's context once avoids a lookup for each new row.
        inflater = LayoutInflater.from(superRecyclerView.getContext());
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every data position has the same type, so every data row is built as a BandHolder.
        return 0;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BandHolder) holder).bind(getItems().get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_band_layout, parent, false);
        return new BandHolder(inflate);
    }


    class BandHolder extends ButterKnifeHolder {

        @BindView(R.id.band_rank)
        TextView band_rank;
        @BindView(R.id.icon_rank_top_3)
        ImageView icon_rank_top_3;
        @BindView(R.id.band_name)
        TextView band_name;
        @BindView(R.id.band_count)
        TextView band_count;
        @BindView(R.id.band_img)
        ImageView band_img;

        public BandHolder(View itemView) {
            super(itemView);
        }

        public void bind(BandEntity bandEntity) {

            // The icon is set for every rank, even when it is hidden next; rank 7, for example,
            // gets the rank 3 image but shows its number instead.
            icon_rank_top_3.setImageResource(rankIconRes(bandEntity.rank));
            band_rank.setText(String.valueOf(bandEntity.rank));

            // INVISIBLE rather than GONE keeps the hidden view's space, so the row keeps the same
            // spacing whether it shows the icon or the number.
            if (bandEntity.rank == 1 || bandEntity.rank == 2 || bandEntity.rank == 3) {
                icon_rank_top_3.setVisibility(View.VISIBLE);
                band_rank.setVisibility(View.INVISIBLE);
            } else {
                icon_rank_top_3.setVisibility(View.INVISIBLE);
                band_rank.setVisibility(View.VISIBLE);
            }
            band_name.setText(bandEntity.name);
            band_count.setText(String.valueOf(bandEntity.news_count));
            ImageLoader.getInstance().loadNoTransition(itemView.getContext(), bandEntity.img_url, band_img, 0, 0);
        }

        /**
         * Ranks other than 1 and 2 all map to the rank 3 image, including values above 3 or below
         * 1.
         */
        private int rankIconRes(int rank) {
            switch (rank) {
                case 1:
                    return R.mipmap.rmt_ic_rank_1;
                case 2:
                    return R.mipmap.rmt_ic_rank_2;
                default:
                    return R.mipmap.rmt_ic_rank_3;
            }
        }
    }
}
