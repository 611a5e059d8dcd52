/*
 * Generic pair of a public event_type string and a public payload of type T.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class WebSocketEntity<T> implements Serializable {
    public String event_type;
    public T data;
}
