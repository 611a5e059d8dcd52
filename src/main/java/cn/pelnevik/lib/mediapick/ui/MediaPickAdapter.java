/*
 * Shows media items in a grid followed by one footer cell with the item count. Each media cell
 * loads a thumbnail and shows its selection number from the shared MediaPickConfig singleton.
 * Tapping a cell's check view removes the item from the selection, or adds it if every config rule
 * passes; the rows are then refreshed and the listener is told. Tapping the image opens
 * PreviewActivity at that position. Video thumbnails load through an Observable whose Disposable
 * is kept on the holder and in a shared composite, and it is disposed when that holder's view
 * detaches.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.mediapick.DrawableResources;
import cn.pelnevik.lib.mediapick.LayoutIds;
import cn.pelnevik.lib.mediapick.MediaPickConfig;
import cn.pelnevik.lib.mediapick.MediaStrings;
import cn.pelnevik.lib.mediapick.model.MediaItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;

import app.core.base.view.holder.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class MediaPickAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<MediaItem> items = new ArrayList<>();
    protected Context context;
    protected OnSelectionChangedListener selectionListener;
    /**
     * Created on the first video subscription in onSubscribe, so it stays null until a video cell
     * has been bound.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;

    public MediaPickAdapter(Context context) {
        this.context = context;
    }

    /**
     * True for every position except the last one, which is the footer.
     */
    public boolean isMediaItem(int position) {
        return getItemViewType(position) == 1;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(final BaseViewHolder viewHolder, final int i) {
        // view type 1: media item, 2: total size footer
        if (getItemViewType(i) == 1) {
            final MediaHolder holder = (MediaHolder) viewHolder;
            final MediaItem item = items.get(i);
            // Audio items show a fixed drawable instead of loading any content.
            if (item.isAudio()) {
                ImageLoader.getInstance().loadBitmapFromView(holder.media_item_img, Integer.valueOf(DrawableResources.ic_media_audio_icon), holder.media_item_img, false);
            } else if (item.isVideo()) {
                // The video frame is loaded inside Observable.create so that the load gets a
                // Disposable tied to the holder. Subscribing and observing both happen on the main
                // thread, where Glide.with(view) and into() are called.
                Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Bitmap> emitter) {
                        // Integer.MIN_VALUE keeps the original size
                        RequestOptions requestOptions = ImageLoader.getInstance().createOptions(item.getPath())
                                .override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                        Glide.with(holder.media_item_img)
                                .asBitmap()
                                .load(item.getPath())
                                .apply(requestOptions)
                                .addListener(new RequestListener<Bitmap>() {
                                    // Returning true marks the failure as handled, so Glide does
                                    // not forward it to the target. The cell keeps whatever it
                                    // showed before.
                                    @Override
                                    public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return true;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        if (bitmap == null){
                                            return true;
                                        }
                                        // The emitter only ever receives onNext and is never
                                        // completed. The subscription therefore stays open until
                                        // it is disposed on detach.
                                        emitter.onNext(bitmap);
                                        return true;
                                    }
                                })
                                .into(new BitmapImageViewTarget(holder.media_item_img) {
                                    // The target draws nothing itself. The bitmap reaches the
                                    // ImageView only through the observer's onNext.
                                    @Override
                                    protected void setResource(Bitmap bitmap) {

                                    }
                                });

                    }
                }).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Bitmap>() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                // The holder keeps its own disposable so onViewDetachedFromWindow can act on it when the
                                // holder is given back. Storing it here, after disposables exists,
                                // means disposables is never null for a holder that has one.
                                if (disposables == null) {
                                    disposables = new io.reactivex.disposables.CompositeDisposable(d);
                                } else {
                                    disposables.add(d);
                                }
                                holder.disposable = d;
                            }

                            @Override
                            public void onNext(Bitmap bitmap) {
                                holder.media_item_img.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            } else {
                ImageLoader.getInstance().loadBitmapFromView(holder.media_item_img, item.getUri(), holder.media_item_img, false);
            }
            // The number shown comes from indexOfSelected when the item is selected. Otherwise it
            // comes from indexOfPath when that returns 1 or more. If neither applies,
            // Integer.MAX_VALUE is passed.
            if (MediaPickConfig.getInstance().isSelected(item)) {
                holder.checkView.setCheckedNum(MediaPickConfig.getInstance().indexOfSelected(item));
            } else {
                if (MediaPickConfig.getInstance().indexOfPath(item) >= 1) {
                    int count = MediaPickConfig.getInstance().indexOfPath(item);
                    holder.checkView.setCheckedNum(count);
                } else {
                    holder.checkView.setCheckedNum(Integer.MAX_VALUE);
                }
            }
            if (item.isGIF()) {
                holder.media_item_gif.setVisibility(View.VISIBLE);
            } else {
                holder.media_item_gif.setVisibility(View.GONE);
            }
            if (item.isVideo()) {
                holder.media_item_duration_layout.setVisibility(View.VISIBLE);
                // The duration is divided by 1000 before formatting, so 83500 becomes 83 seconds
                // and shows as "01:23".
                holder.media_item_duration.setText(DateUtils.formatElapsedTime(item.getDuration() / 1000));
            } else {
                holder.media_item_duration_layout.setVisibility(View.GONE);
            }
            // Each check may return early with a toast. An early return skips both the row refresh
            // and the listener call.
            holder.checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MediaPickConfig.getInstance().isSelected(item)) {
                        MediaPickConfig.getInstance().removeSelected(item);
                    } else {
                        // media types: 1 image, 2 audio, 3 video
                        if (MediaPickConfig.getInstance().isPreview()
                                && MediaPickConfig.getInstance().getSelectedCount() > 0) {
                            // In preview mode with a non-empty selection, an item whose type
                            // differs from the last selected type is rejected.
                            if (MediaPickConfig.getInstance().getLastSelectedType() != item.getMediaType()) {
                                DialogUtils.showToastTextOnce(context,
                                        context.getString(MediaStrings.media_choose_single_tip),
                                        true);
                                return;
                            } else {
                                // For a matching type, each last-selected type is paired with the
                                // config check shown. If that check returns true, a toast appears
                                // and nothing is added.
                                if ((MediaPickConfig.getInstance().getLastSelectedType() == 1
                                        && MediaPickConfig.getInstance().reachedMaxVideoCount())
                                        || (MediaPickConfig.getInstance().getLastSelectedType() == 3
                                        && MediaPickConfig.getInstance().reachedMinImageCount())
                                        || (MediaPickConfig.getInstance().getLastSelectedType() == 2
                                        && MediaPickConfig.getInstance().reachedMinVideoCount())) {
                                    DialogUtils.showToastTextOnce(context,
                                            context.getString(MediaStrings.media_choose_single_max_tip),
                                            true);
                                    return;
                                }
                            }
                        }
                        // When the image count limit is reached, the toast text depends on the
                        // item's type. The config getter paired with that type either returns -1,
                        // which selects a default message formatted with maxCount, or a value that
                        // is used directly as a string resource id.
                        if (MediaPickConfig.getInstance().reachedMaxImageCount()) {
                            int maxCount = MediaPickConfig
                                    .getInstance().getMaxImageCount();
                            String msg;
                            if (item.getMediaType() == 1) {
                                if (MediaPickConfig.getInstance().getCropHeight() == -1) {
                                    msg = context.getString(MediaStrings.media_check_size_image, maxCount);
                                } else {
                                    msg = context.getString(MediaPickConfig.getInstance().getCropHeight());
                                }
                            } else if (item.getMediaType() == 3) {
                                if (MediaPickConfig.getInstance().getCropX() == -1) {
                                    msg = context.getString(MediaStrings.media_check_size_video, maxCount);
                                } else {
                                    msg = context.getString(MediaPickConfig.getInstance().getCropX());
                                }
                            } else if (item.getMediaType() == 2) {
                                if (MediaPickConfig.getInstance().getCropY() == -1) {
                                    msg = context.getString(MediaStrings.media_check_size_audio, maxCount);
                                } else {
                                    msg = context.getString(MediaPickConfig.getInstance().getCropY());
                                }
                            } else {
                                if (MediaPickConfig.getInstance().getCropWidth() == -1) {
                                    msg = context.getString(MediaStrings.media_check_size_default, maxCount);
                                } else {
                                    msg = context.getString(MediaPickConfig.getInstance().getCropWidth());
                                }
                            }
                            DialogUtils.showToastText(context, msg);
                        } else {
                            // Size limits depend on type. Images and GIFs use getImageSizeLimit,
                            // audio uses getVideoSizeLimit, and video uses getMaxImageSize after a
                            // format check. Each toast divides the limit by 1024 twice, so a limit
                            // of 10485760 shows as 10.
                            int size = item.getSize();
                            //文件大小限制
                            if ((item.isImage() || item.isGIF()) && size > MediaPickConfig
                                    .getInstance().getImageSizeLimit()) {
                                DialogUtils.showToastText(context, context.getString(MediaStrings.media_max_size, MediaPickConfig
                                        .getInstance().getImageSizeLimit() / 1024 / 1024));
                                return;
                            }
                            if (item.isAudio() && size > MediaPickConfig
                                    .getInstance().getVideoSizeLimit()) {
                                DialogUtils.showToastText(context, context.getString(MediaStrings.media_max_size, MediaPickConfig
                                        .getInstance().getVideoSizeLimit() / 1024 / 1024));
                                return;
                            }
                            if (item.isVideo()) {
                                //过滤视频格式和大小
                                if (!MediaPickConfig.getInstance().isVideoFile(item)) {
                                    DialogUtils.showToastText(context, context.getString(MediaStrings.media_not_support));
                                    return;
                                } else if (size > MediaPickConfig.getInstance().getMaxImageSize()) {
                                    DialogUtils.showToastText(context, context.getString(MediaStrings.media_max_size, MediaPickConfig
                                            .getInstance().getMaxImageSize() / 1024 / 1024));
                                    return;
                                }
                                //过滤视频时长
                                int duration = MediaPickConfig.getInstance().getMaxTotal();
                                if (item.getDuration() > duration) {
                                    DialogUtils.showToastText(context, context.getString(MediaStrings.media_max_duration, duration / 1000 / 60));
                                    return;
                                }
                            }
                            // Reached only when the item passes every type, count, size, format
                            // and duration check above.
                            MediaPickConfig.getInstance().addSelected(item);
                        }
                    }
                    // Removing one item can shift the numbers of other selected items, so every
                    // media row is rebound. The range starts at 0 and spans items.size(), so the
                    // footer at the last position is not included.
                    notifyItemRangeChanged(0, items.size());
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged();
                    }
                }
            });

            holder.media_item_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Context must be a MediaPickActivity and the list must be an ArrayList,
                    // otherwise these casts throw. The position i is the one captured when this
                    // cell was bound.
                    PreviewActivity.start((MediaPickActivity) context, (ArrayList<MediaItem>) items, i, 1, true);
                }
            });
        } else {
            // The footer text is formatted with the number of media items.
            MediaSizeHolder holder = (MediaSizeHolder) viewHolder;
            holder.media_item_size.setText(context.getString(MediaStrings.media_all_media_size, items.size()));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // View type 1 builds a media cell. Any other type builds the footer.
        if (i == 1) {
            View view = LayoutInflater.from(context).inflate(LayoutIds.list_item_media_layout, viewGroup, false);
            return new MediaHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(LayoutIds.list_item_media_size_layout, viewGroup, false);
            return new MediaSizeHolder(view);
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof MediaHolder) {
            MediaHolder imageHolder = (MediaHolder) holder;

            // Disposing stops the pending video frame load for this holder. delete() then removes
            // it from the composite without disposing it a second time. disposables is non-null
            // whenever a holder has a disposable, because both are set together in onSubscribe.
            if (imageHolder.disposable != null && !imageHolder.disposable.isDisposed()) {
                imageHolder.disposable.dispose();
                disposables.delete(imageHolder.disposable);
            }

        }
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * The list is kept by reference and everything is redrawn. A null argument is ignored.
     */
    public void setItems(List<MediaItem> data) {
        if (data != null) {
            this.items = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The extra position is the footer. An empty list still yields one row, which shows a
        // count of 0.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is type 2, the footer. All other positions are media cells.
        if (position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    /**
     * Called after each check tap that adds or removes an item. It is not called when a rule
     * rejects the tap.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }
}
