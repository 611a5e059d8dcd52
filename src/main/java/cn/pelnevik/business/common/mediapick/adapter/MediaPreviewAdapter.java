/*
 * Pages through a list of MediaInfoEntity in a ViewPager, with one zoomable preview per item.
 * instantiateItem inflates a page, loads the item's path into the XPhotoView through ImageLoader,
 * and shows a play button on videos that opens VideoPlayAppActivity. It then adds the page to the
 * container, and destroyItem removes it again. The page View itself serves as the key object, so
 * isViewFromObject compares by identity. setItems replaces the whole list and asks the pager to
 * refresh.
 */
package cn.pelnevik.business.common.mediapick.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;
import cn.pelnevik.business.common.mediapick.ui.VideoPlayAppActivity;
import cn.pelnevik.lib.common.ui.view.xphotoview.XPhotoView;
import cn.pelnevik.lib.imageloader.ImageLoader;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import app.res2.ViewIds;
import app.res2.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class MediaPreviewAdapter extends PagerAdapter {
    protected List<MediaInfoEntity> items = new ArrayList<>();
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int i) {
        final Context context = container.getContext();
        View itemView = LayoutInflater.from(context).inflate(LayoutRes.com_list_item_media_preview_layout_app,container,false);
        final XPhotoView photoView = (XPhotoView) itemView.findViewById(ViewIds.prePhotoView);
        final MediaInfoEntity info = items.get(i);
        final ImageView playView = (ImageView) itemView.findViewById(ViewIds.pre_video_play);
        playView.setVisibility(info.isVideo()?View.VISIBLE:View.GONE);
        // The custom target overrides setResource so the loaded result goes through XPhotoView's
        // own API. A GifDrawable is set as a drawable, and any other result is unwrapped to its
        // bitmap for setImage. A null drawable leaves the view as it was.
        ImageLoader.getInstance().loadWithDefaultOptions(container.getContext(), info.getPath(), new DrawableImageViewTarget(photoView) {
            @Override
            protected void setResource(Drawable drawable) {
                try {
                    if (drawable != null) {
                        if (drawable instanceof GifDrawable) {
                            final GifDrawable gifDrawable = (GifDrawable) drawable;
                            gifDrawable.setLoopCount(0);
                            photoView.setImageDrawable(gifDrawable);
                        } else {
                            // A drawable that is neither a GifDrawable nor a BitmapDrawable makes
                            // this cast throw. The catch below only prints the stack trace, so the
                            // page stays without an image instead of the exception propagating.
                            final BitmapDrawable bit = (BitmapDrawable) drawable;
                            photoView.setImage(bit.getBitmap());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is already hidden for non-videos, and this check repeats the
                // condition before starting playback.
                if(info.isVideo()){
                    VideoPlayAppActivity.start(context,info.getPath());
                }
            }
        });

        // PagerAdapter expects instantiateItem to add its page to the container itself, and
        // destroyItem undoes this with removeView.
        container.addView(itemView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        return itemView;
    }

    public void setItems(List<MediaInfoEntity> items){
        // The caller's list is stored by reference, not copied, so later changes to it alter what
        // getCount and instantiateItem read. A null list makes getCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
