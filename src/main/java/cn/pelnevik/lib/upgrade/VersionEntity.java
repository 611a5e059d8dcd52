package cn.pelnevik.lib.upgrade;

/**
 * The latest version the server reports (getLatestVersion). version is the version code as text;
 * isForce is 1 for a forced upgrade.
 */
public class VersionEntity {
    private String version;
    private String versionName;
    private int versionCode;
    private String desc;
    private int isForce;
    private String download_url;
    private String apk_md5;
    private boolean is_latest;

    public String getVersion() {
        return version;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDesc() {
        return desc;
    }

    public boolean getIsForce() {
        return isForce == 1;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getApk_md5() {
        return apk_md5;
    }

    public boolean is_latest() {
        return is_latest;
    }
}
