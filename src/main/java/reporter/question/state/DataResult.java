/*
 * Carries one request outcome as public fields: a success or fail status, the data, a message and
 * an int code.
 */
package reporter.question.state;

/**
 * 请求结果封装
 */

public class DataResult<T> {
    public ResultStatus status;
    public T data;
    public String message;
    /**
     * Stays -1 unless the four-argument constructor sets it.
     */
    public int code = -1;

    public DataResult(ResultStatus status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public DataResult(ResultStatus status, T data, String message, int code) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
    }
}
