/*
 * Remembers playback positions for the 10 most recently saved video ids, using BoundedQueue's
 * offer to drop the oldest entry once full. getPosition returns -1 for an unknown id.
 * updatePosition changes a stored position, or drops the entry once playback is within a second of
 * the end.
 */
package cn.pelnevik.www.covermedia.util;

import android.os.Build;
import android.text.TextUtils;

public class PlayPositionCache {

    private final static int CAPACITY=10;

    private static PlayPositionCache instance;
    private BoundedQueue<PositionEntry> entries = new BoundedQueue<>(CAPACITY);

    private PlayPositionCache(){

    }

    private boolean containsVideo(long id){
        for ( PositionEntry entry:entries){
            if (id == entry.id){
                return true;
            }
        }

        return false;
    }

    public static PlayPositionCache getInstance(){
        if (instance == null){
            instance = new PlayPositionCache();
        }

        return instance;
    }

    public void savePosition(long id,long pos){
        // Saving an id that is already stored keeps the stored position rather than pos, and moves
        // the entry to the tail so it is evicted last.
        if (containsVideo(id)){
            pos = getPosition(id);
            removeVideo(id);
        }

        entries.offer(new PositionEntry(id,pos));
    }

    public long getPosition(long id){
        for (PositionEntry entry: entries){
            if (id == entry.id){
                return entry.position;
            }
        }

        return -1;
    }

    public void release(){
        if (!entries.isEmpty()){
            entries.clear();
        }

        // After release this object has no queue, so callers must fetch a new instance through
        // getInstance, which builds one afresh.
        entries = null;
        instance = null;
    }

    public void removeVideo(long id){
        for (PositionEntry entry:entries){
            if (id == entry.id){
                Logger.logError("remove video id "+id+" id "+entry.id);
                entries.remove(entry);
                // Stopping right after the removal keeps the for-each loop from advancing an
                // iterator over the modified list.
                break;
            }
        }
    }

    public void updatePosition(long id,long pos,long duration){
        if (!TextUtils.isEmpty(Build.MANUFACTURER)) {
            // Devices whose manufacturer name matches here never get position updates.
            if (Build.MANUFACTURER.toLowerCase().contains("samsung")) {
                return;
            }
        }

        if (id >= 0 && pos > 0){
            //如果当前位置和整个时长相差1000毫秒，则做完整播放处理
            if (pos + 1000 >= duration) {
                removeVideo(id);
            } else {
                for (PositionEntry entry : entries) {
                    if (id == entry.id) {
                        entry.position = pos;
                    }
                }
            }
        }
    }


    public static class PositionEntry{
        long id;
        long position;

        PositionEntry(long videoId,long videoPos){
            this.id = videoId;
            this.position = videoPos;
        }
    }



}
