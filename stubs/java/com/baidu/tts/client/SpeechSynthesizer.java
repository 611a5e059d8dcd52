// Stand-in for the Baidu TTS SDK (com.baidu.tts.client.SpeechSynthesizer), which no registry
// serves. The real engine synthesises and plays speech; this one plays each text silently, in
// time: every speak() is queued and, on the main thread, reports onSynthesizeStart,
// onSynthesizeDataArrived and onSynthesizeFinish, then onSpeechStart, onSpeechProgressChanged (the
// index of the character reached) every 100 ms and onSpeechFinish. Speed follows PARAM_SPEED
// (0-15 gives 2 to 8 characters a second; default 5: 4). pause/resume hold and continue the
// playback; stop drops it and the queue. Utterance ids count from "0", as in the real SDK.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    private static final int ERROR_NOT_INIT = -1;
    private static final int ERROR_TEXT_EMPTY = -2;
    private static final long TICK_MS = 100;

    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final ArrayDeque<String[]> queue = new ArrayDeque<>();
    private SpeechSynthesizerListener listener;
    private boolean initialized;
    private boolean paused;
    private int nextId;
    private String currentId;
    private String currentText;
    private int position;
    private long elapsedMs;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            advance();
        }
    };

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /**
     * setAppId and setApiKey ignore their arguments and return 0, and auth does nothing, whereas
     * the real SDK uses these credentials to authorise synthesis.
     */
    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public void auth(TtsMode mode) {
    }

    /**
     * This always succeeds and only sets a flag, so no path here ever calls onError; the real SDK
     * loads its engine at this point and can return an error code.
     */
    public int initTts(TtsMode mode) {
        initialized = true;
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int speak(String text) {
        if (!initialized) {
            return ERROR_NOT_INIT;
        }
        if (text == null || text.isEmpty()) {
            return ERROR_TEXT_EMPTY;
        }
        queue.add(new String[]{String.valueOf(nextId++), text});
        if (currentId == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    startNext();
                }
            });
        }
        return 0;
    }

    public int pause() {
        paused = true;
        handler.removeCallbacks(tick);
        return 0;
    }

    public int resume() {
        if (paused) {
            paused = false;
            if (currentId != null) {
                handler.postDelayed(tick, TICK_MS);
            }
        }
        return 0;
    }

    public int stop() {
        handler.removeCallbacksAndMessages(null);
        queue.clear();
        currentId = null;
        currentText = null;
        paused = false;
        return 0;
    }

    private void startNext() {
        if (currentId != null || queue.isEmpty()) {
            return;
        }
        String[] next = queue.poll();
        currentId = next[0];
        currentText = next[1];
        position = 0;
        elapsedMs = 0;
        if (listener != null) {
            listener.onSynthesizeStart(currentId);
            // An empty audio buffer is passed, with progress at the full text length in one call,
            // whereas the real SDK streams synthesised audio in several chunks.
            listener.onSynthesizeDataArrived(currentId, new byte[0], currentText.length());
            listener.onSynthesizeFinish(currentId);
            listener.onSpeechStart(currentId);
        }
        if (!paused) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private void advance() {
        if (currentId == null || paused) {
            return;
        }
        elapsedMs += TICK_MS;
        position = Math.min(currentText.length(), (int) (elapsedMs * charsPerSecond() / 1000f));
        if (listener != null) {
            listener.onSpeechProgressChanged(currentId, position);
        }
        if (position >= currentText.length()) {
            String finished = currentId;
            currentId = null;
            currentText = null;
            if (listener != null) {
                listener.onSpeechFinish(finished);
            }
            startNext();
        } else {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    /** PARAM_SPEED 0-15 gives 2 to 8 characters a second. */
    private float charsPerSecond() {
        int speed = 5;
        try {
            speed = Integer.parseInt(params.get(PARAM_SPEED));
        } catch (Exception ignored) {
        }
        return 2 + Math.max(0, Math.min(15, speed)) * 0.4f;
    }
}
