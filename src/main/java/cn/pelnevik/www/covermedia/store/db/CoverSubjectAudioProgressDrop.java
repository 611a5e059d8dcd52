package cn.pelnevik.www.covermedia.store.db;

public class CoverSubjectAudioProgressDrop {
    /**
     * Run by PelneVikDbHelper.onUpgrade before onCreate recreates the progress table.
     */
    public static String sql = "DROP TABLE IF EXISTS cover_subject_audio_progress";
}
