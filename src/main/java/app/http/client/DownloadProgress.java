/*
 * An RxJava source reporting download progress as percentages from 0 to 100. Callers set
 * totalBytes and feed byte counts through addProgress; emission starts only after a subscriber
 * arrives.
 */
package app.http.client;

import java.util.concurrent.atomic.AtomicLong;

public class DownloadProgress implements io.reactivex.ObservableOnSubscribe<Double> {
    public long totalBytes = 0L;
    public AtomicLong downloadedBytes = new AtomicLong();

    private io.reactivex.ObservableEmitter<Double> emitter;
    private double lastPercent = 0d; //记录最后一次发射的值

    /**
     * 更新下载进度百分比 (0-100%)
     * 至少更新间隔 0.1%
     */
    private void updatePercent(double percent) {
        if (emitter == null) return;
        // Throttles emissions. With last 5.0, a new 5.05 is dropped and 5.12 is emitted. Updates
        // before subscription are dropped without moving lastPercent.
        if (percent - lastPercent < 0.1d) return;
        lastPercent = percent;
        if (percent >= 100d) {
            emitter.onNext(100d);
            emitter.onComplete();
            return;
        }
        emitter.onNext(percent);
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Double> observableEmitter) {
        emitter = observableEmitter;
    }

    public void addProgress(long bytesRead) {
        downloadedBytes.addAndGet(bytesRead);
        // An unknown size sends 0, which never passes the 0.1 step from the initial 0, so nothing
        // is emitted.
        if (totalBytes <= 0) {
            // 无法获取文件大小
            updatePercent(0.d);
            return;
        }

        updatePercent(downloadedBytes.get() * 100d / totalBytes);
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }
}
