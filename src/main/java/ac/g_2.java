package ac;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** Shrunk name for Retrofit's scalars converter (String and primitive bodies). */
public final class g_2 extends Converter.Factory {
    private final Converter.Factory scalars = ScalarsConverterFactory.create();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return scalars.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return scalars.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
