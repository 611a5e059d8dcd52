/*
 * Loads one question by id, recalls it, and turns it into the flat list a multi-type adapter
 * draws. loadQuestion posts a DataResult to the inherited result, and recallQuestion posts a pair
 * of question id and success flag to its own LiveData. expandReplies only converts its argument
 * and touches neither LiveData.
 */
package reporter.question.viewmodel;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.pelnevik.business.reporter.entity.MultiPersonQuestionEntity;
import cn.pelnevik.business.reporter.entity.PersonQuestionEntity;
import cn.pelnevik.business.reporter.entity.QuestionReplyEntity;
import cn.pelnevik.lib.common.utils.ListUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import reporter.question.state.DataResult;
import reporter.question.state.ResultStatus;
import reporter.question.state.ResultViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  个人提问详情viewModel
 */

public class PersonQuestionViewModel extends ResultViewModel<PersonQuestionEntity>{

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
                        // The question id goes back with the flag so an observer can match the
                        // outcome to its request.
                        recallResult.postValue(Pair.create(questionId, false));
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<Object> result) {
                        super.onSuccess(result);
                        // Only a non-null object together with status 0 counts as a successful
                        // recall.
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

    /*多条类型转换*/
    public List<MultiPersonQuestionEntity> expandReplies(PersonQuestionEntity entity) {
        // The question always comes first, followed by each reply in list order. For example, a
        // question with 2 replies yields 3 entries, and one with no replies yields 1.
        List<MultiPersonQuestionEntity> data = new ArrayList<>();
        data.add(new MultiPersonQuestionEntity(entity));
        if(!ListUtils.isEmpty(entity.replies)) {
            for(QuestionReplyEntity reply : entity.replies) {
                data.add(new MultiPersonQuestionEntity(reply));
            }
        }
        return data;
    }

    public void loadQuestion(final long questionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", questionId);
        HttpUtil.getInstance().postData("question/info",
                params,
                PersonQuestionEntity.class,
                new HttpResultObserver<HttpResultEntity<PersonQuestionEntity>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<PersonQuestionEntity> result) {
                        // Success only needs non-null data; the question's fields are not checked.
                        if(result != null && result.getData() != null) {
                            PersonQuestionViewModel.this.result.postValue(new DataResult<>(ResultStatus.STATUS_SUCCESS, result.getData(), null));
                        } else {
                            // Failures still carry a newly constructed PersonQuestionEntity rather
                            // than null, so observers reading data never get null from this
                            // method. The message is empty here.
                            PersonQuestionViewModel.this.result.postValue(new DataResult<>(ResultStatus.STATUS_FAIL, new PersonQuestionEntity(), ""));
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String message) {
                        // Transport or server failures post the same non-null placeholder entity,
                        // plus the server message.
                        PersonQuestionViewModel.this.result.postValue(new DataResult<>(ResultStatus.STATUS_FAIL, new PersonQuestionEntity(), message));
                    }

                });
    }
}
