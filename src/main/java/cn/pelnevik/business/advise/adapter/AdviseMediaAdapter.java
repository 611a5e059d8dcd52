/*
 * Fills a grid of media thumbnails for one advise item, loading each image blurred at a square
 * size taken from the AdviseService config. A video shows its cover plus play and format icons. In
 * limited mode at most three cells appear, and the last one carries a count of the hidden items in
 * place of the play icon.
 */
package cn.pelnevik.business.advise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.imageview.GridImageView;
import cn.pelnevik.lib.views.imageview.RoundImageView;

import app.pipe.PipeRegistry;
import app.resources.drawable.AdviseLayouts;
import app.resources.drawable.AdviseService;
import app.resources.drawable.DrawableIdsExtra;
import app.resources.drawable.StringRes;
import app.resources.drawable.ViewIds;

import java.util.List;

public class AdviseMediaAdapter extends BaseAdapter {

    private Context context;
    private List<NewsAdviseInfoEntity.UrlInfo> items;
    /**
     * When true, the grid is capped at three cells and the "remaining" overlay is enabled.
     */
    private boolean limited;

    public AdviseMediaAdapter(Context context, List<NewsAdviseInfoEntity.UrlInfo> items, boolean limited) {
        this.context = context;
        this.items = items;
        this.limited = limited;
    }

    @Override
    public int getCount() {
        // When limited, at most three items are shown
        return limited ? Math.min(3, items.size()) : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Attaching is left to the list (false); the params are then replaced so the cell
            // fills its grid slot in both directions.
            convertView = LayoutInflater.from(context).inflate(AdviseLayouts.advise_item_media_layout, parent, false);
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.MATCH_PARENT));
        }
        // A new holder is built on each call, so findViewById runs again even for a recycled view.
        holder = new ViewHolder(convertView);
        NewsAdviseInfoEntity.UrlInfo entity = items.get(position);
        int size = PipeRegistry.getPipe(AdviseService.class).getConfig().mediaImageSize;
        if (entity.isVideo()){
            // A video with an empty cover falls back to its own URL as the thumbnail.
            ImageLoader.getInstance().loadBlurredSized(context,TextUtils.isEmpty(entity.getCover())?entity.getUrl():entity.getCover(),holder.listImage,size,size);
        } else {
            ImageLoader.getInstance().loadBlurredSized(context,entity.getUrl(),holder.listImage,size,size);
        }
        int count = getCount();
        // The last visible item shows how many items are hidden
        if ((limited && position == count - 1 && items.size() > 3)) {
            holder.mediaFormat.setVisibility(View.VISIBLE);
            holder.mediaNumber.setVisibility(View.VISIBLE);
            // The overlay cell hides the play icon even when that item is a video, so the count is
            // not covered.
            holder.mediaPlay.setVisibility(View.GONE);
            ImageLoader.getInstance().loadBlurredSized(context, DrawableIdsExtra.advise_ic_multi_floating,holder.mediaFormat,0,0);
            holder.mediaNumber.setText(String.format(context.getResources().getString(StringRes.advise_media_remain), items.size() - 3));
        } else {
            // Recycled views may still show an overlay from an earlier position, so both overlay
            // views are reset first.
            holder.mediaFormat.setVisibility(View.GONE);
            holder.mediaNumber.setVisibility(View.GONE);
            // A video cell shows both the format icon and the play icon; other cells show neither.
            if(entity.isVideo()) {
                ImageLoader.getInstance().loadBlurredSized(context, DrawableIdsExtra.advise_ic_multi_floating,holder.mediaFormat,0,0);
                holder.mediaPlay.setVisibility(View.VISIBLE);
                holder.mediaFormat.setVisibility(View.VISIBLE);
            } else {
                holder.mediaPlay.setVisibility(View.GONE);
                holder.mediaFormat.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * mediaFormat and mediaPlay are cast to GridImageView but stored as ImageView; only ImageView
     * methods are used on them here.
     */
    private class ViewHolder {
        RoundImageView listImage;
        ImageView mediaFormat;
        ImageView mediaPlay;
        TextView mediaNumber;

        ViewHolder(View itemView) {
            listImage = (RoundImageView) itemView.findViewById(ViewIds.iv_image);
            mediaFormat = (GridImageView) itemView.findViewById(ViewIds.iv_floating);
            mediaPlay = (GridImageView) itemView.findViewById(ViewIds.iv_play);
            mediaNumber = (TextView) itemView.findViewById(ViewIds.tv_count);
        }
    }
}
