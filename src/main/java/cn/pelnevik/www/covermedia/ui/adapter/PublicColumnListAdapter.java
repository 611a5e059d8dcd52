/*
 * Shows a list of column entries using two row kinds. An entry whose type is -10031 gets a fixed
 * closing row from its own layout and binds no data. Every other entry gets a row with an image,
 * name, description and a red-dot marker. getItemType maps each entry to 0 or 1,
 * onCreateItemViewHolder inflates the matching layout, and onBindItemViewHolder passes the
 * position to the holder's bind. The non-static inner holders read the entry straight from the
 * adapter's data list.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class PublicColumnListAdapter extends BaseSuperRecyclerViewAdapter<NewsListItemEntity> {

    public PublicColumnListAdapter(SuperRecyclerView mSuperRecyclerView) {
        super(mSuperRecyclerView);
    }

    @Override
    public int getItemType(int position) {
        NewsListItemEntity entity =  getDataList().get(position);
        // -10031 marks the last entry of the column list
        if (entity.getType() == -10031) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindItemViewHolder(ButterKnifeHolder holder, int position) {
        // Both holders built in onCreateItemViewHolder extend PublicColumnBaseHolder, so the cast
        // holds for them and bind dispatches to the right override.
        PublicColumnBaseHolder columnHolder = (PublicColumnBaseHolder)holder;
        columnHolder.bind(position);
    }

    @Override
    public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // 0 is the value getItemType returns for the -10031 entry; any other value falls through
        // to the normal column row.
        if (viewType == 0) {
            return new PublicColumnLastHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_public_column_last,parent,false));
        }
        return new PublicColumnViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_public_column,parent,false));
    }

    class PublicColumnBaseHolder extends ButterKnifeHolder {

        PublicColumnBaseHolder(View view) {
            super(view);
        }

        /**
         * The default does nothing, so the closing row keeps its layout exactly as inflated.
         */
        void bind(int i) {

        }
    }

    class PublicColumnViewHolder extends PublicColumnBaseHolder {
        @BindView(R.id.iv_column_image)
        ImageView columnImageView;
        @BindView(R.id.tv_column_name)
        TextView columnNameView;
        @BindView(R.id.tv_column_desc)
        TextView columnDescView;
        @BindView(R.id.iv_red_point)
        ImageView redImageView;

        PublicColumnViewHolder(View view) {
            super(view);
        }

        @Override
        void bind(int i) {
            // i is the position from onBindItemViewHolder, used as an index into the enclosing
            // adapter's list.
            NewsListItemEntity entity =  getDataList().get(i);
            ImageLoader.getInstance().loadNoTransition(getContext(),entity.getHead_img(),columnImageView,R.mipmap.rmt_icon_default_img_circle,
                    R.mipmap.rmt_icon_default_img_circle);
            columnNameView.setText(entity.getSubject_name());
            columnDescView.setText(entity.getSubject_desc());
            // The else branch matters because rows are recycled: a row that once showed the dot
            // must hide it again. GONE also frees the dot's space.
            redImageView.setVisibility(entity.isHas_red() ? View.VISIBLE : View.GONE);
        }
    }

    class PublicColumnLastHolder extends PublicColumnBaseHolder {

        PublicColumnLastHolder(View view) {
            super(view);
        }
    }
}
