package cn.pelnevik.business.advise.data;

import java.io.Serializable;

/**
 * One row of the politics ranking: the respondent and how many tips it answered.
 */
public class NewsAdviseRankInfoEntity implements Serializable {
    private String name;
    private String avatar;
    private int reply_count;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getReply_count() {
        return reply_count;
    }
}
