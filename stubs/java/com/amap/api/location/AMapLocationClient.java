// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient), which no registry
// serves and which can't get a fix off a device here. startLocation() delivers one fix to the
// listener on the main thread, after it returns (as the SDK does), read from the system property
//   amap.location = lat,lng,province,city,district,address
// e.g. -Damap.location=31.58,105.97,Sample Province,Sample City,Central District,1 Market Street
// (the address is the rest of the value, so it may hold commas; the country is 中国, as AMap
// reports in China, and the address also serves as the AOI name). Without address (needAddress
// false) only the coordinates are set. When the property is unset or can't be read, the fix fails
// with errorCode 12 and an errorInfo saying why. onDestroy() drops a fix not yet delivered.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation location = locate(System.getProperty("amap.location"), option.needAddress);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void onDestroy() {
        listener = null;
    }

    private static AMapLocation locate(String value, boolean needAddress) {
        AMapLocation location = new AMapLocation("lbs");
        String[] parts = value == null ? new String[0] : value.split(",", 6);
        try {
            if (parts.length < 6) {
                throw new IllegalArgumentException(value == null ? "system property amap.location is not set"
                        : "amap.location must be lat,lng,province,city,district,address: " + value);
            }
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (IllegalArgumentException e) {
            location.errorCode = 12;
            location.errorInfo = e.getMessage();
            return location;
        }
        if (needAddress) {
            location.country = "中国";
            location.province = parts[2].trim();
            location.city = parts[3].trim();
            location.district = parts[4].trim();
            location.address = parts[5].trim();
            location.aoiName = location.address;
        }
        return location;
    }
}
