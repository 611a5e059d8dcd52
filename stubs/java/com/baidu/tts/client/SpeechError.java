// Stand-in for the Baidu TTS SDK (com.baidu.tts.client.SpeechError), which no registry serves: the
// error given to SpeechSynthesizerListener.onError.
package com.baidu.tts.client;

public class SpeechError {

    public int code;
    public String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "(" + code + ")" + description;
    }
}
