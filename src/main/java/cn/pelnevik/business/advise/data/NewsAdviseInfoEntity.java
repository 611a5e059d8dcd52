/*
 * Serializable record of one tip as the tips module shows it: its text, author avatar and name,
 * time, status, and nested lists of replies, related news, pictures and videos. AdviseService's
 * open and menu methods receive it with an index. None of the classes declares serialVersionUID,
 * so the JVM derives one from each class's shape, and adding or removing a field changes it.
 */
package cn.pelnevik.business.advise.data;

import java.io.Serializable;
import java.util.List;

public class NewsAdviseInfoEntity implements Serializable {
    private String content;
    private String avatar;
    private String relate_name;
    private long create_time;
    /**
     * The four lists are never initialised here, so each getter can return null until it is filled
     * by a setter or by deserialisation.
     */
    private List<ReplyInfo> replies;
    private List<RelevanceNews> relevance_news;
    /**
     * pics and videos share the UrlInfo type; each entry has its own video flag and cover.
     */
    private List<UrlInfo> pics;
    private List<UrlInfo> videos;
    private int status;
    private int anonymous;
    /**
     * position is a String here, unlike the int position in NewsAdviseEvent.
     */
    private String position;
    private long id;
    private int open;
    /**
     * Only status, has_new_reply and the pics, videos and replies lists have setters; the other
     * fields change only through deserialisation.
     */
    private boolean has_new_reply;
    private int showType;


    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRelate_name() {
        return relate_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public List<ReplyInfo> getReplies() {
        return replies;
    }

    public List<RelevanceNews> getRelevance_news() {
        return relevance_news;
    }

    public List<UrlInfo> getPics() {
        return pics;
    }

    public List<UrlInfo> getVideos() {
        return videos;
    }

    public int getStatus() {
        return status;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public String getPosition() {
        return position;
    }

    public long getId() {
        return id;
    }

    public int getOpen() {
        return open;
    }

    public boolean isHas_new_reply() {
        return has_new_reply;
    }

    public int getShowType() {
        return showType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setHas_new_reply(boolean has_new_reply) {
        this.has_new_reply = has_new_reply;
    }

    public void setPics(List<UrlInfo> pics) {
        this.pics = pics;
    }

    public void setVideos(List<UrlInfo> videos) {
        this.videos = videos;
    }

    public void setReplies(List<ReplyInfo> replies) {
        this.replies = replies;
    }

    /**
     * A static nested class, so it serialises without an outer instance, as do ReplyInfo and
     * RelevanceNews.
     */
    public static class UrlInfo implements Serializable {
        private boolean video;
        private long publishTime;
        private String url;
        private String cover;


        public void setVideo(boolean video) {
            this.video = video;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public boolean isVideo() {
            return video;
        }

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Read-only: it has getters only, so its values come from deserialisation.
     */
    public static class ReplyInfo implements Serializable {
        private String reply_org;
        private String reply_content;
        private long reply_time;


        public String getReply_org() {
            return reply_org;
        }

        public String getReply_content() {
            return reply_content;
        }

        public long getReply_time() {
            return reply_time;
        }
    }

    /**
     * Also read-only: news_id, external_url, flag and news_title are set only by deserialisation.
     */
    public static class RelevanceNews implements Serializable {
        private long news_id;
        private String external_url;
        private int flag;
        private String news_title;


        public long getNews_id() {
            return news_id;
        }

        public String getExternal_url() {
            return external_url;
        }

        public int getFlag() {
            return flag;
        }

        public String getNews_title() {
            return news_title;
        }
    }
}
