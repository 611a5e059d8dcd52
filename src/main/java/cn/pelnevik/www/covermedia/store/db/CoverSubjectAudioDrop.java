package cn.pelnevik.www.covermedia.store.db;

public class CoverSubjectAudioDrop {
    /**
     * Run by PelneVikDbHelper.onUpgrade; it does nothing when cover_subject_audio is absent.
     */
    public static String sql = "DROP TABLE IF EXISTS cover_subject_audio";
}
