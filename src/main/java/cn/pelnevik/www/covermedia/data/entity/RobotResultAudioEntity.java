/*
 * Holds an audio result with a local file path, an int duration and a url; path and duration are
 * settable, while url only has a getter and stays null unless filled from outside this class.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class RobotResultAudioEntity implements Serializable {
    private String localFilePath;
    private int duration;
    private String url;


    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }
}
