/*
 * Mutable holder of a news title, a long news id and content text, each with a getter and setter
 * and defaulting to null or 0 until set.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class NewsAudioPlayEntity implements Serializable {
    private String title;
    private long newsId;
    private String content;


    public String getTitle() {
        return title;
    }

    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
