/*
 * Serializable, mutable bundle of authorization settings: a preference key, target and protocol
 * URLs, a provider name and a list of strings. Each field has a getter and a setter, nothing
 * checks the values, and any of them may be null.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class AuthorizeEntity implements Serializable {
    private String sharePrefKey;
    private String targetUrl;
    private String authProvider;
    private List<String> authList;
    private String protocolUrl;


    public String getSharePrefKey() {
        return sharePrefKey;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getAuthProvider() {
        return authProvider;
    }

    public List<String> getAuthList() {
        return authList;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setSharePrefKey(String sharePrefKey) {
        this.sharePrefKey = sharePrefKey;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public void setAuthProvider(String authProvider) {
        this.authProvider = authProvider;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getAuthList.
     */
    public void setAuthList(List<String> authList) {
        this.authList = authList;
    }
}
