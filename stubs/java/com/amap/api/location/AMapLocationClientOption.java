// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClientOption), which no
// registry serves and which can't get a fix off a device here. Only needAddress changes what the
// stand-in client delivers; the client always delivers one fix, and the other settings (mode, Wi-Fi
// scan, mock locations, latest fix) concern the device's radios and are kept for the callers only.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    boolean needAddress = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public void setWifiActiveScan(boolean wifiActiveScan) {
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        return this;
    }
}
