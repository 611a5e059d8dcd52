/*
 * Holds a list of audio items and an int play index; the index is not checked against the list
 * size in this class.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class NewsAudioListEntity implements Serializable {
    private List<AudioListItemEntity> audioListEntity;
    private int playIndex;


    public List<AudioListItemEntity> getAudioListEntity() {
        return audioListEntity;
    }

    public int getPlayIndex() {
        return playIndex;
    }
}
