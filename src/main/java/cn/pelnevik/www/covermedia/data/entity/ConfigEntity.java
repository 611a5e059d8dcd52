/*
 * Holds the app configuration: sign-in account ids, theme colours, links and a theme type, each
 * group in its own nested type. getDefaultEntity builds a fallback in which every group is
 * present, so callers can read accounts, color and urls before a server copy exists.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class ConfigEntity implements Serializable {
    private Accounts accounts;
    private Color color;
    private Urls urls;
    private int theme_type;


    public Accounts getAccounts() {
        return accounts;
    }

    public Color getColor() {
        return color;
    }

    public Urls getUrls() {
        return urls;
    }

    public int getTheme_type() {
        return theme_type;
    }

    /**
     * The configuration used until the server's arrives: no sign-in accounts, the app's red, and
     * no links.
     */
    public static ConfigEntity getDefaultEntity() {
        // Every nested object is created here, so getAccounts().getWechat(), getColor() and
        // getUrls() are non-null on the default. about_url stays null and theme_type stays 0.
        ConfigEntity entity = new ConfigEntity();
        entity.accounts = new Accounts();
        entity.accounts.wechat = new AccountConfig();
        // app_id is set to an empty string rather than left null.
        entity.accounts.wechat.app_id = "";
        entity.color = new Color();
        // In the default, the main and gradient colours share one value.
        entity.color.main_color = "#D81E06";
        entity.color.sub_color = "#FFFFFF";
        entity.color.gradient_color = "#D81E06";
        entity.urls = new Urls();
        entity.urls.download_url = "";
        entity.urls.share_logo = "";
        return entity;
    }

    public static class Accounts implements Serializable {
        private AccountConfig wechat;


        public AccountConfig getWechat() {
            return wechat;
        }
    }

    public static class AccountConfig implements Serializable {
        private String app_id;


        public String getApp_id() {
            return app_id;
        }
    }

    public static class Color implements Serializable {
        private String main_color;
        private String sub_color;
        private String gradient_color;


        public String getMain_color() {
            return main_color;
        }

        public String getSub_color() {
            return sub_color;
        }

        public String getGradient_color() {
            return gradient_color;
        }
    }

    public static class Urls implements Serializable {
        private String about_url;
        private String download_url;
        private String share_logo;


        public String getAbout_url() {
            return about_url;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getShare_logo() {
            return share_logo;
        }
    }
}
