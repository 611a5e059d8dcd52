/*
 * Picks the speech model asset for a one-letter voice type and copies it from the APK assets into
 * the directory given by TtsResources.getModelDir, together with the text model every voice
 * shares. The getters return the copied file paths. An unsupported voice throws
 * IllegalArgumentException before anything is copied.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.news.tts;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;

/**
 * The offline model files of one voice, copied from the assets into files/baiduTTS.
 * Voices: "F" female, "M" male, "X" and "Y" the two emotional voices.
 */
public class TtsModelFiles {
    private static final String TEXT_MODEL = "bd_etts_text.dat";

    private final String textModelFile;
    private final String speechModelFile;

    /**
     * Any IOException from copying leaves this constructor, so no instance exists without both
     * paths set.
     */
    public TtsModelFiles(Context context, String voiceType) throws IOException {
        String speech;
        if ("M".equals(voiceType)) {
            speech = "bd_etts_speech_male.dat";
        } else if ("X".equals(voiceType)) {
            speech = "bd_etts_speech_yyjw.dat";
        } else if ("Y".equals(voiceType)) {
            speech = "bd_etts_speech_as.dat";
        } else if ("F".equals(voiceType)) {
            speech = "bd_etts_speech_female.dat";
        } else {
            throw new IllegalArgumentException("voice type not supported: " + voiceType);
        }
        AssetManager assets = context.getApplicationContext().getAssets();
        String dir = TtsResources.getModelDir(context);
        textModelFile = copy(assets, dir, TEXT_MODEL);
        speechModelFile = copy(assets, dir, speech);
    }

    private static String copy(AssetManager assets, String dir, String name) throws IOException {
        // The asset keeps its name in the model directory; this path is what the getters hand out.
        String dest = dir + File.separator + name;
        TtsResources.copyAsset(assets, name, dest, false);
        return dest;
    }

    public String getTextModelFile() {
        return textModelFile;
    }

    public String getSpeechModelFile() {
        return speechModelFile;
    }
}
