/*
 * Carries a list of MusicPlayEntity set through setPlayEntityList; the getter returns that same
 * reference, which is null until set.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;
import java.util.List;

public class MusicListRefreshEvent {
    private List<MusicPlayEntity> playEntityList;


    public void setPlayEntityList(List<MusicPlayEntity> playEntityList) {
        this.playEntityList = playEntityList;
    }

    public List<MusicPlayEntity> getPlayEntityList() {
        return playEntityList;
    }
}
