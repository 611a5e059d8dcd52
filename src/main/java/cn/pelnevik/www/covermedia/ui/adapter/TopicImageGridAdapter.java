/*
 * Fills a grid with topic images from a list that may be null, which counts as empty. Each cell
 * loads its picture through ImageLoader, shows a tag icon for GIFs, and reports clicks by position
 * to an optional OnImageClickListener. Cells are reused but keep no holder, so their views are
 * found again on every bind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.imageview.GridImageView;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.util.List;

public class TopicImageGridAdapter extends BaseAdapter {

    /**
     * Kept by reference from the constructor, so changes to the caller's list show after
     * notifyDataSetChanged.
     */
    private List<TopicImage> images;
    private Context context;
    private OnImageClickListener listener;

    public interface OnImageClickListener{
        void onImageClick(int position);
    }

    public TopicImageGridAdapter(Context context , List<TopicImage> images){
        this.images = images;
        this.context = context;
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return (images != null ? images.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        return (images != null ? images.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_gridview_dynamic, parent, false);
            // Only newly inflated cells get MATCH_PARENT layout params so they fill their grid
            // slot; recycled cells already have them.
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT);
            convertView.setLayoutParams(param);
        }
        GridImageView imageView = convertView.findViewById(R.id.iv_image);
        ImageView tagView = convertView.findViewById(R.id.iv_tag);
        // Scale type and background are reset on each bind, since the cell may be recycled.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g5));
        // Replaced on each bind so the captured position is the cell's current one; with no
        // listener set, clicks do nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onImageClick(position);
                }
            }
        });
        // Only a non-null image with a non-empty URL is loaded.
        if(images != null && images.get(position) != null && !TextUtils.isEmpty(images.get(position).getPic_url())){
            ImageLoader.getInstance().loadBitmap(context, images.get(position).getPic_url(), imageView);
        }
        // The tag is shown only when getIs_gif() is 1, and any other value hides it. Both branches
        // set visibility because a reused cell may still show the tag.
        if(images != null && images.get(position) != null && images.get(position).getIs_gif() == 1){
            tagView.setVisibility(View.VISIBLE);
            tagView.setImageResource(R.mipmap.dynamic_item_view_grid_tag);
        }else{
            tagView.setVisibility(View.GONE);
        }
        return convertView;
    }


}
