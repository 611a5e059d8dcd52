/*
 * Runs a RecyclerView grid of picked media, capping the media count at maxCount when adding or
 * setting and keeping one add entry after the media while below that cap. Every change builds a
 * new list and passes it to updateMediaList, which diffs it against the current list with
 * DiffUtil, swaps it in and dispatches the changes. Each cell binds the entry at its position.
 * Taps start or cancel uploads through UploadDispatcher, open PreviewAppActivity, or post
 * MediaEvent codes on the default EventBus, where code 3 reports a removal.
 */
package cn.pelnevik.business.common.mediapick.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.business.common.mediapick.data.MediaEvent;
import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;
import cn.pelnevik.business.common.mediapick.ui.PreviewAppActivity;
import cn.pelnevik.www.covermedia.event.BaseEvent;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.imageloader.ImageLoader;

import app.base.common.media.ArrayResources;
import app.res2.IconResources;
import app.res2.LayoutRes;
import app.res2.ViewIds;
import media.pick.upload.UploadDispatcher;
import app.core.base.view.holder.BaseViewHolder;
import app.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImagePickAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The live list the adapter shows, add entry included; updateMediaList replaces this reference
     * instead of copying into it.
     */
    protected List<MediaInfoEntity> mediaList = new ArrayList<>();
    /**
     * Marker entry for the add cell; getMediaList strips it, and this class recognises it by its
     * Integer.MIN_VALUE id.
     */
    protected MediaInfoEntity addEntity;
    /**
     * Media limit; once the media count reaches it, no add entry is shown.
     */
    protected int maxCount = 9;
    protected boolean showDelete = true;

    public ImagePickAdapter() {
        // the entry with id Integer.MIN_VALUE is the "add" button
        addEntity = new MediaInfoEntity(Integer.MIN_VALUE);
        mediaList.add(addEntity);
    }

    /**
     * Builds from the media only, so the add entry is re-appended last when room remains; at the
     * limit the call does nothing.
     */
    public void addMedia(MediaInfoEntity media){
        List<MediaInfoEntity> list = getMediaList();
        if (list.size() < maxCount) {
            list.add(media);
            if (list.size() < maxCount && !list.contains(addEntity))
                list.add(addEntity);
            updateMediaList(list);
        }
    }

    public List<MediaInfoEntity> getMediaList(){
        List<MediaInfoEntity> newList = new ArrayList<>();
        // Copy without the add entry; remove drops only its first occurrence.
        newList.addAll(mediaList);
        newList.remove(addEntity);
        return newList;
    }

    /**
     * Returns the live list itself, add entry included, so changes made to it bypass the diff.
     */
    public List<MediaInfoEntity> getAllMedia(){
        return mediaList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // Every holder must be an ImagePickHolder, or this cast throws ClassCastException.
        ImagePickHolder h = (ImagePickHolder) holder;
        final Context context = holder.itemView.getContext();
        final MediaInfoEntity entity = mediaList.get(position);
        if (entity.getId() == Integer.MIN_VALUE) {
            h.item_media_img.setImageResource(IconResources.com_ic_image_add_icon);
            h.item_media_del.setVisibility(View.GONE);
            h.progressBar.setVisibility(View.GONE);
            h.item_media_state.setVisibility(View.GONE);
            h.item_media_state.setText("");
        } else {
            h.item_media_del.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadBitmap(context, entity.getPath(), h.item_media_img);
            // Overrides the line above, so the delete button follows showDelete.
            h.item_media_del.setVisibility(showDelete ? View.VISIBLE : View.GONE);
            h.item_media_state.setVisibility(View.VISIBLE);
            h.updateState(entity);
        }
        if (entity.isGIF()) h.media_item_gif.setVisibility(View.VISIBLE);
        else h.media_item_gif.setVisibility(View.GONE);

        // Listeners are set again on every bind and capture this bind's entry, so a recycled
        // holder acts on its current entry.
        h.item_media_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 1 with no token posts event code 5 with the entry; with a token, the
                // upload is submitted again. Any other state opens the preview, which needs the
                // context to be a BaseActivity.
                if(entity.getState()==1){
                    if (TextUtils.isEmpty(entity.getToken())) {
                        BaseEvent event = new MediaEvent();
                        event.data = entity;
                        event.event_code = 5;
                        EventBus.getDefault().post(event);
                    } else {
                        UploadDispatcher.getInstance().submit(entity, 1);
                    }
                }else{
                    int index = h.getAdapterPosition();
                    // The preview gets the media list without the add entry, plus the holder's
                    // adapter position; the two line up because the add entry sits after the
                    // media.
                    PreviewAppActivity.start((BaseActivity) context, (ArrayList) getMediaList(), index, 0, false);
                }
            }
        });
        h.item_media_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add cell's delete button is hidden, and this check also ignores any tap on
                // it.
                if (entity.getId() != Integer.MIN_VALUE)
                    removeMedia(entity);
            }
        });
        h.item_media_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the add cell posts event code 4; a tap on a media cell opens the
                // preview.
                if (entity.getId() == Integer.MIN_VALUE) {
                    BaseEvent event = new MediaEvent();
                    event.event_code = 4;
                    EventBus.getDefault().post(event);
                } else {
                    int index = h.getAdapterPosition();
                    PreviewAppActivity.start((BaseActivity) context, (ArrayList) getMediaList(), index ,0, false);
                }
            }
        });
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.com_list_item_media_pick_layout, parent, false);
        return new ImagePickHolder(view);
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }


    protected void removeMedia(MediaInfoEntity data) {
        // Copies first so updateMediaList can diff the old list against the new one; if data is
        // not in the list, nothing happens. Example with maxCount 9: removing one of nine media
        // leaves eight, so the add entry is appended and the grid shows nine cells.
        final List<MediaInfoEntity> list = new ArrayList<>();
        list.addAll(mediaList);
        if (list.remove(data)) {
            UploadDispatcher.getInstance().cancel(data);
            if (list.size() < maxCount && !list.contains(addEntity))
                list.add(addEntity);
            updateMediaList(list);
            BaseEvent event = new MediaEvent();
            event.data = data;
            event.event_code = 3;
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Starts from the media only, so the add entry cannot appear twice.
     */
    protected void appendAddEntry() {
        List<MediaInfoEntity> list = new ArrayList<>();
        list.addAll(getMediaList());
        if(list.size() < maxCount){
            list.add(addEntity);
        }
        updateMediaList(list);
    }

    public void setMediaList(List<MediaInfoEntity> array) {
        if (array != null) {
            // At or above maxCount, the list is cut to its first maxCount entries with no add
            // entry. Below it, the add entry is appended to the caller's list itself. Example with
            // maxCount 9: twelve entries show nine cells, and five entries show six.
            if (array.size() >= maxCount) {
                array = array.subList(0, maxCount);
            } else {
                array.add(addEntity);
            }
            updateMediaList(array);
        }
    }

    /**
     * Takes effect only on the next add, remove or set; the current list is not trimmed.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    protected void updateMediaList(List<MediaInfoEntity> list) {
        // Passes the new list first and the current one second, matching the callback's parameter
        // order; moves are detected.
        DiffUtil.Callback callback = new MediaDiffCallback(list, mediaList);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, true);
        // The list is swapped in before dispatching so the change notifications see the new size
        // and entries.
        mediaList = list;
        result.dispatchUpdatesTo(this);
    }

    /**
     * Tells DiffUtil how entries match: the same id means the same item, and an equal name means
     * unchanged contents.
     */
    protected class MediaDiffCallback extends DiffUtil.Callback {

        List<MediaInfoEntity> newList = new ArrayList<>();
        List<MediaInfoEntity> oldList = new ArrayList<>();

        public MediaDiffCallback(List<MediaInfoEntity> newList, List<MediaInfoEntity> oldList) {
            // A null list is treated as empty.
            if (newList != null) {
                this.newList = newList;
            }
            if (oldList != null) {
                this.oldList = oldList;
            }
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final MediaInfoEntity entity = newList.get(newItemPosition);
            final MediaInfoEntity oldEntity = oldList.get(oldItemPosition);
            return entity.getName().equals(oldEntity.getName());
        }


        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            final MediaInfoEntity entity = newList.get(newItemPosition);
            final MediaInfoEntity oldEntity = oldList.get(oldItemPosition);
            return entity.getId() == oldEntity.getId();
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }
    }


    static class ImageHolder extends BaseViewHolder {
        @BindView(ViewIds.item_media_del)
        ImageView item_media_del;
        @BindView(ViewIds.item_media_img)
        ImageView item_media_img;

        protected ImageHolder() {
            super(null);
        }
    }


    public void setAddButtonShown(boolean isShown) {
        if(isShown){
            // True re-appends the add entry when below maxCount; false diffs to a list with the
            // add entry removed.
            appendAddEntry();
        }else{
            updateMediaList(getMediaList());
        }
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        // Rebinds every cell so the delete buttons follow the new flag.
        notifyDataSetChanged();
    }

    public void showPickDialog(Activity activity, final int pickerType) {
        // Choice 0 posts event code 2 and choice 1 posts code 1, both carrying pickerType; any
        // other choice posts nothing.
        DialogUtils.showListDialog(activity, "", ArrayResources.com_media_pick, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MediaEvent event = new MediaEvent();
                event.pickerType = pickerType;
                switch (which) {
                    case 0:
                        event.event_code = 2;
                        break;
                    case 1:
                        event.event_code = 1;
                        break;
                    default:
                        return;
                }
                EventBus.getDefault().post(event);
            }
        });
    }
}
