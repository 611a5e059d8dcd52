/*
 * Holds one day's weather forecast as plain strings: the date, high and low temperatures, an icon
 * image and a jump link.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

/**
 * 天气日期实体类
 */

public class TheDayWeatherEntity implements Serializable {


    /**
     * date : 2018-09-18
     * highest_temperature : 33℃
     * jump_url :
     * lowest_temperature : 25℃
     * weather_img :
     */

    private String date;
    /**
     * Temperatures are strings that include the unit, as in the sample "33℃". Numeric comparison
     * needs the unit stripped and the rest parsed first.
     */
    private String highest_temperature;
    /**
     * Empty in the sample; callers should allow for an empty or null link and image.
     */
    private String jump_url;
    private String lowest_temperature;
    private String weather_img;

    public String getDate() {
        return date;
    }

    public String getHighest_temperature() {
        return highest_temperature;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getLowest_temperature() {
        return lowest_temperature;
    }

    public String getWeather_img() {
        return weather_img;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHighest_temperature(String highest_temperature) {
        this.highest_temperature = highest_temperature;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setLowest_temperature(String lowest_temperature) {
        this.lowest_temperature = lowest_temperature;
    }

    public void setWeather_img(String weather_img) {
        this.weather_img = weather_img;
    }


}
