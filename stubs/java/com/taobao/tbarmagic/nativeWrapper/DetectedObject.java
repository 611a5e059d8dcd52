// Stand-in for the vendor object detector's result (com.taobao.tbarmagic.nativeWrapper, native
// library libAIRObjectDetection.so, not served by any registry): a labelled box in pixels of the
// region it was found in.
package com.taobao.tbarmagic.nativeWrapper;

import com.alibaba.ailabs.ar.result.track3d.AIRRecognizeResult;

public class DetectedObject {
    public String label_ = "";
    public float score_;
    public float left_;
    public float top_;
    public float right_;
    public float bottom_;

    public DetectedObject() {
    }

    /**
     * From a recognition result whose box is in fractions of a width x height region.
     */
    public DetectedObject(AIRRecognizeResult result, int width, int height) {
        label_ = result.label == null ? "" : result.label;
        score_ = result.score;
        left_ = result.left * width;
        top_ = result.top * height;
        right_ = result.right * width;
        bottom_ = result.bottom * height;
    }

    @Override
    public String toString() {
        return label_ + " " + score_ + " [" + left_ + ", " + top_ + ", " + right_ + ", " + bottom_ + "]";
    }
}
