/*
 * Holds a single image url, readable through its getter only.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class RobotResultImageEntity implements Serializable {
    private String url;


    public String getUrl() {
        return url;
    }
}
