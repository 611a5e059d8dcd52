/*
 * Holds the API host names and builds each base URL by adding the https scheme in front and a
 * trailing slash.
 */
package cn.pelnevik.www.covermedia.store.url;

public class ServerUrls {

    public final static String apiHost = "gateway.example";
    public final static String apiHostAlt = "gateway.example";

    public final static String apiBaseUrl = "https://" + apiHost + "/";
    public final static String apiBaseUrlAlt = "https://" + apiHostAlt + "/";

    // 开发测试环境
    public static final String devHost = "staging.example";

    static {
        // 开发环境地址，当前未使用
        String apiBaseUrlDev = "https://" + devHost + "/";
    }
}
