package cn.pelnevik.lib.views.emoji;

import cn.pelnevik.lib.common.data.entity.EmotionEntity;

/**
 * Receives a tap on one cell of the emotion panel.
 */
public interface EmotionClickListener {
    void onEmotionClick(EmotionEntity emotionEntity);
}
