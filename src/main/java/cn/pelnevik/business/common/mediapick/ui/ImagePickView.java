/*
 * A RecyclerView grid that holds the media a user picked, drives their uploads and reports the
 * finished ones. Callers fill it with setData or addItem and fetch pending entries with
 * getToUploadFile. They then pass server tokens and keys to applyUploadUrls or applyObsUploadUrls,
 * which submit each file to UploadDispatcher. Progress arrives as FileUploadEvent on the main
 * thread through EventBus while the view is attached, and entries reaching state 3 are stored in
 * readyImages, keyed by URI. When all are done the listener gets the ordered ready list, while
 * MediaEvent messages remove deleted entries or open the pick dialog.
 */
package cn.pelnevik.business.common.mediapick.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.business.common.mediapick.adapter.ImagePickAdapter;
import cn.pelnevik.business.common.mediapick.adapter.ImagePickHolder;
import cn.pelnevik.business.common.mediapick.data.FileUploadEntity;
import cn.pelnevik.business.common.mediapick.data.FileUploadEvent;
import cn.pelnevik.business.common.mediapick.data.MediaEvent;
import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;
import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.common.utils.ListUtils;
import cn.pelnevik.lib.mediapick.ui.GridSpacingItemDecoration;
import app.base.common.media.pick.listener.UploadListener;
import media.pick.upload.ImageCompressor;
import media.pick.upload.UploadDispatcher;
import app.base.common.media.ArrayResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理上传图片列表
 */
public class ImagePickView extends RecyclerView {

    /**
     * Every data accessor reads through this field, so it must be set before any list call;
     * subclasses may replace it with their own adapter.
     */
    protected ImagePickAdapter adapter;

    protected String TAG = getClass().getSimpleName();
    /**
     * Column count read by initView; changing it later only takes effect through setSpanCount.
     */
    protected int spanCount = 3;

    /**
     * Finished uploads keyed by buildKey, so two entries with the same URI share one slot;
     * comparing its size with getData().size() is how completion is detected.
     */
    protected HashMap<String, TopicImage> readyImages = new HashMap<>();

    protected UploadListener uploadListener;

    /**
     * When false, a MediaEvent with code 4 is ignored instead of opening the pick dialog.
     */
    protected boolean showChooseDialog = true;
    protected Context context;

    //是否需要进行压缩
    protected boolean needCompressor;

    /**
     * initView is called from this constructor, so an override in a subclass runs before that
     * subclass's own field initializers.
     */
    public ImagePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    /**
     * After adding, the ready map is rebuilt from scratch and the listener is notified even when
     * nothing new is ready.
     */
    public void addItem(MediaInfoEntity info) {
        adapter.addMedia(info);
        rebuildReadyImages();
    }
    /**
     * 将上传完成的文件加入已完成列表
     */
    protected void addReadyImage(MediaInfoEntity file) {
        // An entry already present is kept as it is, so a repeated event for the same URI creates
        // no duplicate and keeps its first index.
        String key = buildKey(file);
        if (!readyImages.containsKey(key)) {
            TopicImage image = new TopicImage();
            image.setMediaType(file.getMediaType());
            // Starts as map size plus one, e.g. the third finished file gets 3; getReadyList later
            // overwrites it with the display order.
            image.setIndex_no(readyImages.size() + 1);
            if (file.isImage()) {
                image.setPic_url(file.getUrl());

                int w, h;
                int[] wh = readImageSize(file.getComPath());
                w = wh[0];
                h = wh[1];
                image.setHeight(h);
                image.setWidth(w);
                // Stored as an int flag, 1 for GIF and 0 otherwise.
                image.setIs_gif(!file.isGIF() ? 0:1);
            } else {
                image.setVideo_size(file.getSize());
                image.setVideo_url(file.getUrl());
                // Integer division by 1000 truncates, so a duration of 15800 becomes 15.
                image.setVideo_duration(file.getDuration() / 1000L);
            }
            readyImages.put(key, image);
        }
    }
    /**
     * 取消所有文件的上传
     */
    public void cacheAllEntities() {
        // Cancels each entry and then releases the dispatcher once; a null or empty list returns
        // early without releasing.
        List<MediaInfoEntity> images = getData();
        if(ListUtils.isEmpty(images)){
            return;
        }
        for (MediaInfoEntity image : images) {
            UploadDispatcher.getInstance().cancel(image);
        }
        UploadDispatcher.getInstance().release();
    }
    /**
     * Returns {width, height} with EXIF rotation applied, so a photo stored sideways reports its
     * displayed size; an empty path gives {0, 0}.
     */
    protected int[] readImageSize(String path) {
        if(TextUtils.isEmpty(path)){
            return new int[]{0, 0};
        }
        int degree = 0;
        // A failed EXIF read is only logged, leaving degree 0 and the raw stored size.
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is allocated for the bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int w = options.outWidth;
        int h = options.outHeight;
        // A 90 or 270 degree turn swaps the axes, e.g. a 4000x3000 file tagged ROTATE_90 returns
        // {3000, 4000}.
        if (degree == 90 || degree == 270) {
            w = options.outHeight;
            h = options.outWidth;
        }
        return new int[]{w, h};
    }
    /**
     * Identity used for every readyImages lookup; entries with a null URI all map to the same key.
     */
    protected String buildKey(MediaInfoEntity info) {
        return "key=" + info.getUri();
    }
    protected void initView(Context context) {
        this.context = context;
        setLayoutManager(new GridLayoutManager(context, spanCount));
        addItemDecoration(new GridSpacingItemDecoration(13));
        adapter = new ImagePickAdapter();
        setAdapter(adapter);
    }

    @Override
    public ImagePickAdapter getAdapter() {
        return adapter;
    }

    /**
     * getData and getItems read through different adapter methods; completion counting and upload
     * selection use getData, while the event handlers locate entries in getItems.
     */
    public List<MediaInfoEntity> getData(){
        return adapter.getMediaList();
    }
    protected List<MediaInfoEntity> getItems(){
        return adapter.getAllMedia();
    }

    /**
     * @return 获取已经上传好的列表
     */
    protected List<TopicImage> getReadyList() {
        // Walks getData in order, so the output follows display order and index_no is renumbered
        // from 1, e.g. ready items at positions 1 and 3 become 1 and 2; entries not yet ready are
        // skipped.
        List<TopicImage> images = new ArrayList<>();
        int index = 1;
        for (MediaInfoEntity item : getData()) {
            String key = buildKey(item);
            if (readyImages.containsKey(key)) {
                TopicImage image = readyImages.get(key);
                image.setIndex_no(index);
                index++;
                images.add(image);
            }
        }
        return images;
    }

    public synchronized List<MediaInfoEntity> getToUploadFile() {
        List<MediaInfoEntity> originData = getData();
        List<MediaInfoEntity> toUploadList = new ArrayList<>();
        for (MediaInfoEntity entity : originData) {
            // Only states 0 and 1 are queued for upload, and entries without a URI are left out.
            if (entity.getState() == 1
                    || entity.getState() == 0) {
                if (!TextUtils.isEmpty(entity.getUri())) {
                    toUploadList.add(entity);
                }
            }
        }
        return toUploadList;
    }

    /**
     * 扫描列表中所有 state = 3 的文件
     */
    protected synchronized void rebuildReadyImages() {
        List<MediaInfoEntity> items = getData();
        // Cleared first so removed entries drop out; only state-3 entries with a non-empty URL are
        // re-added.
        readyImages.clear();
        for (MediaInfoEntity file : items) {
            if (file.getState() == 3) {
                if (!TextUtils.isEmpty(file.getUrl())) {
                    addReadyImage(file);
                }
            }
        }
        // Fires even when nothing is ready, handing the listener an empty list.
        if (uploadListener != null) {
            uploadListener.onUploaded(getReadyList());
        }
    }


    /**
     * @return 是否还有未上传完成的文件
     */
    public boolean isReadyCountMismatch() {
        // True while any entry is unfinished; duplicate URIs also keep it true because they share
        // one key.
        return readyImages.size() != getData().size();
    }

    /**
     * 刷新全部的图片
     */
    public void notifyAllItems() {
        // Replays the upload handler for every entry, so each cell redraws and the completion
        // check runs again.
        List<MediaInfoEntity> items = getAdapter().getMediaList();
        for (MediaInfoEntity item : items) {
            FileUploadEvent event = new FileUploadEvent();
            event.data = item;
            onEventMainThread(event);
        }
    }

    public void applyUploadUrls(List<String> tokens, List<String> keys, List<MediaInfoEntity> nativePaths, FileUploadEntity list, int type) {
        list.getObs();
        int size = 0;
        // The count is the smallest of the three list sizes and zero if tokens or keys are null or
        // empty, e.g. 3 files, 2 tokens and 5 keys upload only the first two.
        if(!ListUtils.isEmpty(tokens) && !ListUtils.isEmpty(keys)) {
            size = Math.min(Math.min(nativePaths.size(), tokens.size()), keys.size());
        }
        for (int i = 0; i < size; i++) {
            MediaInfoEntity file = nativePaths.get(i);
            // Compression flag, token and key are stored on the entity itself before it is handed
            // to the dispatcher with type 1.
            file.setCompressor(needCompressor);
            file.setToken(tokens.get(i));
            file.setUrl(keys.get(i));
            UploadDispatcher.getInstance().submit(file, 1);
        }
    }

    public void applyObsUploadUrls(List<String> tokens, List<String> keys, List<MediaInfoEntity> nativePaths, FileUploadEntity list, int type) {
        int size = 0;
        FileUploadEntity.ObsEntity entity = list.getObs();
        // The obs branch is taken only when the response has obs settings and type is 1, with the
        // count taken from the obs keys; otherwise the same three-way minimum as applyUploadUrls
        // applies.
        if(null!= entity && type == 1){
            if(!ListUtils.isEmpty(entity.getKeys())) {
                size = list.getObs().getKeys().size();
            }
        }else {
            if(!ListUtils.isEmpty(tokens) && !ListUtils.isEmpty(keys)) {
                size = Math.min(Math.min(nativePaths.size(), tokens.size()), keys.size());
            }
        }

        for (int i = 0; i < size; i++) {
            MediaInfoEntity file = nativePaths.get(i);
            file.setCompressor(needCompressor);
            // Writes the entity back into the adapter's full list at its current position, so
            // later event lookups find it.
            int index = adapter.getAllMedia().indexOf(file);
            if(index > -1){
                adapter.getAllMedia().set(index, file);
            }
            String url = "";
            if(null!= entity && type == 1){
                file.setToken(list.getObs().getKeys().get(i));
                file.setAk(entity.getAk());
                file.setSk(entity.getSk());
                file.setSecurityToken(entity.getSecurityToken());
                file.setBucketName(entity.getBucketName());
                file.setEndPoint(entity.getEndPoint());

                // Obs uploads get a URL built from host and key, e.g. host "h" and key "a/b.jpg"
                // give "h/a/b.jpg"; the other branch stores the key itself as the URL.
                url = list.getHost() + "/" + list.getObs().getKeys().get(i);
            }else {
                file.setToken(tokens.get(i));
                url = keys.get(i);
            }
            file.setUrl(url);
            // Type 1 of UploadDispatcher is Qiniu; files given the OBS settings go to OBS.
            UploadDispatcher.getInstance().submit(file, null != entity && type == 1 ? 2 : 1);
        }
    }


    public void showPickDialog(Activity activity) {
        // Choice 0 posts event code 2 and choice 1 posts code 1; any other choice returns without
        // posting anything.
        DialogUtils.showListDialog(activity, "", ArrayResources.com_media_pick, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MediaEvent mediaEvent = new MediaEvent();
                switch (which) {
                    case 0:
                        mediaEvent.event_code = 2;
                        break;
                    case 1:
                        mediaEvent.event_code = 1;
                        break;
                    default:
                        return;
                }
                //发布消息
                EventBus.getDefault().post(mediaEvent);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment, so a detached view receives no upload or media
        // events and is no longer held by EventBus.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Entries are matched with indexOf, so MediaInfoEntity equality decides which cell an event
     * belongs to, and events for files not in the list are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileUploadEvent event) {
        try {
            MediaInfoEntity file = event.getData();
            String key = buildKey(file);

            List<MediaInfoEntity> items = getItems();
            int index = items.indexOf(file);
            if (index < 0) {
                return;
            }
            // The event's object replaces the list entry, so state and URL from the uploader
            // become the view's data.
            items.set(index, file);

            if (file.getState() == 3) {
                // 更新图片的数据结构
                addReadyImage(file);

                // 如果全部上传完成，则调用回调
                if (readyImages.size() == getData().size()) {
                    new ImageCompressor().clearOutputDir();
                    UploadDispatcher.getInstance().release();
                    if (uploadListener != null) {
                        uploadListener.onUploaded(getReadyList());
                    }
                }
            }

            // 更新界面
            ImagePickHolder holder = (ImagePickHolder)
                    this.findViewHolderForAdapterPosition(index);
            if (holder != null) {
                holder.updateState(file);
            } else {
                adapter.notifyItemChanged(index);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MediaEvent event) {
        switch (event.event_code) {
            // Code 3 drops the entry's ready record and reports the shortened list to the
            // listener.
            case 3:
                MediaInfoEntity cluePic = event.data;
                String key = buildKey(cluePic);
                readyImages.remove(key);
                if (uploadListener != null) {
                    uploadListener.onUploaded(getReadyList());
                }
                break;
            case 4:
                if(showChooseDialog){
                    // This cast requires the view to be created with an Activity context.
                    Activity activity = (Activity) context;
                    showPickDialog(activity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Synchronized like rebuildReadyImages; it replaces the list, rebuilds the ready map and
     * notifies the listener.
     */
    public synchronized void setData(List<MediaInfoEntity> data) {
        adapter.setMediaList(data);
        rebuildReadyImages();
    }

    /**
     * Entries lacking a token or URL are set to state 1, which getToUploadFile picks up again, and
     * pushed through the upload handler so their cells redraw.
     */
    public void setErrorState(List<MediaInfoEntity> loadList) {
        for (MediaInfoEntity file : loadList) {
            if (TextUtils.isEmpty(file.getToken()) || TextUtils.isEmpty(file.getUrl())) {
                file.setState(1);
                FileUploadEvent event = new FileUploadEvent();
                event.data = file;
                onEventMainThread(event);
            }
        }
    }

    public void setMaxCount(int maxCount){
        adapter.setMaxCount(maxCount);
    }

    public void setNeedCompressorImage(boolean isNeed) {
        needCompressor = isNeed;
    }

    public void setOnFileUploadComplete(UploadListener listener) {
        uploadListener = listener;
    }

    public void setShowAdd(boolean add){
        adapter.setAddButtonShown(add);
    }

    public void setShowChooseDialog(boolean showChooseDialog){
        this.showChooseDialog = showChooseDialog;
    }
    public void setShowDel(boolean del){
        adapter.setShowDelete(del);
    }
    /**
     * A fresh layout manager is created because the current one keeps the old span.
     */
    public void setSpanCount(int count){
        this.spanCount = count;
        setLayoutManager(new GridLayoutManager(context, spanCount));
    }
}
