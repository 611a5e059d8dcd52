/*
 * Describes one score operation: name, today's score, a quota, an action string, an id and a
 * score; score is a String while todayScore and quota are ints.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class ScoreOpEntity implements Serializable {
    private String name;
    private int todayScore;
    private int quota;
    private String action;
    private String score;
    private int id;


    public String getName() {
        return name;
    }

    public int getTodayScore() {
        return todayScore;
    }

    public int getQuota() {
        return quota;
    }

    public String getAction() {
        return action;
    }

    public String getScore() {
        return score;
    }

    public int getId() {
        return id;
    }
}
