/*
 * Retrofit request-body converter that turns a parameter map into a multipart form with one 'file'
 * part per entry, each a FileRequestBody sharing the map's DownloadProgress.
 */
package app.http.client;

import android.util.ArrayMap;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class MultipartBodyConverter implements Converter<ArrayMap<String, Object>, RequestBody> {
    DownloadProgress listener;

    public MultipartBodyConverter() {
    }

    @Override
    public synchronized RequestBody convert(ArrayMap<String, Object> params) {
        this.listener = (DownloadProgress) params.get("UploadOnSubscribe");
        if (params.containsKey("filePathList")) {
            return this.toMultipart((List) params.get("filePathList"));
        } else {
            return params.containsKey("files") ? this.toMultipart((List) params.get("files")) : null;
        }
    }

    public synchronized <T> MultipartBody toMultipart(List<T> files) {
        MultipartBody.Builder builder = (new MultipartBody.Builder()).setType(MultipartBody.FORM);
        long totalBytes = 0L;
        // Entries may be File or String paths; the first entry of another type ends the loop and
        // the parts built so far are still sent. Lengths sum, e.g. 100 and 250 bytes give 350.
        for (Object path : files) {
            File file;
            if (path instanceof File) {
                file = (File) path;
            } else {
                if (!(path instanceof String)) {
                    break;
                }

                file = new File((String) path);
            }

            totalBytes += file.length();
            RequestBody body = new FileRequestBody(file, "multipart/form-data", this.listener);
            builder.addFormDataPart("file", file.getName(), body);
        }
        this.listener.setTotalBytes(totalBytes);
        return builder.build();
    }


}
