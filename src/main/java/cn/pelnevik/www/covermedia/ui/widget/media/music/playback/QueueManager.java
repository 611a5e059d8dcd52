/*
 * Holds the play queue as a list of QueueItems built from the AudioProvider's tracks of
 * LocalEntitySource.GENRE, plus the index of the current item. setQueueFromMusic and refreshQueue
 * rebuild the list and place the index, while setCurrentQueueItem and skipQueuePosition move it.
 * updateMetadata looks up the current item's metadata and pushes it, or an error, to the
 * MetadataUpdateListener. The index may point into an empty list, and getCurrentMusic then returns
 * null.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.music.playback;

import android.content.res.Resources;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;

import cn.pelnevik.www.covermedia.ui.widget.media.music.model.AudioProvider;
import cn.pelnevik.www.covermedia.ui.widget.media.music.model.LocalEntitySource;
import cn.pelnevik.www.covermedia.ui.widget.media.music.util.MediaIDHelper;

/**
 * The play queue of the session. Queue item ids are the news ids.
 */
public class QueueManager {

    public interface MetadataUpdateListener {
        void onMetadataChanged(MediaMetadataCompat metadata);

        void onMetadataRetrieveError();

        void onCurrentQueueIndexUpdated(int queueIndex);

        void onQueueUpdated(String title, List<MediaSessionCompat.QueueItem> newQueue);
    }

    private final AudioProvider audioProvider;
    private final MetadataUpdateListener listener;
    private List<MediaSessionCompat.QueueItem> playingQueue = new ArrayList<>();
    /**
     * Starts at 0 on an empty queue, so getCurrentMusic is null until a queue is built.
     */
    private int currentIndex;

    public QueueManager(AudioProvider audioProvider, Resources resources, MetadataUpdateListener listener) {
        this.audioProvider = audioProvider;
        this.listener = listener;
    }

    private List<MediaSessionCompat.QueueItem> buildQueue() {
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        for (MediaMetadataCompat metadata : audioProvider.getMusicsByGenre(LocalEntitySource.GENRE)) {
            String id = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
            // The media id must be a decimal number, since it becomes the queue id; a non-numeric
            // id throws NumberFormatException here.
            queue.add(new MediaSessionCompat.QueueItem(metadata.getDescription(), Long.parseLong(id)));
        }
        return queue;
    }

    /**
     * Linear search by queue id, returning -1 when the id is not in the queue.
     */
    private int indexOf(long queueId) {
        for (int i = 0; i < playingQueue.size(); i++) {
            if (playingQueue.get(i).getQueueId() == queueId) {
                return i;
            }
        }
        return -1;
    }

    private boolean isIndexPlayable(int index) {
        return index >= 0 && index < playingQueue.size();
    }

    public boolean setCurrentQueueItem(long queueId) {
        int index = indexOf(queueId);
        // Also rejects the -1 of an unknown id, leaving the index and the listener untouched.
        if (!isIndexPlayable(index)) {
            return false;
        }
        currentIndex = index;
        listener.onCurrentQueueIndexUpdated(currentIndex);
        return true;
    }

    /**
     * Moves by amount; past either end it stays at the first or last item. False when the queue is empty.
     */
    public boolean skipQueuePosition(int amount) {
        if (playingQueue.isEmpty()) {
            return false;
        }
        // The sum is clamped to the list: with 3 items at index 1, amount -5 gives max(0, min(2,
        // -4)) = 0, and amount 1 at index 2 stays at 2. The listener is not told of this move.
        int index = Math.max(0, Math.min(playingQueue.size() - 1, currentIndex + amount));
        currentIndex = index;
        return true;
    }

    /**
     * Builds the queue from the library and points it at the item of mediaId (a browse id or a bare news id).
     */
    public void setQueueFromMusic(String mediaId) {
        playingQueue = buildQueue();
        // "__BY_GENRE__/g|42" and "42" both give 42; an id not in the queue falls back to the
        // first item.
        int index = indexOf(Long.parseLong(MediaIDHelper.extractNewsId(mediaId)));
        currentIndex = Math.max(index, 0);
        listener.onQueueUpdated(LocalEntitySource.GENRE, playingQueue);
        updateMetadata();
    }

    /**
     * Rebuilds the queue after the library changed, keeping the current item when it is still there.
     */
    public void refreshQueue() {
        MediaSessionCompat.QueueItem current = getCurrentMusic();
        playingQueue = buildQueue();
        // The old item is found again by queue id in the new list; if it is gone, or there was
        // none, the index goes to 0. Metadata is not sent here.
        int index = current == null ? -1 : indexOf(current.getQueueId());
        currentIndex = Math.max(index, 0);
        listener.onQueueUpdated(LocalEntitySource.GENRE, playingQueue);
    }

    public MediaSessionCompat.QueueItem getCurrentMusic() {
        if (!isIndexPlayable(currentIndex)) {
            return null;
        }
        return playingQueue.get(currentIndex);
    }

    public int getCurrentQueueSize() {
        return playingQueue.size();
    }

    public void updateMetadata() {
        MediaSessionCompat.QueueItem current = getCurrentMusic();
        if (current == null) {
            listener.onMetadataRetrieveError();
            return;
        }
        // Metadata is keyed by the queue id as a string, the same key LocalPlayback uses to find
        // the source.
        MediaMetadataCompat metadata = audioProvider.getMusic(String.valueOf(current.getQueueId()));
        if (metadata == null) {
            listener.onMetadataRetrieveError();
            return;
        }
        listener.onMetadataChanged(metadata);
    }
}
