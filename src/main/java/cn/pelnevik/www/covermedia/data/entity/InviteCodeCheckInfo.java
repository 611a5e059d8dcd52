/*
 * Carries one boolean result, which stays false unless something sets active.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class InviteCodeCheckInfo implements Serializable {
    private boolean active;


    public boolean isActive() {
        return active;
    }
}
