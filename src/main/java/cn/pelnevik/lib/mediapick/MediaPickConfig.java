/*
 * Holds one process-wide set of picker options and the running selection, shared by every caller
 * of getInstance. MediaPickBuilder writes limits and the starting selection into it, and getters
 * read them back. The selected list keeps insertion order, which gives the 1-based positions and
 * the last selected type. All four reached* checks compare the size of that one list, whatever
 * media types it holds. Since the instance outlives each picker session, reset has to run before
 * new settings are applied.
 */
package cn.pelnevik.lib.mediapick;

import android.content.Context;
import android.text.TextUtils;

import cn.pelnevik.lib.mediapick.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class MediaPickConfig {
    /**
     * Created on first use and then kept, so the selection and options carry over between picker
     * sessions until they are reset or overwritten.
     */
    private static MediaPickConfig instance;
    private Context context;
    private ArrayList<MediaItem> images = new ArrayList<>();
    private ArrayList<MediaItem> selected = new ArrayList<>();
    /**
     * addPreview only appends, and reset leaves this list alone, so items pile up across calls
     * unless a caller clears the list it gets from getPreviewList.
     */
    private ArrayList<MediaItem> preview = new ArrayList<>();
    private List<String> videoSuffixes = new ArrayList<>();
    private int maxImageCount = 9;
    private int minImageCount = 1;
    private int maxVideoCount = 9;
    private int minVideoCount = 1;
    private int maxImageSize = Integer.MAX_VALUE;
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes. reset restores this same value.
     */
    private int imageSizeLimit = 50 * 1024 * 1024;
    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes. getVideoSizeLimit describes it as a byte count.
     */
    private int videoSizeLimit = 100 * 1024 * 1024;
    private int columnCount = 7;
    private int spanCount = 3;
    private int maxTotal = Integer.MAX_VALUE;

    private boolean previewEnabled = false;

    /**
     * The crop values start at -1, and reset does not change them.
     */
    private int cropWidth = -1;
    private int cropHeight = -1;
    private int cropX = -1;
    private int cropY = -1;

    {
        videoSuffixes.clear();
        videoSuffixes.add("mp4");
        videoSuffixes.add("mov");
        videoSuffixes.add("3gp");
        videoSuffixes.add("flv");
        videoSuffixes.add("wmv");
    }

    public static MediaPickConfig getInstance() {
        if (instance == null) {
            synchronized (MediaPickConfig.class) {
                // The second check inside the lock means that when two threads both saw null, only
                // the first one to get the lock creates the instance.
                if (instance == null) {
                    instance = new MediaPickConfig();
                }
            }
        }
        return instance;
    }

    public boolean reachedMinVideoCount() {
        // All four reached* checks count every selected item, whatever its type. For example, with
        // two videos selected and minImageCount 1, reachedMinImageCount is also true.
        return selected.size() >= minVideoCount;
    }

    public boolean reachedMaxVideoCount() {
        return selected.size() >= maxVideoCount;
    }

    public boolean reachedMaxImageCount() {
        return selected.size() >= maxImageCount;
    }

    public boolean reachedMinImageCount() {
        return selected.size() >= minImageCount;
    }

    public boolean removeSelected(MediaItem image) {
        // ArrayList.remove(Object) matches with equals, removes only the first match and returns
        // false when there is none.
        return selected.remove(image);
    }

    public void addPreview(ArrayList<MediaItem> list) {
        if (list != null) {
            preview.addAll(list);
        }
    }

    public void setPreview(boolean previewOrEdit) {
        this.previewEnabled = previewOrEdit;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setMaxImageCount(int maxImageCount) {
        this.maxImageCount = maxImageCount;
    }

    public void setMaxVideoCount(int maxVideoCount) {
        this.maxVideoCount = maxVideoCount;
    }
    public void setImageSizeLimit(int imageSizeLimit) {
        this.imageSizeLimit = imageSizeLimit;
    }

    public void setMinImageCount(int minCount) {
        this.minImageCount = minCount;
    }

    public void setMaxImageSize(int maxImageSize) {
        this.maxImageSize = maxImageSize;
    }

    public void setMaxTotal(int maxTotal) {
        this.maxTotal = maxTotal;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * Replaces the existing list with the given items. A null list
     * throws.
     */
    public void setImages(List<MediaItem> images) {
        this.images.clear();
        this.images.addAll(images);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public boolean addSelected(MediaItem image) {
        return selected.add(image);
    }

    public boolean addAllSelected(List<MediaItem> list) {
        return selected.addAll(list);
    }

    public int indexOfSelected(MediaItem image) {
        int index = selected.indexOf(image);

        // Turns the 0-based list index into a 1-based position and uses 0 for "not selected". The
        // third item selected gives 3, and an item not in the list gives 0.
        return index == -1 ? 0 : index + 1;
    }

    public boolean isSelected(MediaItem image) {
        return selected.contains(image);
    }

    public int indexOfPath(MediaItem image) {
        if (image != null) {
            for (int i = 0; i < selected.size(); i++) {
                // Matches by path, not by equals, and TextUtils.equals treats two null paths as
                // equal. Unlike indexOfSelected, this returns -1 when nothing matches.
                if (TextUtils.equals(selected.get(i).getPath(), image.getPath())) {
                    return i + 1;
                }
            }
        }
        return -1;
    }

    /**
     * Only the selection, the maximum limits, the layout counts and the suffixes are restored.
     * images, the preview list, minImageCount, the video count limits, previewEnabled, context and the
     * crop values keep their old values.
     */
    public void reset() {
        selected.clear();
        maxImageCount = 9;
        columnCount = 7;
        spanCount = 3;
        maxImageSize = Integer.MAX_VALUE;
        imageSizeLimit = 50 * 1024 * 1024;
        videoSizeLimit = 100 * 1024 * 1024;
        maxTotal = Integer.MAX_VALUE;
        videoSuffixes.clear();
        videoSuffixes.add("mp4");
        videoSuffixes.add("mov");
        videoSuffixes.add("3gp");
        videoSuffixes.add("flv");
        videoSuffixes.add("wmv");
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public ArrayList<MediaItem> getPreviewList() {
        return preview;
    }

    public Context getContext() {
        return context;
    }

    public ArrayList<MediaItem> getSelectedCopy() {
        // Callers can add to or remove from this copy without changing the selection, but the
        // MediaItem objects in it are the same ones.
        return new ArrayList<>(selected);
    }

    /**
     * 获取设置的视频大小上限
     *
     * @return 视频大小上限，按字节算.
     */
    public int getVideoSizeLimit() {
        return videoSizeLimit;
    }

    public int getMaxImageCount() {
        return maxImageCount;
    }

    public int getImageSizeLimit() {
        return imageSizeLimit;
    }

    public int getMaxImageSize() {
        return maxImageSize;
    }

    public int getMaxTotal() {
        return maxTotal;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public ArrayList<MediaItem> getImages() {
        return images == null ? new ArrayList<>() : images;
    }

    public int getCropY() {
        return cropY;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public int getCropX() {
        return cropX;
    }

    public int getLastSelectedType() {
        if (previewEnabled) {
            if (getSelectedCount() > 0) {
                // Gives the media type of the most recently added item. It returns -1 when preview
                // is off or nothing is selected.
                return selected.get(getSelectedCount() - 1).getMediaType();
            }
        }
        return -1;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public boolean isPreview() {
        return previewEnabled;
    }

    /**
     * 文件是否为视频文件
     *
     * @param file 文件
     * @return true 视频
     */
    public boolean isVideoFile(MediaItem file) {
        String fileName = file.getName();
        String suffix = "";
        if (!TextUtils.isEmpty(fileName)) {
            // Takes the text after the last dot, in lowercase. "clip.MP4" gives "mp4", which
            // counts as a video. With no dot, lastIndexOf gives -1, so the whole name is used. A
            // null or empty name leaves "", which is not in the list.
            suffix = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        }
        return videoSuffixes.contains(suffix);
    }
}
