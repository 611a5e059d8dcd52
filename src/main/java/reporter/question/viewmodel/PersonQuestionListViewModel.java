/*
 * Loads the user's questions page by page and recalls single questions, publishing outcomes
 * through LiveData with postValue from HttpResultObserver callbacks. loadQuestions sends a fixed
 * page size of 10 and, for a load-more, the cursor kept from the previous non-empty page. It then
 * posts a PagedResult whose status separates refresh from load-more, and items from no items from
 * failure. recallQuestion posts a pair of the question id and a success flag to its own LiveData,
 * apart from the paged result.
 */
package reporter.question.viewmodel;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.pelnevik.business.reporter.entity.PersonQuestionEntity;
import cn.pelnevik.lib.common.utils.ListUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import reporter.question.state.PagedLoadStatus;
import reporter.question.state.PagedResult;
import reporter.question.state.PagedViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人提问列表viewModel
 */

public class PersonQuestionListViewModel extends PagedViewModel<List<PersonQuestionEntity>>{
    /**
     * Cursor from the last non-empty page. While it is 0, a load-more sends no cursor and so asks
     * for the same first page a refresh would.
     */
    private long lastDataId = 0L;

    private MutableLiveData<Pair<Long, Boolean>> recallResult = new MutableLiveData<>();

    public void recallQuestion(final long questionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", questionId);
        HttpUtil.getInstance().postData("question/recall",
                params,
                Object.class,
                new HttpResultObserver<HttpResultEntity<Object>>() {
                    @Override
                    protected void onFailure(int errorCode, String message) {
                        super.onFailure(errorCode, message);
                        // The id is echoed back so an observer can tell which question the flag
                        // belongs to.
                        recallResult.postValue(Pair.create(questionId, false));
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<Object> result) {
                        super.onSuccess(result);
                        // Success needs both a non-null object and status 0; any other reply posts
                        // false.
                        if(result.getObject() != null && result.getStatus() == 0) {
                            recallResult.postValue(Pair.create(questionId, true));
                        } else {
                            recallResult.postValue(Pair.create(questionId, false));
                        }
                    }
                });
    }

    public LiveData<Pair<Long, Boolean>> getRecallResult() {
        return recallResult;
    }

    public void loadQuestions(final boolean refresh) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("page_size", 10);
        // A refresh always omits the cursor. For example, a refresh sends only page_size 10; if
        // that page returns last_data_id 57, a later loadQuestions(false) also sends last_data_id
        // 57.
        if(!refresh && lastDataId != 0) {
            params.put("last_data_id", lastDataId);
        }
        HttpUtil.getInstance().postData("question/myList",
                params,
                PersonQuestionEntity.class,
                new HttpResultObserver<HttpResultEntity<PersonQuestionEntity>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<PersonQuestionEntity> result) {
                        if (result != null && result.getData() != null
                                && !ListUtils.isEmpty(result.getData().list)) {
                            PersonQuestionListViewModel.this.result.postValue(new PagedResult<List<PersonQuestionEntity>>(
                                    refresh ? PagedLoadStatus.STATUS_REFRESH_SUCCESS_NOT_NULL : PagedLoadStatus.STATUS_MORE_SUCCESS_NOT_NULL, result.getData().list, null));
                            // The cursor moves only on a non-empty page, so an empty or failed
                            // load leaves it in place and a retry asks for the same page again.
                            lastDataId = result.getData().last_data_id;
                        } else {
                            // A null response, null data and an empty list all map to the NULL
                            // status with no data and no message.
                            PersonQuestionListViewModel.this.result.postValue(new PagedResult<List<PersonQuestionEntity>>(
                                    refresh ? PagedLoadStatus.STATUS_REFRESH_SUCCESS_NULL : PagedLoadStatus.STATUS_MORE_SUCCESS_NULL, null, null));
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String message) {
                        // Failures carry the server message and null data, split by refresh into
                        // the two FAIL statuses.
                        PersonQuestionListViewModel.this.result.postValue(new PagedResult<List<PersonQuestionEntity>>(
                                refresh ? PagedLoadStatus.STATUS_REFRESH_FAIL : PagedLoadStatus.STATUS_MORE_FAIL, null, message));
                    }

                });
    }

}
