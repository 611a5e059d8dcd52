/*
 * Holds a brand string and a url string, exposed read-only through getters.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class PlistaEntity implements Serializable {
    private String brand;
    private String url;


    public String getBrand() {
        return brand;
    }

    public String getUrl() {
        return url;
    }
}
