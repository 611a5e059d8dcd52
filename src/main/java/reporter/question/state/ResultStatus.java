package reporter.question.state;

/**
 * 值定义请求结果
 */

public enum  ResultStatus {
    /**
     * success
     */
    STATUS_SUCCESS,
    /**
     * fail
     */
    STATUS_FAIL
}
