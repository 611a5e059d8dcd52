/*
 * Extends the picker grid for one picker type. Picker type 1 pairs with an add entry of type 3 and
 * type 2 with type 4, and that add entry sits in the same list as the media. getItemViewType
 * returns each entry's type, onCreateViewHolder maps types 1 to 4 onto four holders that share one
 * layout, and onBindViewHolder hands each entry to its holder. Holders call back through the
 * adapter they keep: add cells open the pick dialog or post a MediaEvent, while media cells post
 * preview events, start or cancel uploads through UploadDispatcher, and remove themselves from the
 * adapter's list.
 */
package cn.pelnevik.business.common.mediapick.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.business.common.mediapick.data.ImageVideoPrevEvent;
import cn.pelnevik.business.common.mediapick.data.MediaEvent;
import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;
import cn.pelnevik.lib.common.dialog.CustomDialog;
import cn.pelnevik.www.covermedia.event.BaseEvent;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.view.VerticalProgressBar;

import app.res2.IconResources;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;
import media.pick.upload.UploadDispatcher;
import app.core.base.view.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClueImagePickAdapter extends ImagePickAdapter {
    /**
     * Picker type carried in every posted event and passed to showPickDialog; the constructor
     * overwrites this default.
     */
    protected int pickerType = 1;

    public ClueImagePickAdapter(int pickerType) {
        // Drops the add entry the parent constructor already put in the list, so only this class's
        // typed add entry remains.
        mediaList.clear();
        this.pickerType = pickerType;
        // Built with the no-argument constructor rather than the Integer.MIN_VALUE id the parent
        // uses; this class finds add entries by type instead.
        addEntity = new MediaInfoEntity();
        // the add entry is an "add image" (type 3) or "add video" (type 4) item depending on the picker
        switch (pickerType) {
            case 1:
                addEntity.setType(3);
                break;
            case 2:
                addEntity.setType(4);
                break;
        }
        // For a picker type other than 1 or 2, the entry keeps whatever type the entity starts
        // with.
        mediaList.add(addEntity);
    }

    @Override
    public void addMedia(MediaInfoEntity media) {
        // Works on a copy with the add entries removed. If the count already equals maxCount, the
        // media is dropped without notice. Example with maxCount 9: eight media plus one gives
        // nine and no add entry; three plus one gives four media followed by the add entry.
        List<MediaInfoEntity> list = getMediaList();
        if (list.size() < maxCount) {
            list.add(media);
            if (list.size() < maxCount && !list.contains(addEntity))
                list.add(addEntity);
            updateMediaList(list);
        }
    }

    @Override
    public List<MediaInfoEntity> getMediaList() {
        List<MediaInfoEntity> newList = new ArrayList<>();
        // Leaves out any entry of type 3 or 4, not only addEntity itself.
        for (MediaInfoEntity entity : mediaList) {
            // skip the add entries
            if (entity.getType() == 4
                    || entity.getType() == 3)
                continue;
            newList.add(entity);
        }
        return newList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MediaInfoEntity entity = mediaList.get(position);
        // Only holders from the parent's onCreateViewHolder, created for types outside 1 to 4,
        // reach the parent's binding.
        if (holder instanceof MediaHolder) {
            ((MediaHolder) holder).bindMedia(entity);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // All four types inflate the same layout; they differ only in the holder class and
        // therefore in how taps are handled.
        switch (viewType) {
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.com_list_item_media_pick_layout, parent, false);
                return new ClueImagePickAdapter.AddImageHolder(view, this);
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.com_list_item_media_pick_layout, parent, false);
                return new ClueImagePickAdapter.AddVideoHolder(view, this);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.com_list_item_media_pick_layout, parent, false);
                return new ClueImagePickAdapter.ImageViewHolder(view, this);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.com_list_item_media_pick_layout, parent, false);
                return new ClueImagePickAdapter.VideoHolder(view, this);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    protected List<MediaInfoEntity> getItemList() {
        return mediaList;
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the list gives -1, which onCreateViewHolder passes on to the parent.
        if (position >= 0 && position < getItemList().size()) {
            return getItemList().get(position).getType();
        }
        return -1;
    }


    /**
     * Add cell for picker type 1. It shows the add-image icon with the delete button hidden, and a
     * tap opens the pick dialog.
     */
    protected static class AddImageHolder extends MediaHolder {

        @BindView(ViewIds.item_media_img)
        ImageView item_media_img;
        @BindView(ViewIds.item_media_del)
        ImageView item_media_del;


        public AddImageHolder(View itemView, ClueImagePickAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindMedia(MediaInfoEntity media) {
            super.bindMedia(media);
            item_media_img.setImageResource(IconResources.com_news_clue_add_image);
            item_media_del.setVisibility(View.GONE);
        }

        @OnClick(ViewIds.item_media_img)
        public void onMediaClick() {
            // The holder's context must be an Activity, or this cast throws ClassCastException.
            adapter.showPickDialog((Activity) context, adapter.pickerType);
        }
    }

    /**
     * These fields hide the parent's same-named ones. The bindings fill both pairs from the same
     * ids, so both pairs point at the same views.
     */
    protected static class AddVideoHolder extends AddImageHolder {

        @BindView(ViewIds.item_media_img)
        ImageView item_media_img;
        @BindView(ViewIds.item_media_del)
        ImageView item_media_del;

        public AddVideoHolder(View itemView, ClueImagePickAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindMedia(MediaInfoEntity media) {
            // The parent sets the add-image icon first; setting the add-video icon afterwards on
            // the same view replaces it.
            super.bindMedia(media);
            item_media_img.setImageResource(IconResources.com_news_clue_add_video);
            item_media_del.setVisibility(View.GONE);
        }

        @Override
        @OnClick(ViewIds.item_media_img)
        public void onMediaClick() {
            // Skips the pick dialog and posts event code 2 at once, the same code the dialog posts
            // for its first choice.
            MediaEvent event = new MediaEvent();
            event.pickerType = adapter.pickerType;
            event.event_code = 2;
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Base for this adapter's cells. It keeps the adapter for callbacks, the item view's context,
     * and the entry last bound, which subclasses read in their click handlers.
     */
    public static abstract class MediaHolder extends BaseViewHolder {

        protected ClueImagePickAdapter adapter;
        protected Context context;
        protected MediaInfoEntity media;

        public MediaHolder(View itemView, ClueImagePickAdapter adapter) {
            super(itemView);
            context = itemView.getContext();
            this.adapter = adapter;
        }

        /**
         * Subclasses call this first so media is set before they use it.
         */
        public void bindMedia(MediaInfoEntity media) {
            this.media = media;
        }
    }

    /**
     * Video cell; it behaves like the image cell and differs only in the delete confirmation text.
     */
    protected static class VideoHolder extends ImageViewHolder {
        public VideoHolder(View itemView, ClueImagePickAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindMedia(MediaInfoEntity media) {
            super.bindMedia(media);
        }

        @Override
        protected String getDeleteConfirmText() {
            return context.getString(StringResources.com_delete_video_confirm);
        }
    }

    /**
     * Cell for a media entry, showing the picture, a delete button, an upload status label and a
     * progress bar.
     */
    public static class ImageViewHolder extends MediaHolder {
        @BindView(ViewIds.item_media_img)
        ImageView item_media_img;
        @BindView(ViewIds.item_media_del)
        ImageView item_media_del;
        @BindView(ViewIds.item_media_state)
        public TextView item_media_state;
        @BindView(ViewIds.progressBar)
        public VerticalProgressBar progressBar;


        public ImageViewHolder(View itemView, ClueImagePickAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindMedia(MediaInfoEntity media) {
            // Resets the label and progress bar before updateState, because a recycled holder
            // still shows the previous entry's state. For a state other than 1, 2 or 3, the label
            // ends visible but empty and the bar stays hidden.
            super.bindMedia(media);
            item_media_del.setVisibility(View.VISIBLE);
            item_media_state.setText("");
            item_media_state.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(0);
            ImageLoader.getInstance().loadBitmap(context, media.getPath(), item_media_img);
            updateState(media);
        }

        @OnClick(ViewIds.item_media_img)
        public void onMediaClick() {
            // preview only while uploading (2) or once uploaded (3)
            if (media.getState() == 3
                 || media.getState() == 2){
                ImageVideoPrevEvent event = new ImageVideoPrevEvent();
                event.type = adapter.pickerType;
                event.index = getAdapterPosition();
                EventBus.getDefault().post(event);
            }
        }

        /**
         * Removes the entry by equals from the live list and notifies the removal directly. When
         * the media count then drops below maxCount, setAddButtonShown re-adds the add entry
         * through a diff. Example with maxCount 9: deleting one of nine media leaves eight, so the
         * add entry comes back last.
         */
        protected void deleteMedia() {
            adapter.mediaList.remove(media);
            adapter.notifyItemRemoved(getAdapterPosition());
            if (adapter.getMediaList().size() < adapter.maxCount) {
                adapter.setAddButtonShown(true);
            }
            BaseEvent event = new MediaEvent();
            event.data = media;
            event.event_code = 3;
            EventBus.getDefault().post(event);
            // Cancels the upload only while the entry is in state 2.
            if (media.getState() == 2)
                UploadDispatcher.getInstance().cancel(media);
        }
        protected String getDeleteConfirmText() {
            return context.getString(StringResources.com_delete_image_confirm);
        }

        @OnClick(ViewIds.item_media_del)
        public void onMediaDeleteClick() {
            // Nothing is removed until the confirm button is pressed.
            CustomDialog dialog = new CustomDialog(context, true);
            dialog.setTitleText(getDeleteConfirmText());
            dialog.setConfirmButton(context.getString(StringResources.com_text_delete), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteMedia();
                }
            });
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // nothing to do on cancel
                }
            });
            dialog.show();

        }

        @OnClick(ViewIds.item_media_state)
        public void uploadFile() {
            // In state 1 with no token, posts event code 5 with the entry and picker type instead
            // of uploading. With a token, it submits the upload, marks the entry as state 2 and
            // rebinds to show progress.
            if (media.getState() == 1) {
                if (TextUtils.isEmpty(media.getToken())) {
                    MediaEvent event = new MediaEvent();
                    event.data = media;
                    event.event_code = 5;
                    event.pickerType = adapter.pickerType;
                    EventBus.getDefault().post(event);
                } else {
                    UploadDispatcher.getInstance().submit(media, 1);
                    media.setState(2);
                    bindMedia(media);
                }
            } else if(media.getState() == 3
               || media.getState() == 2){
                // In states 2 and 3, a tap on the label acts as a preview tap.
                onMediaClick();
            }
        }

        /**
         * Can also be called from outside to refresh progress, and a null entry is ignored. It
         * does not clear the label text, so a state other than 1, 2 or 3 leaves the old text in
         * place.
         */
        public void updateState(MediaInfoEntity media) {
            if (media == null) return;
            this.media = media;
            item_media_state.setVisibility(View.VISIBLE);
            switch (media.getState()) {
                case 2:
                    progressBar.setVisibility(View.VISIBLE);
                    // The progress is formatted into the string resource as a percent; for
                    // example, 40 becomes "40%".
                    item_media_state.setText(context.getString(StringResources.media_upload_progress, media.getProgress() + "%"));
                    progressBar.setProgress(media.getProgress());
                    break;
                case 3:
                    progressBar.setVisibility(View.VISIBLE);
                    item_media_state.setText(context.getString(StringResources.media_upload_completion));
                    progressBar.setProgress(100);
                    break;
                case 1:
                    item_media_state.setText(context.getString(StringResources.media_upload_error));
                    // State 1 shows a full bar next to the media_upload_error text.
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(100);
                    break;
            }
        }
    }

}
