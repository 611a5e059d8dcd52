/*
 * Receives the vote id and the chosen item id when an option is picked.
 */
package cn.pelnevik.www.covermedia.module.topic.home;

public interface VoteChooseListener {
    void onVote(long vote_id, long choose_id);
}
