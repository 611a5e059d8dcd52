/*
 * Backs a ViewPager of full-screen previews, one page per media item. Each page inflates a layout
 * with a zoomable XPhotoView and a play button, then loads a drawable asynchronously: the audio
 * icon for audio, otherwise the item's uri. A GIF is set on the view as an animated drawable, and
 * any other result is handed to the photo view as a bitmap. Returning POSITION_NONE makes every
 * page rebuild after setItems.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.pelnevik.lib.common.ui.view.xphotoview.XPhotoView;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.mediapick.DrawableResources;
import cn.pelnevik.lib.mediapick.LayoutIds;
import cn.pelnevik.lib.mediapick.ResourceIds;
import cn.pelnevik.lib.mediapick.model.MediaItem;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class MediaPreviewAdapter extends PagerAdapter {
    private List<MediaItem> items = new ArrayList<>();
    private OnPreviewClickListener listener;


    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public View instantiateItem(final ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(LayoutIds.list_item_media_preview_layout, container, false);
        final XPhotoView photoView = (XPhotoView) itemView.findViewById(ResourceIds.prePhotoView);
        final MediaItem item = items.get(position);
        ImageView play = itemView.findViewById(ResourceIds.pre_video_play);
        // The play button is shown for every item whose isImage() is false. Its click reports the
        // item to the listener.
        play.setVisibility(item.isImage() ? View.GONE : View.VISIBLE);
        // The page starts with no bitmap until the asynchronous load delivers one.
        photoView.setImage((Bitmap) null);
        Object data = item.isAudio() ? DrawableResources.ic_media_audio_icon : item.getUri();
        ImageLoader.getInstance().loadDrawable(container.getContext(), data, new DrawableImageViewTarget(photoView) {
                    @Override
                    protected void setResource(Drawable resource) {
                        if(resource!=null){
                            try {
                                if (resource instanceof GifDrawable) {
                                    GifDrawable gifDrawable = (GifDrawable) resource;
                                    // With Glide's GifDrawable, a loop count of 0 uses the loop
                                    // count stored in the GIF file.
                                    gifDrawable.setLoopCount(0);
                                    getView().setImageDrawable(gifDrawable);
                                } else {
                                    // Any drawable that is neither a GifDrawable nor a
                                    // BitmapDrawable fails this cast and lands in the catch, which
                                    // leaves the page blank.
                                    BitmapDrawable bitmapDrawable = ((BitmapDrawable) resource);
                                    photoView.setImage(bitmapDrawable.getBitmap());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        play.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
        // The page view itself is the key object returned to the pager. isViewFromObject and
        // destroyItem rely on it being the same instance.
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page is still valid, so
        // notifyDataSetChanged destroys and recreates all pages.
        return POSITION_NONE;
    }

    /**
     * Unlike the grid adapters, null is stored as given, and getCount would then throw.
     */
    public void setItems(List<MediaItem> data) {
        items = data;
        notifyDataSetChanged();
    }

    public void setListener(OnPreviewClickListener listener) {
        this.listener = listener;
    }

    public interface OnPreviewClickListener {
        void onItemClick(MediaItem item);
    }
}
