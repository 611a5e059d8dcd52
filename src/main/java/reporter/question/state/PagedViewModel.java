package reporter.question.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;
import androidx.lifecycle.v;

/**
 *  分页结果view model基类
 */

public class PagedViewModel<T> extends v {
    /**
     * Subclasses post into this; observers reach it only as read-only LiveData through getResult.
     */
    protected p<PagedResult<T>> result = new p<PagedResult<T>>();

    public LiveData<PagedResult<T>> getResult() {
        return result;
    }

}
