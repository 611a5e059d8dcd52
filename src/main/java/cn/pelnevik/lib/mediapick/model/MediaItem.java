/*
 * Carries one media entry between screens as a Parcelable. writeToParcel and the Parcel
 * constructor move all eleven fields in one fixed order, and CREATOR rebuilds items from that
 * stream. The type checks read mediaType and mimeType, and getPath falls back to uri when no path
 * was set.
 */
package cn.pelnevik.lib.mediapick.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file of the device's media store, or one folder (bucket) of them: id is then the bucket
 * id, name its display name, count its number of files and uri the path of its newest file.
 * uri holds the file's path. mediaType follows MediaStore.Files: 1 image, 2 audio, 3 video.
 */
public class MediaItem implements Parcelable {
    protected long id;
    protected String uri;
    protected String path;
    /**
     * Starts empty rather than null for items built with the no-argument constructor. A parcel can
     * still restore null here if null was written.
     */
    protected String name = "";
    protected String mimeType;
    protected int mediaType;
    /**
     * Stored as an int, so sizes above Integer.MAX_VALUE bytes must be clamped before setSize, as
     * BucketMediaLoader does.
     */
    protected int size;
    protected long date;
    protected long duration;
    /**
     * Set for folder items, where FolderListLoader counts their files; stays 0 for file items
     * built by BucketMediaLoader.
     */
    protected int count;
    /**
     * Extra values carried along with the item. It may be null, and writeBundle and readBundle
     * pass it through the parcel.
     */
    protected Bundle extentData;

    public MediaItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method but not the other shifts every later value.
     */
    protected MediaItem(Parcel in) {
        id = in.readLong();
        uri = in.readString();
        path = in.readString();
        name = in.readString();
        mimeType = in.readString();
        mediaType = in.readInt();
        size = in.readInt();
        date = in.readLong();
        duration = in.readLong();
        count = in.readInt();
        // Passing this class's loader lets the bundle unmarshal its values when they are read.
        extentData = in.readBundle(getClass().getClassLoader());
    }

    /**
     * Required by Parcelable; it rebuilds items, and arrays of them, from a parcel.
     */
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(uri);
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(mimeType);
        dest.writeInt(mediaType);
        dest.writeInt(size);
        dest.writeLong(date);
        dest.writeLong(duration);
        dest.writeInt(count);
        dest.writeBundle(extentData);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    /**
     * These codes match the MediaStore.Files media types, so items from the loaders can be tested
     * directly.
     */
    public boolean isImage() {
        return mediaType == 1;
    }

    public boolean isAudio() {
        return mediaType == 2;
    }

    public boolean isVideo() {
        return mediaType == 3;
    }

    /**
     * The check ignores case, so IMAGE/GIF also counts; a null mimeType gives false.
     */
    public boolean isGIF() {
        return "image/gif".equalsIgnoreCase(mimeType);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * The file's path: the one set with setPath, else uri.
     */
    public String getPath() {
        return path != null ? path : uri;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * In bytes.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Seconds since 1970, as MediaStore's date_added.
     */
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * In milliseconds.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Bundle getExtentData() {
        return extentData;
    }

    public void setExtentData(Bundle extentData) {
        this.extentData = extentData;
    }
}
