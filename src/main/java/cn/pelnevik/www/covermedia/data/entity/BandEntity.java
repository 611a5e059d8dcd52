package cn.pelnevik.www.covermedia.data.entity;

/**
 * 功能：条目
 */


public class BandEntity {
    /**
     * Fields default to zero or empty string rather than null.
     */
    public int rank = 0;         //	排名
    public String name = "";     //		名称
    public String img_url = ""; //	图片
    public int news_count = 0;   //	新闻数
}
