/*
 * Holds a single public, mutable video_url string, which is null until assigned.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class VideoItem implements Serializable {

    public String video_url;
}
