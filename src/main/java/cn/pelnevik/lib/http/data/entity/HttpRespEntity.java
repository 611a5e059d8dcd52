package cn.pelnevik.lib.http.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The API's reply envelope read as it comes, with an untyped payload: a status (0 or 200 is
 * success), a message and the payload, under the same JSON names HttpResultEntity reads.
 */
public class HttpRespEntity {
    private int status;
    private String message;
    @SerializedName(value = "object", alternate = {"data"})
    private Object object;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return object;
    }
}
