/*
 * Lists TV and radio channel entities as rows with a blurred, rounded cover, a title, a share
 * button and a divider, all of one view type. Row clicks and share taps are passed on as entities
 * to an optional OnItemActionListener set through setListener. With no listener set, both kinds of
 * tap do nothing.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.live.TvRadioItemEntity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;

import com.aheading.news.langzhong.R;

public class LiveTvRadioAdapter extends BaseSuperRecyclerViewAdapter<TvRadioItemEntity> {

    /**
     * May be null. Each use checks it, and it is read at tap time, so a listener set after binding
     * still gets taps.
     */
    private OnItemActionListener listener;

    public LiveTvRadioAdapter(SuperRecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemType(int i) {
        return 0;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (listener != null && isValidPosition(position)) {
            listener.onItemClick(getDataList().get(position));
        }
    }

    @Override
    public void onBindItemHolder(ButterKnifeHolder holder, int i) {
        if (holder instanceof ViewHolder) {
            bindItem((ViewHolder) holder, i);
        }
    }

    private void bindItem(ViewHolder holder, int position) {
        final TvRadioItemEntity item = getDataList().get(position);
        // The corner radius is 2 dp in pixels, and the 4:3 default drawable is passed for both
        // fallback images.
        ImageLoader.getInstance().loadBlurredWithRadius(getContext(), item.getImgUrl(), holder.cover, R.mipmap.rmt_icon_default_img_4_3, R.mipmap.rmt_icon_default_img_4_3, (int) DisplayUtils.dpToPxByApp(2));
        holder.title.setText(item.getTitle());

        // A new listener is set on each bind, so a recycled holder shares the entity of its
        // current row.
        holder.share.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShare(item);
            }
        });

        // Only the last row hides its divider; with 3 items, positions 0 and 1 show it and
        // position 2 does not.
        boolean isShowDivide = (position != getDataList().size() - 1);
        holder.divide.setVisibility(isShowDivide ? View.VISIBLE : View.GONE);
    }

    @Override
    public ButterKnifeHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_live_tv_radio_channel, viewGroup, false));
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends ButterKnifeHolder {
        @BindView(R.id.iv_live_cover)
        ImageView cover;

        @BindView(R.id.tv_live_title)
        TextView title;

        @BindView(R.id.iv_live_share)
        ImageView share;

        @BindView(R.id.view_live_divide)
        View divide;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemActionListener {
        void onShare(TvRadioItemEntity entity);

        void onItemClick(TvRadioItemEntity entity);
    }
}
