/*
 * Contract for an object that can be told to reload its content.
 */
package cn.pelnevik.www.covermedia.callback;

public interface Refreshable {
    void refresh();
}
