/*
 * Extends the player's ImageItem with its own title and time fields. Both constructors only
 * forward their arguments to ImageItem, so videoTitle and videoTime stay null and 0 until their
 * setters are called.
 */
package cn.pelnevik.www.covermedia.data.entity;

import cn.pelnevik.fuction.player.ctrl.model.ImageItem;

public class ListVideoDataEntity extends ImageItem{
    protected String videoTitle ;
    protected int videoTime ;
    /**
     * The videoTime argument goes to ImageItem, not to this class's videoTime field.
     */
    public ListVideoDataEntity(long id, String title, int videoTime, String coverUrl,  int videoDuration){
        super(id,title,videoTime,coverUrl,videoDuration);
    }

    public ListVideoDataEntity(long id,String title,String video,int duration){
        super(id,title,video,duration);
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }
}
