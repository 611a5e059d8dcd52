package cn.pelnevik.www.covermedia.callback;

import cn.pelnevik.lib.common.data.entity.EmotionEntity;

/**
 * 点击某个情绪
 */
public interface EmotionCallback {

    /**
     * 某个表情被点击
     */
    void onEmotionSelected(EmotionEntity entity);

}
