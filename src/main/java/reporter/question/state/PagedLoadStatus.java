package reporter.question.state;

/**
 *  分页列表数据加载状态
 */

public enum  PagedLoadStatus {
    /**
     * 刷新成功，且不为空
     */
    STATUS_REFRESH_SUCCESS_NOT_NULL,
    /**
     * 刷新成功，且为空
     */
    STATUS_REFRESH_SUCCESS_NULL,
    /**
     * 刷新失败
     */
    STATUS_REFRESH_FAIL,
    /**
     *  加载更多成功, 且不为空
     */
    STATUS_MORE_SUCCESS_NOT_NULL,
    /**
     *  加载更多成功, 且为空
     */
    STATUS_MORE_SUCCESS_NULL,
    /**
     *  加载更多失败
     */
    STATUS_MORE_FAIL
}
