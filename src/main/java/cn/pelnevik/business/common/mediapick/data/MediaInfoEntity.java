/*
 * Extends a picked MediaItem with upload bookkeeping: the compressed-file path, the uploaded url,
 * per-item credentials, progress and a STATE_ code, plus cover and tag data. As a Parcelable it
 * writes its own fields after the superclass's fields. The static helpers convert between this
 * class and MediaItem. mediaEntityToMediaInfoEntity rebuilds an entity from a MediaItem and copies
 * upload data from a cached entity with the same uri, so progress and results carry over.
 * ImagePickHolder reads state and progress to draw its upload indicator.
 */
package cn.pelnevik.business.common.mediapick.data;

import android.os.Parcel;
import android.os.Parcelable;

import cn.pelnevik.lib.common.utils.ListUtils;
import cn.pelnevik.lib.mediapick.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class MediaInfoEntity extends MediaItem implements Parcelable {

    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final int MEDIA_TYPE_ADD_IMAGE = 3;
    public static final int MEDIA_TYPE_ADD_VIDEO = 4;

    public static final int STATE_INIT = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_COMPLETION = 3; //上传完成

    /**
     * Defaults to the empty string rather than null, unlike url and the other string fields.
     */
    private String comPath = ""; //压缩文件路径

    private String url; //上传完成后文件路径
    /**
     * A new instance has type MEDIA_TYPE_ADD_IMAGE until setType changes it.
     */
    private int type = MEDIA_TYPE_ADD_IMAGE;

    private String token;
    private String ak;
    private String sk;
    private String endPoint;
    private String bucketName;
    private String securityToken;
    private int progress = 0;
    /**
     * Starts at 0, which is STATE_INIT; ImagePickHolder treats that like any unlisted code and
     * hides the bar.
     */
    private int state;
    /**
     * isCover is neither written to nor read from the parcel, so it comes back false after
     * unparceling; the cover string is parceled.
     */
    public boolean isCover = false;
    private String cover;

    public MediaInfoEntity(){
    }

    public MediaInfoEntity(int id){
        this.id = id;
    }

    private boolean compressor;
    private String tag;

    /**
     * Fields are read in exactly the order writeToParcel writes them, after the superclass's own
     * data. Adding, removing or reordering a field must change both methods together, or every
     * later value is read from the wrong position.
     */
    protected MediaInfoEntity(Parcel in) {
        super(in);
        comPath = in.readString();
        url = in.readString();
        type = in.readInt();
        token = in.readString();
        ak = in.readString();
        sk = in.readString();
        endPoint = in.readString();
        bucketName = in.readString();
        securityToken = in.readString();
        cover = in.readString();
        progress = in.readInt();
        state = in.readInt();
        // The boolean travels as one byte: 1 for true and 0 for false.
        compressor = in.readByte() != 0;
        tag = in.readString();
    }

    public static final Creator<MediaInfoEntity> CREATOR = new Creator<MediaInfoEntity>() {
        @Override
        public MediaInfoEntity createFromParcel(Parcel in) {
            return new MediaInfoEntity(in);
        }

        @Override
        public MediaInfoEntity[] newArray(int size) {
            return new MediaInfoEntity[size];
        }
    };

    public String getAk() {
        return ak;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getComPath() {
        return comPath;
    }

    public String getCover() {
        return cover;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public int getProgress() {
        return progress;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getSk() {
        return sk;
    }

    public int getState() {
        return state;
    }

    public String getTag() {
        return tag;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the stored flag only for images that are not GIFs; a video or a GIF gives false even
     * after setCompressor(true).
     */
    public boolean isCompressor() {
        return isImage() && !isGIF() && compressor;
    }

    public boolean isCover() {
        return isCover;
    }

    public void setAk(String dt) {
        ak = dt;
    }

    public void setBucketName(String dt) {
        bucketName = dt;
    }

    public void setComPath(String dt) {
        comPath = dt;
    }

    public void setCompressor(boolean dt) {
        compressor = dt;
    }

    public void setCover(String dt) {
        cover = dt;
    }

    /**
     * This overload sets the isCover flag, while the String version sets the cover value.
     */
    public void setCover(boolean dt) {
        isCover = dt;
    }

    public void setEndPoint(String dt) {
        endPoint = dt;
    }

    public void setProgress(int dt) {
        progress = dt;
    }

    public void setSecurityToken(String dt) {
        securityToken = dt;
    }

    public void setSk(String dt) {
        sk = dt;
    }

    public void setState(int dt) {
        state = dt;
    }

    public void setTag(String dt) {
        tag = dt;
    }

    public void setToken(String dt) {
        token = dt;
    }

    public void setType(int dt) {
        type = dt;
    }

    public void setUrl(String dt) {
        url = dt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeString(comPath);
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeString(token);
        dest.writeString(ak);
        dest.writeString(sk);
        dest.writeString(endPoint);
        dest.writeString(bucketName);
        dest.writeString(securityToken);
        dest.writeString(cover);
        dest.writeInt(progress);
        dest.writeInt(state);
        dest.writeByte((byte) (compressor ? 1 : 0));
        dest.writeString(tag);
    }


    /**
     * Builds a new list that holds the same objects typed as MediaItem, since the per-item
     * conversion returns its argument unchanged. A null input list throws in the loop.
     */
    public static List<MediaItem> convertMediaInfoEntityList(List<MediaInfoEntity> list){
        List<MediaItem> listEntity = new ArrayList<>();
        for(MediaInfoEntity entity:list){
            listEntity.add(mediaInfoEntityToMediaEntity(entity));
        }
        return listEntity;
    }

       /**
     * MediaItem 转化为MediaInfoEntity
     * @param cacheList 缓存列表 用于覆盖信息
     * @return 通过原mediaItem 从缓存中查询 并覆盖信息
     */
    public static MediaInfoEntity mediaEntityToMediaInfoEntity(MediaItem mediaItem, List<MediaInfoEntity> cacheList) {
        // Only the MediaItem base fields listed below are copied into the fresh entity. Type,
        // cover, isCover, compressor and tag keep their defaults, because they are not taken from
        // the cache either.
        MediaInfoEntity entity = new MediaInfoEntity();
         entity.setUri(mediaItem.getUri());
         entity.setMediaType(mediaItem.getMediaType());
         entity.setMimeType(mediaItem.getMimeType());
         entity.setName(mediaItem.getName());
         entity.setId(mediaItem.getId());
         entity.setDate(mediaItem.getDate());
         entity.setDuration(mediaItem.getDuration());
         entity.setSize(mediaItem.getSize());
         entity.setCount(mediaItem.getCount());

         // The first cache entry whose uri equals the item's uri supplies the upload fields. For
         // example, a cache holding the same uri at STATE_LOADING with progress 60 yields an
         // entity with state 2 and progress 60. With no match, state stays 0 and progress stays 0.
         if(!ListUtils.isEmpty(cacheList)){
            for(MediaInfoEntity cache:cacheList){
                // A cache entry whose getUri() is null throws NullPointerException here. A null
                // uri on mediaItem never matches, because equals(null) is false.
                if(cache.getUri().equals(mediaItem.getUri())){
                    entity.setComPath(cache.getComPath());
                    entity.setUrl(cache.getUrl());
                    entity.setToken(cache.getToken());
                    entity.setAk(cache.getAk());
                    entity.setSk(cache.getSk());
                    entity.setEndPoint(cache.getEndPoint());
                    entity.setBucketName(cache.getBucketName());
                    entity.setSecurityToken(cache.getSecurityToken());
                    entity.setProgress(cache.getProgress());
                    entity.setState(cache.getState());
                    // Later duplicates with the same uri are ignored.
                    break;
                }
            }
         }
        return entity;
    }

    /**
     * The conversion is only an upcast: the same object is returned.
     */
    public static MediaItem mediaInfoEntityToMediaEntity(MediaInfoEntity entity){
        return entity;
    }



}
