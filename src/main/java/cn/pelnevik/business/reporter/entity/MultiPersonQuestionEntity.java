/*
 * Wraps either a question or a reply as one list row. The constructor that is used decides
 * itemType, which getItemType reports, and only the matching payload field is set while the other
 * stays null.
 */
package cn.pelnevik.business.reporter.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiPersonQuestionEntity implements MultiItemEntity {

    public int itemType;

    public PersonQuestionEntity personQuestionEntity;

    public QuestionReplyEntity questionReplyEntity;

    public static final int TYPE_QUESTION = 0;
    public static final int TYPE_REPLAY = 1;

    public MultiPersonQuestionEntity(PersonQuestionEntity _personQuestionEntity){
    itemType = TYPE_QUESTION;
    personQuestionEntity = _personQuestionEntity;
    }

    public MultiPersonQuestionEntity(QuestionReplyEntity _questionReplyEntity){
        itemType = TYPE_REPLAY;
        questionReplyEntity = _questionReplyEntity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
