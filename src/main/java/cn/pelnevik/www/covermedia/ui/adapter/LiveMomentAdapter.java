/*
 * Shows TvRadioItemEntity items in a SuperRecyclerView as cards with a 16:9 cover and a title, all
 * of one view type. onCreateItemHolder inflates a MomentViewHolder, onBindItemHolder hands it the
 * row's entity plus a top margin, and a click opens NewVideoActivity with the clicked entity. Only
 * the first row gets a nonzero margin, which leaves a gap above the list.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.common.utils.ScreenUtils2;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.live.TvRadioItemEntity;
import cn.pelnevik.www.covermedia.ui.activity.NewVideoActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;

import com.aheading.news.langzhong.R;

public class LiveMomentAdapter extends BaseSuperRecyclerViewAdapter<TvRadioItemEntity> {

    /**
     * 15 dp converted to pixels once, when the adapter is built; used only as row 0's top margin.
     */
    private int firstItemTopMargin = (int)DisplayUtils.dpToPxByApp(15);

    public LiveMomentAdapter(SuperRecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemType(int i) {
        // Every row uses the same layout, so a single type is enough.
        return 0;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks at positions that isValidPosition rejects are dropped before get(position) is
        // reached.
        if (!isValidPosition(position)) {
            return;
        }
        TvRadioItemEntity newsListItemEntity = getDataList().get(position);
        NewVideoActivity.startWithEntity(view.getContext(), 1, newsListItemEntity);
    }

    @Override
    public void onBindItemHolder(ButterKnifeHolder holder, int i) {
        if (holder instanceof MomentViewHolder) {
            // Row 0 gets firstItemTopMargin and every other row gets 0, which also resets a holder
            // recycled from row 0.
            int topmargin = (i==0)?firstItemTopMargin:0;
            ((MomentViewHolder) holder).bindData(holder.itemView.getContext(), getDataList().get(i),topmargin);
        }
    }

    @Override
    public ButterKnifeHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new MomentViewHolder(inflater.inflate(R.layout.item_live_list_moment, viewGroup, false));
    }

    public static class MomentViewHolder extends ButterKnifeHolder {

        @BindView(R.id.iv_live_cover)
        ImageView cover;

        @BindView(R.id.tv_live_title)
        TextView title;

        @BindView(R.id.fl_live_root)
        FrameLayout root;

        private int coverHeight;

        /**
         * Works out the cover height once per holder rather than per bind; for example a 1080 px
         * screen with 24 dp = 72 px at 3x density gives (1080 - 72) / 16 * 9 = 567 px.
         */
        public MomentViewHolder(View itemView) {
            super(itemView);
            // 16:9 cover height from the screen width minus the side margins
            coverHeight = (int) ((ScreenUtils2.getScreenWidth(itemView.getContext()) - DisplayUtils.dpToPxByApp(24))/16f*9f);
        }

        /**
         * Applies the precomputed cover height, loads the image with the 16:9 default drawable
         * passed for both fallback images, sets the title, then sets the root's top margin.
         */
        public void bindData(Context context, TvRadioItemEntity data, int topMargin) {

            ViewGroup.LayoutParams coverLayoutParams = cover.getLayoutParams();
            // The height is written on every bind, so the layout's own cover height is always
            // replaced by the screen-based value.
            coverLayoutParams.height = coverHeight;
            cover.setLayoutParams(coverLayoutParams);

            ImageLoader.getInstance().loadSized(context, data.getImgUrl(), cover, R.mipmap.rmt_icon_default_img_16_9, R.mipmap.rmt_icon_default_img_16_9);
            title.setText(data.getTitle());
            // root must be the row's top-level view so that its params are
            // RecyclerView.LayoutParams; otherwise this cast throws.
            RecyclerView.LayoutParams rootLayoutParams = (RecyclerView.LayoutParams) root.getLayoutParams();
            rootLayoutParams.topMargin = topMargin;
            root.setLayoutParams(rootLayoutParams);
        }
    }
}
