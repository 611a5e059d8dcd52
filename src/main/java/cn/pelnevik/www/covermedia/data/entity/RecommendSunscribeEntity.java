/*
 * Groups three lists of news items under sub, cover and event keys; getters return the ArrayList
 * fields themselves, so callers mutating them change this entity.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendSunscribeEntity implements Serializable {
    private ArrayList<NewsListItemEntity> sub_list;
    private ArrayList<NewsListItemEntity> cover_list;
    private ArrayList<NewsListItemEntity> event_list;


    public ArrayList<NewsListItemEntity> getSub_list() {
        return sub_list;
    }

    public ArrayList<NewsListItemEntity> getCover_list() {
        return cover_list;
    }

    public ArrayList<NewsListItemEntity> getEvent_list() {
        return event_list;
    }
}
