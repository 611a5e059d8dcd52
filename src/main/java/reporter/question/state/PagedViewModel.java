/*
 * Base for paged lists: subclasses post PagedResult values into the protected result, and
 * observers see it only as read-only LiveData.
 */
package reporter.question.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 *  分页结果view model基类
 */

public class PagedViewModel<T> extends ViewModel {
    protected MutableLiveData<PagedResult<T>> result = new MutableLiveData<PagedResult<T>>();

    public LiveData<PagedResult<T>> getResult() {
        return result;
    }

}
