/*
 * Retrofit converter factory that supplies a MultipartBodyConverter for request bodies of methods
 * annotated with ApiMarker and defers all others.
 */
package app.http.client;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MultipartConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Annotation[] annotations = methodAnnotations;
        int count = methodAnnotations.length;

        // Only method annotations are checked; parameter annotations are ignored.
        for (int index = 0; index < count; ++index) {
            Annotation annotation = annotations[index];
            if (annotation instanceof ApiMarker) {
                return new MultipartBodyConverter();
            }
        }

        // Returning null lets Retrofit try the next factory, such as the Gson one uploadFiles adds
        // after this.
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return super.responseBodyConverter(type, annotations, retrofit);
    }
}
