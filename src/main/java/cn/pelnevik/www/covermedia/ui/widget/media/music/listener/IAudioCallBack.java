/*
 * Callback set for player events: buffering, prepared, completion, song changes, stop, and pause
 * or play.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.music.listener;

public interface IAudioCallBack {

    void onBuffering();

    void onPrepared();

    void onCompletion();

    void onSongChanged(int position, String prev, String title);

    void onStop();

    void pause();

    void play();
}
