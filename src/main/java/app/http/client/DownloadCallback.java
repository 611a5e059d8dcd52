/*
 * Splits Retrofit responses for transfer callbacks: a 2xx response goes to onResponseSuccess, and
 * subclasses add onLoading so request bodies such as ProgressRequestBody can report total and
 * written bytes.
 */
package app.http.client;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DownloadCallback<T> implements Callback<T> {
    public DownloadCallback() {
    }

    public abstract void onLoading(long total, long progress);

    // Unsuccessful HTTP responses are reported through onFailure
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            this.onResponseSuccess(call, response);
        } else {
            this.onFailure(call, new Throwable(response.message()));
        }
    }

    public abstract void onResponseSuccess(Call<T> call, Response<T> response);
}
