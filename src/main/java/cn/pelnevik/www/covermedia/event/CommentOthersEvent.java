/*
 * BaseEvent typed to a single Comment payload; it adds no members.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.Comment;

public class CommentOthersEvent extends BaseEvent<Comment> {

}
