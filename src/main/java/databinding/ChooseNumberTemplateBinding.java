package databinding;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.c_2;

/**
 * The app's shrunk network observer; kind 7 watches the device's connectivity: whether a network
 * is connected is emitted at once and again on each change, until the subscription ends.
 */
public final class ChooseNumberTemplateBinding {
    public final int kind;

    public ChooseNumberTemplateBinding(int kind) {
        this.kind = kind;
    }

    public n9.f_2 observe(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        return new c_2<Boolean>((ObservableOnSubscribe<Boolean>) emitter -> {
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    emitter.onNext(isConnected(manager));
                }

                @Override
                public void onLost(Network network) {
                    emitter.onNext(isConnected(manager));
                }
            };
            emitter.onNext(isConnected(manager));
            manager.registerDefaultNetworkCallback(callback);
            emitter.setCancellable(() -> manager.unregisterNetworkCallback(callback));
        }, 0);
    }

    private static boolean isConnected(ConnectivityManager manager) {
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
