/*
 * Wraps a RequestBody so each write to the outgoing sink reports cumulative bytes and total length
 * to a DownloadCallback's onLoading; length and type come from the wrapped body.
 */
package app.http.client;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class ProgressRequestBody<T> extends RequestBody {
    private RequestBody body;
    private DownloadCallback<T> callback;
    private BufferedSink sink;

    public ProgressRequestBody(RequestBody body, DownloadCallback<T> callback) {
        this.body = body;
        this.callback = callback;
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long totalLength = 0L;

            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Looked up on the first write and kept; a length of 0 is queried again on each
                // write.
                if (this.totalLength == 0L) {
                    this.totalLength = ProgressRequestBody.this.contentLength();
                }

                this.bytesWritten += byteCount;
                // Reports run on the writing thread; e.g. a 10000-byte body written as 8192 then
                // 1808 bytes reports 8192, then 10000, of 10000.
                ProgressRequestBody.this.callback.onLoading(this.totalLength, this.bytesWritten);
            }
        };
    }

    public long contentLength() throws IOException {
        return this.body.contentLength();
    }

    public MediaType contentType() {
        return this.body.contentType();
    }

    public void writeTo(BufferedSink sink) throws IOException {
        // Built anew on every call around the sink given, so a retried or redirected request gets
        // the body too, and its bytesWritten starts again from 0.
        this.sink = Okio.buffer(this.wrapSink(sink));

        this.body.writeTo(this.sink);
        // Pushes the last buffered bytes through the forwarding sink so the final report is made
        // before writeTo returns.
        this.sink.flush();
    }
}
