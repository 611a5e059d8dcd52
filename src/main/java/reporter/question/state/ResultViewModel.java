package reporter.question.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;
import androidx.lifecycle.v;

/**
 *  结果view model 基类
 */

public class ResultViewModel<T> extends v {
    /**
     * Subclasses post into this; getResult hands observers a read-only view.
     */
    protected p<DataResult<T>> result = new p<>();

    public LiveData<DataResult<T>> getResult() {
        return result;
    }
}
