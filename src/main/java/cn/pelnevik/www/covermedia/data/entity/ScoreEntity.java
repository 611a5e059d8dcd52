/*
 * Describes a sign-in score state: a long current date value, sign times grouped as DateList
 * entries, a continuous count, a list of integer rules, a today-signed flag and a tip. DateList
 * nests further DateList entries and an int array of days, so the structure is a tree of any
 * depth.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class ScoreEntity implements Serializable {
    private long dateNow;
    private List<ScoreEntity.DateList> userSignTimeList;
    private int continuous;
    private List<Integer> userSignRuleList;
    private boolean todaySign;
    private String signTip;


    public long getDateNow() {
        return dateNow;
    }

    public List<ScoreEntity.DateList> getUserSignTimeList() {
        return userSignTimeList;
    }

    public int getContinuous() {
        return continuous;
    }

    public List<Integer> getUserSignRuleList() {
        return userSignRuleList;
    }

    public boolean isTodaySign() {
        return todaySign;
    }

    public String getSignTip() {
        return signTip;
    }

    public static class DateList implements Serializable {
        private int value;
        private List<ScoreEntity.DateList> userSignTimeList;
        private int[] dayList;


        public int getValue() {
            return value;
        }

        public List<ScoreEntity.DateList> getUserSignTimeList() {
            return userSignTimeList;
        }

        /**
         * Returns the array itself, not a copy, so changes made by the caller alter this entry.
         */
        public int[] getDayList() {
            return dayList;
        }
    }
}
