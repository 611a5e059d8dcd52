/*
 * Tells which search page to jump to. jumpToIndex starts at 0, which matches neither TO_USER (1)
 * nor TO_DYNAMIC (2), until it is set.
 */
package cn.pelnevik.www.covermedia.event;

public class SearchClickMoreJumpEvent {

    public static final int TO_USER = 1;
    public static final int TO_DYNAMIC = 2;

    private int jumpToIndex;


    public int getJumpToIndex() {
        return jumpToIndex;
    }

    public void setJumpToIndex(int jumpToIndex) {
        this.jumpToIndex = jumpToIndex;
    }
}
