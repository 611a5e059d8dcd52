/*
 * Stores the user's last known location in shared preferences through PreferenceUtils: city,
 * province, country and district as strings, and latitude and longitude as floats. Each key is
 * read from a string resource on every call. Getters return "" or 0.0f when nothing is stored. The
 * string savers ignore null or empty input, so resetLocation is the only way to clear those
 * fields. uploadPosition posts a city and coordinates to the server and does not touch the stored
 * values.
 */
package app.location.prefs;

import android.content.Context;
import android.text.TextUtils;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.res2.StringResources;

import cn.pelnevik.lib.common.manager.PreferenceUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;

import java.util.HashMap;

public class LocationPrefs {

    public static String getSavedCity(Context context) {
    	return PreferenceUtils.getString(context, context.getString(StringResources.com_preference_city), "");
    }

    /**
     * The same as getSavedCity.
     */
    public static String getCity(Context context) {
        return getSavedCity(context);
    }

    /**
     * The saved city, which is what uploadPosition sends as "position".
     */
    public static String getPosition(Context context) {
        return getSavedCity(context);
    }

    /**
     * The same as getSavedDistrict.
     */
    public static String getCounty(Context context) {
        return getSavedDistrict(context);
    }

    public static String getSavedCountry(Context context) {
    	return PreferenceUtils.getString(context, context.getString(StringResources.com_preference_country), "");
    }
    
    public static String getSavedDistrict(Context context) {
    	return PreferenceUtils.getString(context, context.getString(StringResources.com_preference_district), "");
    }
    
    /**
     * A location that was never saved or was reset reads back as 0.0, which is indistinguishable
     * from a real coordinate of 0.
     */
    public static float getSavedLatitude(Context context) {
    	return PreferenceUtils.getFloat(context, context.getString(StringResources.com_preference_latitude), 0.0f);
    }
    
    public static float getSavedLongitude(Context context) {
    	return PreferenceUtils.getFloat(context, context.getString(StringResources.com_preference_longitude), 0.0f);
    }

    public static String getSavedProvince(Context context) {
    	return PreferenceUtils.getString(context, context.getString(StringResources.com_preference_province), "");
    }
    
    /**
     * Writes the getters' default values instead of removing the keys, so afterwards every getter
     * returns the same result as on a fresh install.
     */
    public static void resetLocation(Context context) {
    	PreferenceUtils.putFloat(context, context.getString(StringResources.com_preference_latitude), 0.0f);
    	PreferenceUtils.putFloat(context, context.getString(StringResources.com_preference_longitude), 0.0f);
    	PreferenceUtils.putString(context, context.getString(StringResources.com_preference_city), "");
    	PreferenceUtils.putString(context, context.getString(StringResources.com_preference_province), "");
    	PreferenceUtils.putString(context, context.getString(StringResources.com_preference_country), "");
    	PreferenceUtils.putString(context, context.getString(StringResources.com_preference_district), "");
        }
    
    public static void saveCity(Context context, String city) {
    	// TextUtils.isEmpty is true for both null and "", so either input keeps the previously
    	// saved city.
    	if (!TextUtils.isEmpty(city)) {
    		PreferenceUtils.putString(context, context.getString(StringResources.com_preference_city), city);
    	}
    }

    public static void saveCountry(Context context, String country) {
    	if (!TextUtils.isEmpty(country)) {
    		PreferenceUtils.putString(context, context.getString(StringResources.com_preference_country), country);
    	}
    }
    
    /**
     * The doubles are narrowed to float, which holds about 7 significant digits; for example,
     * 116.397128 is stored as roughly 116.39713.
     */
    public static void saveLatLng(Context context, double latitude, double longitude) {
        PreferenceUtils.putFloat(context, context.getString(StringResources.com_preference_latitude), (float)latitude);
        PreferenceUtils.putFloat(context, context.getString(StringResources.com_preference_longitude), (float)longitude);
    }
    
    public static void saveProvince(Context context, String province) {
    	if (!TextUtils.isEmpty(province)) {
    		PreferenceUtils.putString(context, context.getString(StringResources.com_preference_province), province);
    	}
    }
    
    public static void saveDistrict(Context context, String district) {
    	if (!TextUtils.isEmpty(district)) {
    		PreferenceUtils.putString(context, context.getString(StringResources.com_preference_district), district);
    	}
    }

    /**
     * Sends a "setPosition" POST whose body maps "position" to the city and adds latitude and
     * longitude as doubles. The callback overrides only delegate to the base class, so neither the
     * result nor an error has any effect here.
     */
    public static final void uploadPosition(final Context context, String city, double latitude, double longitude) {
        try {
            HashMap<String, Object> body = new HashMap<String, Object>();
            // A null city is still put into the map, because HashMap accepts null values.
            body.put("position", city);
            body.put("latitude", latitude);
            body.put("longitude", longitude);

            HttpUtil.getInstance().postData("setPosition", body, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                @Override
                protected void onSuccess(HttpResultEntity<Object> result) {
                    super.onSuccess(result);
                }

                @Override
                protected void onFailure(int errorCode, String errorMessage) {
                    super.onFailure(errorCode, errorMessage);
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                }
            });
        } catch (Exception e) {

        }
    }
}
