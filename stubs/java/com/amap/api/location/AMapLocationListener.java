// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationListener), which no
// registry serves and which can't get a fix off a device here: receives the fixes of an
// AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
