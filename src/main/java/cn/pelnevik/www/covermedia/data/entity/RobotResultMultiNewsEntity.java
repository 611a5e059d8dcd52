/*
 * Wraps a list of news results under chatBotNews, exposed read-only through its getter.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class RobotResultMultiNewsEntity implements Serializable {
    private List<RobotResultNewsEntity> chatBotNews;


    public List<RobotResultNewsEntity> getChatBotNews() {
        return chatBotNews;
    }
}
