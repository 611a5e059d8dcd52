/*
 * Card with speaker details and a Content body of HTML plus lists of image and video strings. Two
 * cards are equal when their ids match, for example both 7, whatever else differs.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.util.List;

public class CardEntity {

    public long id;
    public long timestamp;
    public int speaker_type;
    public String speaker_name;
    public String avatar;
    public Content content;

    public CardEntity() {

    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj == this) return true;
        if (!(obj instanceof CardEntity)) return false;
        CardEntity item = (CardEntity) obj;
        return item.id == this.id;
    }

    public static class Content {
        public String html;
        public List<String> img;
        public List<String> video;
        public List<String> videoBackground;
        public Content() {

        }
    }
}
