/*
 * Plain data holder for one question, with public fields filled directly; list nests further
 * questions and replies holds QuestionReplyEntity items.
 */
package cn.pelnevik.business.reporter.entity;

import java.util.List;

public class PersonQuestionEntity {

    public long reporter_id;//记者id
    public String reporter_name;//记者名称
    public long id;//互动提问id
    public long create_time; //提问时间create_time
    public int status; //是否回复status
    public String content; //提问文字
    public long last_data_id; //此次发送的最大问题id
    public int authorId; //提问人id
    public String authorName;//提问人名字
    public List<PersonQuestionEntity> list;
    public List<QuestionReplyEntity> replies;
}
