package cn.pelnevik.lib.http.data.entity;

import com.google.gson.annotations.SerializedName;

import okhttp3.Headers;

/**
 * The API's reply envelope: a status (0 is success), a message and the payload. The payload is
 * read as "object" (or "data"); getObject and getData both return it. httpCode, headers and the
 * raw body are set by the parser after Gson has read the body.
 */
public class HttpResultEntity<T> {
    private int status;
    private String message;
    @SerializedName(value = "object", alternate = {"data"})
    private T object;

    public transient int httpCode;
    public transient Headers headers;
    public transient String response;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public T getData() {
        return object;
    }

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getResponse() {
        return response;
    }
}
