package cn.pelnevik.www.covermedia.helper.audio;

/**
 * The list order the user chose for each audio subject; newest first unless set ascending.
 */
public class AudioSortManager {
    private static final AudioSortManager INSTANCE = new AudioSortManager();

    public static AudioSortManager getInstance() {
        return INSTANCE;
    }

    public boolean isAscending(int subjectType, long subjectId) {
        return AudioPlayManager.prefs().getBoolean("ascending_" + subjectType + "_" + subjectId, false);
    }

    public void setAscending(int subjectType, long subjectId, boolean ascending) {
        AudioPlayManager.prefs().edit().putBoolean("ascending_" + subjectType + "_" + subjectId, ascending).apply();
    }
}
