package cn.pelnevik.www.covermedia.store.db;

public class CoverSingleAudioDrop {
    /**
     * Run by PelneVikDbHelper.onUpgrade; IF EXISTS keeps fresh databases from failing.
     */
    public static String sql = "DROP TABLE IF EXISTS cover_single_audio";

}
