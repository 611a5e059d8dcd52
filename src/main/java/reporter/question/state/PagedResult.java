/*
 * Holds one page-load outcome: which refresh or load-more case occurred, that page's data and an
 * optional message.
 */
package reporter.question.state;

/**
 *  分页请求结果
 */

public class PagedResult<T> {

    public PagedResult(PagedLoadStatus status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public PagedLoadStatus status;
    public T data;
    public String message;
}
