/*
 * Holds two public ints, type and index, with no behaviour.
 */
package cn.pelnevik.business.common.mediapick.data;

public class ImageVideoPrevEvent {
    public int type;
    public int index;
}
