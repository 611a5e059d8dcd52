/*
 * Exposes a single public int count, which defaults to 0.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class OnlineCountEntity implements Serializable {

    public int count;
}
