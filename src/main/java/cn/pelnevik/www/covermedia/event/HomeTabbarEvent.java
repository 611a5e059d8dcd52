/*
 * One public isShowTabar flag; the no-argument constructor leaves it false.
 */
package cn.pelnevik.www.covermedia.event;

public class HomeTabbarEvent {
    public boolean isShowTabar;

    public HomeTabbarEvent() {
    }

    public HomeTabbarEvent(boolean isShowTabar) {
        this.isShowTabar = isShowTabar;
    }
}
