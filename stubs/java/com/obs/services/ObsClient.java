// Stand-in for Huawei OBS's ObsClient (esdk-obs-android). The served 3.21.12 needs okhttp 4, which
// breaks the Qiniu SDK 7.3.15 the app also uses, so this one sends the file itself: one HTTP PUT of
// its bytes to endPoint + objectKey (the storage stand-in keeps them under that key). close() ends the
// client: an upload in flight is aborted (its connection dropped, uploadFile throws) and no later one starts.
package com.obs.services;

import com.obs.services.model.CompleteMultipartUploadResult;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.UploadFileRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ObsClient {
    private final String endPoint;
    private final String securityToken;
    private volatile boolean closed;
    private volatile HttpURLConnection inFlight;

    public ObsClient(String accessKey, String secretKey, String securityToken, String endPoint) {
        this.securityToken = securityToken;
        this.endPoint = endPoint.contains("://") ? endPoint : "https://" + endPoint;
    }

    public CompleteMultipartUploadResult uploadFile(UploadFileRequest request) throws IOException {
        if (closed) {
            throw new IOException("ObsClient is closed");
        }
        File file = new File(request.getUploadFile());
        final long total = file.length();
        String url = endPoint + (endPoint.endsWith("/") ? "" : "/") + request.getObjectKey();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(total);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        if (securityToken != null) {
            connection.setRequestProperty("x-obs-security-token", securityToken);
        }
        inFlight = connection;
        long sent = 0, reported = 0;
        try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                abortIfClosed();
                out.write(buffer, 0, n);
                sent += n;
                if (request.getProgressListener() != null && (sent - reported >= request.getProgressInterval() || sent == total)) {
                    reported = sent;
                    final long done = sent;
                    request.getProgressListener().progressChanged(new ProgressStatus() {
                        @Override
                        public int getTransferPercentage() {
                            return total == 0 ? 100 : (int) (done * 100 / total);
                        }

                        @Override
                        public long getTotalBytes() {
                            return total;
                        }
                    });
                }
            }
            // the last bytes go out only when the stream closes: a close() by now drops them
            abortIfClosed();
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        } finally {
            inFlight = null;
        }
        int code = connection.getResponseCode();
        connection.disconnect();
        return new CompleteMultipartUploadResult(request.getBucketName(), request.getObjectKey(), code);
    }

    private void abortIfClosed() throws IOException {
        if (closed) {
            throw new IOException("upload aborted: ObsClient closed");
        }
    }

    /** Ends the client: drops the connection of an upload in flight, so its transfer stops and uploadFile throws. */
    public void close() throws IOException {
        closed = true;
        HttpURLConnection connection = inFlight;
        if (connection != null) {
            connection.disconnect();
        }
    }
}
