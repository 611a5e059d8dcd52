package cn.pelnevik.www.covermedia.data.entity;

/**
 * Waits for the two requests of a detail page (the detail and its first page of comments):
 * each finished request counts down once, and when both are in the request is told to complete.
 * The count then starts again for the next load.
 */
public class CountDownEntity {
    private static final int REQUEST_COUNT = 2;

    public interface CountDownRequest {
        void completeRequest();
    }

    private CountDownRequest countDownRequest;
    private int count = REQUEST_COUNT;

    public void setCountDownRequest(CountDownRequest countDownRequest) {
        this.countDownRequest = countDownRequest;
    }

    public synchronized void countDown() {
        count--;
        if (count <= 0) {
            count = REQUEST_COUNT;
            if (countDownRequest != null) {
                countDownRequest.completeRequest();
            }
        }
    }
}
