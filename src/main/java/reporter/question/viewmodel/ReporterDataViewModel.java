/*
 * Loads one reporter's data and submits a new question to that reporter, and both requests post
 * into the single inherited result LiveData. The DataResult code tells them apart: 1 for the
 * reporter-data load and 0 for the submission. An observer must check code before reading data,
 * which is set only on a successful load.
 */
package reporter.question.viewmodel;

import cn.pelnevik.business.reporter.entity.ReporterEntityHolder;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import reporter.question.state.DataResult;
import reporter.question.state.ResultStatus;
import reporter.question.state.ResultViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求记者数据的ViewModel
 */

public class ReporterDataViewModel extends ResultViewModel<ReporterEntityHolder>{

    /* 加载记者详情 */
    public void loadReporterData(long reporterId) {
        HashMap<String, Object> params = new HashMap<>();
        // page_size 0 and type 1 are sent as fixed values with every load.
        params.put("reporter_id", reporterId);
        params.put("page_size", 0);
        params.put("type", 1);
        HttpUtil.getInstance().postData("reporter/reporterData",
                params,
                ReporterEntityHolder.class,
                new HttpResultObserver<HttpResultEntity<ReporterEntityHolder>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<ReporterEntityHolder> result) {
                        if(result != null&& result.getObject() != null) {
                            ReporterDataViewModel.this.result.postValue(new DataResult<>(ResultStatus.STATUS_SUCCESS, result.getData(), null, 1));
                        } else {
                            // A null response or null object posts a failure with no data and no
                            // message.
                            ReporterDataViewModel.this.result.postValue(new DataResult<>(ResultStatus.STATUS_FAIL, null, null, 1));
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String message) {
                        super.onFailure(errorCode, message);
                        // Failures keep code 1 so observers still attribute them to the load.
                        ReporterDataViewModel.this.result.postValue(new DataResult<>(ResultStatus.STATUS_FAIL, null, message, 1));
                    }

                });
    }

    /**
     * Posts to the same result as loadReporterData, so a submission outcome replaces the last load
     * result for observers. Its data is always null.
     */
    public void addQuestion(long reporterId, String content) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("reporter_id", reporterId);
        params.put("content", content);
        HttpUtil.getInstance().postData("question/add",
                params,
                Object.class,
                new HttpResultObserver<HttpResultEntity<Object>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<Object> result) {
                        // Success here needs status 0. The content is sent as given, with no check
                        // for empty text.
                        if(result != null&& result.getStatus() == 0) {
                            ReporterDataViewModel.this.result.postValue(new DataResult<>(ResultStatus.STATUS_SUCCESS, null, null, 0));
                        } else {
                            ReporterDataViewModel.this.result.postValue(new DataResult<>(ResultStatus.STATUS_FAIL, null, null, 0));
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String message) {
                        ReporterDataViewModel.this.result.postValue(new DataResult<>(ResultStatus.STATUS_FAIL, null, message, 0));
                    }

                });
    }
}
