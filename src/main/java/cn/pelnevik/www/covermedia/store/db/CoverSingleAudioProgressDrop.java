/*
 * Holds the statement onUpgrade runs to drop the audio progress table.
 */
package cn.pelnevik.www.covermedia.store.db;

public class CoverSingleAudioProgressDrop {
    public static String sql = "DROP TABLE IF EXISTS cover_single_audio_progress";
}
