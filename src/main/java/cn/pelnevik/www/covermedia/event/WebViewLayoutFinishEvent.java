package cn.pelnevik.www.covermedia.event;

public class WebViewLayoutFinishEvent {
    private boolean success;

    public WebViewLayoutFinishEvent() {
    }

    public WebViewLayoutFinishEvent(boolean success) {
        this.success = success;
    }


    public boolean isSuccess() {
        return success;
    }
}
