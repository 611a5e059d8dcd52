package cn.pelnevik.business.reporter.entity;

/**
 * Field names are the response keys. Nothing here sets defaults.
 */
public class QuestionReplyEntity {

    public long reply_time;//回复时间 reply_time
    public String reply_content;//回复内容  reply_content
}
