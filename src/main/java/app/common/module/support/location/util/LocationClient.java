/*
 * Requests a single high-accuracy AMap fix with address fields, reports it once, and then releases
 * the client. Each startLocation call builds its own AMapLocationClient, so overlapping calls run
 * separate clients, and each one posts its own event. On success the address and coordinates are
 * stored before the event goes out. A null location or a nonzero error code posts only the failure
 * event.
 */
package app.common.module.support.location.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.greenrobot.eventbus.EventBus;

import app.location.prefs.LocationPrefs;
import cn.pelnevik.business.common.location.data.LocationEvent;
import cn.pelnevik.www.covermedia.FMApplication;

/**
 * Takes one AMap fix on request. A fix is saved in LocationPrefs (city, province, district,
 * country, latitude and longitude) and posted as a LocationEvent with status_code 2 and the
 * AMapLocation as data; a failed fix posts status_code 1.
 */
public class LocationClient {

    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot build two
     * instances.
     */
    private static LocationClient sInstance;

    public static synchronized LocationClient getInstance() {
        if (sInstance == null) {
            sInstance = new LocationClient();
        }
        return sInstance;
    }

    public void startLocation() {
        // Uses the application context, so the client keeps no reference to an activity.
        final Context context = FMApplication.getInstance().getApplicationContext();
        final AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // Asks for one fix only, which matches the listener destroying the client after its first
        // callback.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                LocationEvent event = new LocationEvent();
                // An error code of 0 means success. Anything else, or a null location, counts as
                // failure and leaves the saved preferences as they were.
                if (location != null && location.getErrorCode() == 0) {
                    LocationPrefs.saveCity(context, location.getCity());
                    LocationPrefs.saveProvince(context, location.getProvince());
                    LocationPrefs.saveDistrict(context, location.getDistrict());
                    LocationPrefs.saveCountry(context, location.getCountry());
                    LocationPrefs.saveLatLng(context, location.getLatitude(), location.getLongitude());
                    event.status_code = LocationEvent.EVENT_LOCATION_SUCCESS;
                    event.data = location;
                } else {
                    event.status_code = LocationEvent.EVENT_LOCATION_FAILURE;
                }
                // The client is released inside its own callback, before the event reaches
                // subscribers.
                client.onDestroy();
                EventBus.getDefault().post(event);
            }
        });
        client.startLocation();
    }
}
