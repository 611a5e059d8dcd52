/*
 * Public-field pair of an int time value and its description text.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class LiveBackPoint implements Serializable {
    public int aspect_time;
    public String aspect_desc;
}
