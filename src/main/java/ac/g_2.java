/*
 * Hands Retrofit's body conversion in both directions to the scalars converter, so String,
 * primitive and boxed bodies are read and written as plain text.
 */
package ac;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit's scalar converters (String, primitives and their boxes, as plain text), placed before
 * Gson: a body read as a String (an email's HTML) is taken as sent; any other type goes on to Gson.
 */
public final class g_2 extends Converter.Factory {
    /**
     * For a type the scalars factory does not handle it returns null, which Retrofit takes as a
     * sign to try the next registered factory, such as Gson.
     */
    private final ScalarsConverterFactory scalars = ScalarsConverterFactory.create();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return scalars.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return scalars.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
