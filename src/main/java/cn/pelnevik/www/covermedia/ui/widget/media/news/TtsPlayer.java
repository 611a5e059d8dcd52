/*
 * Wraps the speech synthesizer to read one text at a time in pieces. play splits the text into
 * chunks of at most 401 characters, resets the chunk index, reports onStart and speaks the first
 * chunk. When the engine reports a chunk finished or failed, a message to a main-thread Handler
 * speaks the next chunk, and once the chunks run out the callback's onComplete fires. pause,
 * resume and stop pass straight to the synthesizer and leave the chunk list and index alone.
 * Engine parameters are built and applied once during construction, before the engine is
 * initialized.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.news;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.pelnevik.www.covermedia.ui.widget.media.news.callback.TtsCallback;
import cn.pelnevik.www.covermedia.ui.widget.media.news.tts.TtsModelFiles;
import cn.pelnevik.www.covermedia.util.Logger;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TtsPlayer {


    private Context context;//上下文环境
    private SpeechSynthesizer speechSynthesizer;//语音合成对象
    private List<String> textChunks = new ArrayList<>();//播放分段文本
    /**
     * Index of the next chunk to speak, not the one playing; playNextChunk increments it after
     * handing a chunk to the engine.
     */
    private int chunkIndex = 0;//分段索引
    private TtsCallback callback;

    /**
     * Passed to both auth and initTts, so authorization and engine start use the same mode.
     */
    private TtsMode ttsMode = TtsMode.ONLINE;
    private String voiceKey = "F";

    /**
     * The handler field is initialized before this constructor body runs, so the listener
     * registered in initTts can already post to it.
     */
    public TtsPlayer(Context context) {
        this.context = context;
        initTts();
    }

    /**
     * 获取音频模型
     *
     * @param id
     * @return
     */
    private TtsModelFiles createModelFile(String id) {
        TtsModelFiles ttsModelFiles = null;
        try {
            // An IOException is caught and null returned, and buildParams then leaves out the
            // model-file parameters.
            ttsModelFiles = new TtsModelFiles(context, id);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ttsModelFiles;
    }

    /**
     * 初始化语音合成器
     */
    private void initTts() {
        speechSynthesizer = SpeechSynthesizer.getInstance();
        speechSynthesizer.setContext(context);
        speechSynthesizer.setSpeechSynthesizerListener(new SpeechListener());
        speechSynthesizer.setAppId("YOUR_APP_ID");
        speechSynthesizer.setApiKey("YOUR_API_KEY","YOUR_SECRET_KEY");
        speechSynthesizer.auth(ttsMode);
        // Parameters are set before initTts(ttsMode) runs. The returned code is only logged, and
        // construction continues whatever its value.
        applyParams(buildParams());
        int code = speechSynthesizer.initTts(ttsMode);//初始化引擎
        Log.i("tts", "initTts code:" + code);
    }
    private void playNextChunk() {
        // Reached once the last chunk has finished, making onComplete the single end-of-text
        // signal.
        if (chunkIndex >= textChunks.size()) {
            Log.i("tts", "playContentList mContentList is empty");
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        Logger.logInfo("tts", "playContentList content:" + textChunks.get(chunkIndex));
        // chunkIndex moves after speak returns, so the next finish message advances to the
        // following chunk.
        speakText(textChunks.get(chunkIndex));
        chunkIndex++;
    }

    /**
     * 执行朗读
     * @param content
     */
    private void speakText(String content){
        int result = speechSynthesizer.speak(content);
        Log.i("tts", "speak result:" +result);
    }
    private void splitText(String content){
        // Empty input returns before clearing, leaving any earlier chunks; play never passes empty
        // text here.
        if(TextUtils.isEmpty(content)){
            return;
        }
        textChunks.clear();
        while (true) {
            if(TextUtils.isEmpty(content)||content.length()<=200){
                break;
            }
            // For text over 200 characters, a 。 at or after index 200 ends the chunk there;
            // otherwise the cut is at 200, and it is capped at 400. A 。 at 250 gives a
            // 251-character chunk, no 。 gives 201, and a 。 at 450 gives 401. The loop repeats
            // until 200 characters or fewer remain, which become the last chunk.
            int cutIndex=200;
            int periodIndex = content.indexOf("。",cutIndex);
            if(periodIndex>0){
                cutIndex=periodIndex;
            }
            if(cutIndex>=400){
                cutIndex=400;
            }
            try {
                textChunks.add(content.substring(0, cutIndex+1));
                content = content.substring(cutIndex + 1, content.length());
            }catch (Exception e){
                e.printStackTrace();
                break;
            }
        }
        if(!TextUtils.isEmpty(content)){
            textChunks.add(content);
        }
    }

    /**
     * Combines fixed speaker, speed and pitch strings with the offline model files when they can
     * be created. The result goes to applyParams during construction.
     */
    protected Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(SpeechSynthesizer.PARAM_SPEAKER,"0");
        params.put(SpeechSynthesizer.PARAM_SPEED, "6");
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        TtsModelFiles modelFile = createModelFile(voiceKey);
        if (modelFile != null) {
            // 离线 special
            params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, modelFile.getTextModelFile());
            params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, modelFile.getSpeechModelFile());
        }
        return params;
    }

    public void pause() {
        if (speechSynthesizer != null) {
            speechSynthesizer.pause();
        }
    }

    /**
     * Empty text returns with no callback, so onStart does not fire. Each call replaces the chunk
     * list and restarts from chunk 0 without stopping the previous utterance.
     */
    public void play(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        splitText(content);
        this.chunkIndex = 0;
        if (callback != null) {
            callback.onStart();
        }
        playNextChunk();
    }
    public void resume() {
        if (speechSynthesizer != null) {
            speechSynthesizer.resume();
        }
    }

    /**
     * 设置监听
     * @param callback
     */
    public void setCallback(TtsCallback callback) {
        this.callback = callback;
    }


    /**
     * A null map is ignored; otherwise each entry goes to setParam.
     */
    public void applyParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                speechSynthesizer.setParam(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * The chunk list and chunkIndex stay as they are; the next play call resets them.
     */
    public void stop() {
        if (speechSynthesizer != null) {
            speechSynthesizer.stop();
        }
    }

    /**
     * 语音回调
     */
    private class SpeechListener implements SpeechSynthesizerListener {
        @Override
        public void onSynthesizeStart(String utteranceId) {
            Logger.logInfo("tts","onSynthesizeStart s:" + utteranceId);
        }

        @Override
        public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress) {

        }

        @Override
        public void onSynthesizeFinish(String utteranceId) {
            Log.i("tts","onSynthesizeFinish s:" +utteranceId);
        }

        @Override
        public void onSpeechStart(String utteranceId) {
            Log.i("tts","onSpeechStart s:" + utteranceId);
        }

        @Override
        public void onSpeechProgressChanged(String utteranceId, int progress) {

        }

        @Override
        public void onSpeechFinish(String utteranceId) {
            Log.i("tts","onSpeechFinish s:" +utteranceId);
            // Posting to the main looper moves chunk advancement, and the onComplete that follows
            // it, onto the main thread, where the manager updates views.
            handler.obtainMessage(1).sendToTarget();
        }

        @Override
        public void onError(String utteranceId, SpeechError speechError) {
            // Errors are logged and playback moves on to the next chunk, so onComplete still
            // fires after the last one.
            Log.i("tts","onError s:" +utteranceId);
            handler.obtainMessage(1).sendToTarget();
        }
    }

    Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 is the "chunk done" message sent from onSpeechFinish and onError.
            if(msg.what==1){
                playNextChunk();
            }
        }
    };
}
