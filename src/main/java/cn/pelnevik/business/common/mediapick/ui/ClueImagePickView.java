/*
 * A grid picker variant that lays items out four per row by default and handles upload progress
 * events itself instead of through the base handler. Each FileUploadEvent replaces the matching
 * list entry and records finished uploads in readyImages. Once every item is ready, it fires the
 * upload listener, then refreshes only the affected cell. Calling setPickerType swaps in a
 * ClueImagePickAdapter, whose view holders the event handler casts to.
 */
package cn.pelnevik.business.common.mediapick.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.pelnevik.business.common.mediapick.adapter.ClueImagePickAdapter;
import cn.pelnevik.business.common.mediapick.data.FileUploadEvent;
import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;
import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.lib.common.utils.ListUtils;
import media.pick.upload.ImageCompressor;
import media.pick.upload.UploadDispatcher;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClueImagePickView extends ImagePickView {
    public ClueImagePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Runs from the base constructor and replaces the base layout manager with one whose span
     * comes from getGridSpan, so subclasses can override that method to change the column count.
     */
    @Override
    protected void initView(Context context) {
        super.initView(context);
        setLayoutManager(new GridLayoutManager(context, getGridSpan()));
    }

    protected int getGridSpan(){
        return 4;
    }

    /**
     * @return 是否全部上传完成
     */
    public boolean isAllReady() {
        // A null or empty list counts as ready; otherwise every entry must be in state 3, so a
        // single pending item makes the result false.
        List<MediaInfoEntity> items = adapter.getMediaList();
        if (ListUtils.isEmpty(items)) {
            return true;
        }
        for (MediaInfoEntity item : items) {
            if (item.getState() != 3) {
                return false;
            }
        }
        return true;
    }
    /**
     * Unlike the base handler, the TopicImage built here carries only the URL and, for images,
     * size and position, with no media type, GIF flag or video fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileUploadEvent event) {
        MediaInfoEntity file = event.getData();
        String key = buildKey(file);

        List<MediaInfoEntity> items = getItems();
        int index = items.indexOf(file);
        if (index < 0) {
            return;
        }
        items.set(index, file);

        if (file.getState() == 3) {
            // 更新图片的数据结构
            if (!readyImages.containsKey(key)) {
                TopicImage image = new TopicImage();
                image.setPic_url(file.getUrl());
                if(file.isImage()) {
                    int[] size = readImageSize(file.getComPath());
                    image.setHeight(size[1]);
                    image.setWidth(size[0]);
                    // The position is provisional, e.g. two ready entries give 3, because
                    // getReadyList renumbers everything by list order.
                    image.setIndex_no(readyImages.size() + 1);
                }
                readyImages.put(key, image);
            }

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
        ClueImagePickAdapter.ImageViewHolder holder = (ClueImagePickAdapter.ImageViewHolder)
                this.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            holder.updateState(file);
        } else {
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * The new adapter replaces the inherited one, so getData, getItems and isAllReady all read
     * from it afterwards.
     */
    public void setPickerType(int type) {
        adapter = new ClueImagePickAdapter(type);
        setAdapter(adapter);
    }
}
