/*
 * Base for single requests: subclasses post DataResult values into the protected result, while
 * getResult hands observers the same object typed as read-only LiveData.
 */
package reporter.question.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 *  结果view model 基类
 */

public class ResultViewModel<T> extends ViewModel {
    protected MutableLiveData<DataResult<T>> result = new MutableLiveData<>();

    public LiveData<DataResult<T>> getResult() {
        return result;
    }
}
