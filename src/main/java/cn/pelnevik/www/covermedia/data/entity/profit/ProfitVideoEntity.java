/*
 * Read-only row made of a long broke_news_id and a title, an int relate_type, a long date_publish
 * and an int amount. There are no setters, so each value keeps its default unless filled
 * reflectively.
 */
package cn.pelnevik.www.covermedia.data.entity.profit;

import java.io.Serializable;

public class ProfitVideoEntity implements Serializable {
    private long broke_news_id;
    private int relate_type;
    private String title;
    private long date_publish;
    private int amount;


    public long getBroke_news_id() {
        return broke_news_id;
    }

    public int getRelate_type() {
        return relate_type;
    }

    public String getTitle() {
        return title;
    }

    public long getDate_publish() {
        return date_publish;
    }

    public int getAmount() {
        return amount;
    }
}
