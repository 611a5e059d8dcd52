package com.alibaba.ailabs.ar.result.track3d;

/**
 * An object the AR service recognised in the focus region: its label, score and box as fractions
 * (0..1) of the region.
 */
public class AIRRecognizeResult {
    public String label;
    public float score;
    public float left;
    public float top;
    public float right;
    public float bottom;
}
