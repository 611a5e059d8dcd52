/*
 * Read-only item with an image, title, id, tvUrl, four share fields and createTime, made
 * Parcelable by round-tripping through JSON. writeToParcel writes the whole object as one string
 * from the shared Gson in GsonManager, and CREATOR reads that string back and parses it. The
 * parcel therefore holds exactly what Gson serializes, and a new field crosses it only if Gson can
 * write and read it.
 */
package cn.pelnevik.www.covermedia.data.entity.live;

import android.os.Parcel;
import android.os.Parcelable;
import cn.pelnevik.lib.common.manager.GsonManager;

public class TvRadioItemEntity implements Parcelable {
    private String imgUrl;
    private String title;
    private long id;
    private String tvUrl;
    private String shareUrl;
    private String shareImg;
    private String shareTitle;
    private String shareBrief;
    private long createTime;


    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public long getId() {
        return id;
    }

    public String getTvUrl() {
        return tvUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareBrief() {
        return shareBrief;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Parcelled as its JSON text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonManager.getGson().toJson(this));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, only one string, so no content flags are reported.
        return 0;
    }

    public static final Creator<TvRadioItemEntity> CREATOR = new Creator<TvRadioItemEntity>() {
        @Override
        public TvRadioItemEntity createFromParcel(Parcel source) {
            // Reads back the single string writeToParcel wrote; the two methods must stay paired,
            // one string each.
            return GsonManager.getGson().fromJson(source.readString(), TvRadioItemEntity.class);
        }

        @Override
        public TvRadioItemEntity[] newArray(int size) {
            return new TvRadioItemEntity[size];
        }
    };
}
