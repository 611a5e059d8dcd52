/*
 * Static factories that build EmotionEntity cells for the emoji panel, each setting a numeric type
 * code and only the fields that type uses: 0 empty placeholder, 1 text emoji, 2 image, 3 delete
 * key, 4 GIF.
 */
package cn.pelnevik.lib.views.emoji;

import android.content.Context;

import app.common.ResDrawables;
import app.common.base.util.theme.NightModeUtils;

import cn.pelnevik.lib.common.data.entity.EmotionEntity;

public class CoverEmotionEntity extends EmotionEntity {

    public static EmotionEntity makeDelete(Context context) {
        EmotionEntity emotionEntity = new EmotionEntity();
        emotionEntity.setType(3);
        // The icon is chosen from the night-mode state at creation, so an entity built before a
        // theme change keeps the earlier icon.
        emotionEntity.setRes(NightModeUtils.isNightMode(context) ? ResDrawables.emotion_delete_night : ResDrawables.emotion_delete_day);
        return emotionEntity;
    }

    /**
     * EmotionEditText inserts the value of type 1 and type 2 entities as text at the cursor.
     */
    public static EmotionEntity makeEmoji(String value) {
        EmotionEntity emotionEntity = new EmotionEntity();
        emotionEntity.setType(1);
        emotionEntity.setValue(value);
        return emotionEntity;
    }

    public static EmotionEntity makeEmpty() {
        EmotionEntity emotionEntity = new EmotionEntity();
        emotionEntity.setType(0);
        return emotionEntity;
    }

    public static EmotionEntity makeGif(String value, int res, String gifUriString) {
        EmotionEntity emotionEntity = new EmotionEntity();
        emotionEntity.setType(4);
        emotionEntity.setRes(res);
        emotionEntity.setValue(value);
        emotionEntity.setGifUriString(gifUriString);
        return emotionEntity;
    }

    public static EmotionEntity makeImage(String value, int res) {
        EmotionEntity emotionEntity = new EmotionEntity();
        emotionEntity.setType(2);
        emotionEntity.setRes(res);
        emotionEntity.setValue(value);
        return emotionEntity;
    }
}
