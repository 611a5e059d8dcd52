package app.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.playlist.MediaItem;

/**
 * Where each recently played video was left, by media id; the CAPACITY most recent are kept.
 * A video watched to within a second of its end is forgotten, so it starts over next time.
 */
public class ProgressCache {
    private static final int CAPACITY = 10;
    private static final ProgressCache INSTANCE = new ProgressCache();
    private final LinkedHashMap<Long, Long> positions = new LinkedHashMap<>();

    public static ProgressCache getInstance() {
        return INSTANCE;
    }

    /**
     * Starts remembering the item (from position 0) unless it is remembered already.
     */
    public synchronized void addItem(MediaItem item) {
        if (item == null || positions.containsKey(item.getId())) {
            return;
        }
        positions.put(item.getId(), 0L);
        Iterator<Map.Entry<Long, Long>> it = positions.entrySet().iterator();
        while (positions.size() > CAPACITY && it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    public void cache(MediaItem item) {
        addItem(item);
    }

    /**
     * The saved position in ms, 0 when none.
     */
    public synchronized long getProgress(MediaItem item) {
        Long position = item == null ? null : positions.get(item.getId());
        return position == null ? 0L : position;
    }

    public synchronized void saveProgress(MediaItem item, long position, long duration) {
        if (item == null || !positions.containsKey(item.getId()) || position <= 0) {
            return;
        }
        if (duration > 0 && position + 1000 >= duration) {
            positions.remove(item.getId());
        } else {
            positions.put(item.getId(), position);
        }
    }

    public synchronized void clear() {
        positions.clear();
    }
}
