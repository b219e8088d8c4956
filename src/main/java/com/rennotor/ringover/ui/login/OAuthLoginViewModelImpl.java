/*
 * Drives a PKCE OAuth login. loadSigningPage hashes the session's code verifier with SHA-256,
 * builds the authorize URL carrying that challenge and publishes it as an OAuthUrlState. Later,
 * obtainAccessToken sends the returned code together with the same verifier from
 * AuthSession.INSTANCE, so the verifier must not change between the two calls. attachMeViewModel
 * and refresh both trigger a load, but loads are throttled by lastRequestTime. Request
 * subscriptions are kept in disposables, which onCleared acts on.
 */
package com.rennotor.ringover.ui.login;

import android.content.Context;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import com.rennotor.appcore.AuthSession;
import com.rennotor.appcore.business.auth.OAuthRequestUseCase;
import com.rennotor.appcore.business.auth.OAuthTokenParams;
import com.rennotor.ringover.business.MeViewModel;

import e7.Intrinsics;

import kotlin.Lazy;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.security.MessageDigest;
import java.util.Calendar;

import disposables.CompositeDisposable;

public final class OAuthLoginViewModelImpl
extends OAuthLoginViewModel {
    public final Context context;
    public final androidx.lifecycle.d0_2<Boolean> errorLiveData;
    public final androidx.lifecycle.d0_2<OAuthLoginState> authorizeUrlLiveData;
    public MeViewModel meViewModel;
    /**
     * Null until the first successful load, and set only after a URL has been published, so a
     * failed load does not start the throttle window.
     */
    public Long lastRequestTime;
    public final OAuthRequestUseCase oauthRequestUseCase;
    public final CompositeDisposable disposables;

    public OAuthLoginViewModelImpl(Context context, OAuthRequestUseCase oAuthRequestUseCase) {
        Intrinsics.l(context, "context");
        Intrinsics.l(oAuthRequestUseCase, "oauthRequestUseCase");
        this.context = context;
        this.oauthRequestUseCase = oAuthRequestUseCase;
        this.authorizeUrlLiveData = new androidx.lifecycle.d0_2<>();
        this.errorLiveData = new androidx.lifecycle.d0_2<>();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void onCleared() {
        this.disposables.d();
    }

    @Override
    public void refresh() {
        this.loadSigningPage();
    }

    @Override
    public LiveData<Boolean> getErrorLiveData() {
        return this.errorLiveData;
    }

    @Override
    public LiveData<OAuthLoginState> getAuthorizeUrlLiveData() {
        return this.authorizeUrlLiveData;
    }

    /**
     * Attaching both stores the MeViewModel and starts the first page load.
     */
    @Override
    public void attachMeViewModel(MeViewModel meViewModel) {
        Intrinsics.l(meViewModel, "meViewModel");
        this.meViewModel = meViewModel;
        this.loadSigningPage();
    }

    @Override
    public void obtainAccessToken(String string) {
        // The verifier must be the one whose hash went into the authorize URL, or the server
        // cannot match the code to the challenge.
        OAuthTokenParams oAuthTokenParams = new OAuthTokenParams(AuthSession.INSTANCE.getCodeVerifier(), string);
        io.reactivex.Single scheduled = this.oauthRequestUseCase.createSingle(oAuthTokenParams).observeOn(o9.c_2.a()).subscribeOn(ca.e_2.b);
        OAuthLoginViewModelImplObtainAccessToken1 startAction = new OAuthLoginViewModelImplObtainAccessToken1(this);
        io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> startCallback = startAction::invoke;
        io.reactivex.internal.operators.single.d_2 withStart = new io.reactivex.internal.operators.single.d_2(scheduled, startCallback, 1);
        // This action sets the error flag to false; the success and error handlers are the
        // separate ObtainAccessToken3 and ObtainAccessToken4 objects.
        io.reactivex.functions.Action completionAction = () -> this.errorLiveData.i(Boolean.FALSE);
        n9.n_2 single = new io.reactivex.internal.operators.single.i_2(withStart, completionAction, 2);
        OAuthLoginViewModelImplObtainAccessToken3 successAction = new OAuthLoginViewModelImplObtainAccessToken3(this);
        io.reactivex.functions.Consumer<Object> successCallback = result -> successAction.invoke((com.rennotor.appcore.business.auth.AuthResult) result);
        OAuthLoginViewModelImplObtainAccessToken4 errorAction = new OAuthLoginViewModelImplObtainAccessToken4(this);
        io.reactivex.functions.Consumer<Throwable> errorCallback = errorAction::invoke;
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successCallback, errorCallback);
        single.f(observer);
        CompositeDisposable disposables = this.disposables;
        Intrinsics.l(disposables, "disposables");
        // The observer is tracked in disposables, the same container onCleared acts on, so
        // clearing the view model can reach a request still in flight.
        disposables.c(observer);
    }

    public final void loadSigningPage() {
        try {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            Long lastRequest = this.lastRequestTime;
            // n stays 1 (load) unless a previous request exists and is at most 5 seconds old.
            int n = 1;
            if (lastRequest != null) {
                long l = lastRequest.longValue();
                // Integer division floors to whole seconds: last request at 10,000 ms and now
                // 15,900 gives 5 s, so the load is skipped; at 16,000 it gives 6 s and loads. A
                // clock moved backwards gives a negative value and also skips.
                l = (timeInMillis - l) / 1000L;
                Loggers.multiLogger.debug("loadSigningPage => getSecondsDifference last request: " + l + "s");
                if (l <= 5L) {
                    n = 0;
                }
            }
            if (n != 0) {
                MulticastLogger multicastLogger = Loggers.multiLogger;
                multicastLogger.debug("loadSigningPage => request");
                androidx.lifecycle.d0_2<OAuthLoginState> liveData = this.authorizeUrlLiveData;
                AuthSession authSession = AuthSession.INSTANCE;
                // The code challenge is the SHA-256 digest of the verifier's bytes, Base64-encoded
                // with the flags shown.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                byte[] bytes = authSession.getCodeVerifier().getBytes(kotlin.text.a_2.a);
                Intrinsics.k(bytes, "this as java.lang.String).getBytes(charset)");
                messageDigest.update(bytes);
                String string = Base64.encodeToString(messageDigest.digest(), 11);
                Intrinsics.k(string, "encodeToString(...)");
                // The redirect_uri must match the prefix that OAuthWebViewClient intercepts, or
                // the returned code is never picked up.
                String url = android.support.v4.media.c_2.l(com.rennotor.appcore.network.ServerUrls.getAuth() + "/oauth2/authorize?response_type=code&client_id=android_app&code_challenge_method=S256&code_challenge=", string, "&scope=API_V2_ALL&redirect_uri=com.rennotor.ringover://authorized");
                multicastLogger.debug(r.a_2.b("finalOAuthAuthorizeUrl => url : ", url));
                liveData.i(new OAuthUrlState(url));
                this.lastRequestTime = timeInMillis;
            }
        }
        catch (Throwable throwable) {
            // Failures such as a missing SHA-256 provider reach the caller of refresh or
            // attachMeViewModel unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions such as NoSuchAlgorithmException unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
