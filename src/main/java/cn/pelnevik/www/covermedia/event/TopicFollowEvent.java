package cn.pelnevik.www.covermedia.event;

public class TopicFollowEvent {
    public long topicId;
    public boolean isFollow;
}
