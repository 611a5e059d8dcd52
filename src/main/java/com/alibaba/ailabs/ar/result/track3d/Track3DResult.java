package com.alibaba.ailabs.ar.result.track3d;

/**
 * One tracked 3D object (the AR service fills these): its name and pose (4x4, column-major).
 */
public class Track3DResult {
    public String objectName;
    public float[] pose;
}
