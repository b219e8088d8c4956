/*
 * Implementers write only e and f, with wildcard types. The default onResponse and onFailure
 * forward their arguments unchanged, and Retrofit calls one of the two for each call.
 */
package p3;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The app's shrunk Retrofit callback: e() gets the response, f() the failure. */
public interface d_2 extends Callback<Object> {

    void e(Call<?> call, Response<?> response);

    void f(Call<?> call, Throwable t);

    @Override
    default void onResponse(Call<Object> call, Response<Object> response) {
        e(call, response);
    }

    @Override
    default void onFailure(Call<Object> call, Throwable t) {
        f(call, t);
    }
}
