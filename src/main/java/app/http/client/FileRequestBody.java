/*
 * Streams a file into a multipart part in reads of at most 2048 bytes, flushing after each and
 * feeding byte counts to a shared DownloadProgress.
 */
package app.http.client;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class FileRequestBody extends RequestBody {
    protected File file;
    protected String mediaType;
    protected DownloadProgress listener;
    private int writeCount;

    public FileRequestBody(File file, String mediaType, DownloadProgress listener) {
        this.file = file;
        this.mediaType = mediaType;
        this.listener = listener;
    }

    public long contentLength() {
        return this.file.length();
    }

    public MediaType contentType() {
        return MediaType.parse(this.mediaType);
    }

    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        // Counted on every call, in-memory ones included, so with a first pass into a Buffer and
        // then the network sink, only the second call reports.
        ++this.writeCount;
        boolean isRetry = sink instanceof Buffer;
        try {
            source = Okio.source(this.file);
            while (true) {
                // read returns -1 at end of file; each chunk is flushed to the sink before its
                // size is reported.
                long read = source.read(sink.buffer(), 2048L);
                if (read == -1L) {
                    break;
                }
                sink.flush();
                // Progress is only reported from the second write on and never for in-memory buffers
                if (!isRetry && this.writeCount > 1 && this.listener != null) {
                    this.listener.addProgress(read);
                }
            }
        } finally {
            Util.closeQuietly(source);
        }
    }
}
