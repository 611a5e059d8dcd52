/*
 * Holds one place in a location list: name, address, coordinates, a check flag and one of the
 * three TYPE_ constants. The four-argument constructor leaves latitude and longitude at 0.0 until
 * their setters run. The no-argument constructor leaves every field at its default.
 */
package cn.pelnevik.business.common.location.data;

import java.io.Serializable;

public class LocationItemEntity implements Serializable {
    private String name;
    private boolean check;
    private double latitude;
    private double longitude;
    /**
     * Meant to hold TYPE_NOT_SHOW_LOCATION, TYPE_CITY or TYPE_POI, though nothing in this class
     * checks the value.
     */
    private int type;
    private String address;
    public static final int TYPE_NOT_SHOW_LOCATION = 0;
    public static final int TYPE_CITY = 1;
    public static final int TYPE_POI = 2;

    public LocationItemEntity() {
    }

    public LocationItemEntity(String name, String address, int type, boolean check) {
        this.name = name;
        this.address = address;
        this.type = type;
        this.check = check;
    }


    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getType() {
        return type;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getAddress() {
        return address;
    }
}
