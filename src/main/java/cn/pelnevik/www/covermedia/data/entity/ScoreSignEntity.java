/*
 * Mutable record of a boolean sign flag, a long date and an int score, each starting at false or 0
 * until set.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class ScoreSignEntity implements Serializable {
    private boolean sign;
    private long date;
    private int score;


    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isSign() {
        return sign;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
