/*
 * Two unrelated roles share this class: bind creates a kind-3 instance holding three views of a
 * custom output number row, and observe builds a source of connectivity booleans from an
 * ObservableOnSubscribe. On subscription, observe emits the current state first, then registers a
 * default-network callback that emits again on each availability or loss; ending the subscription
 * unregisters that callback.
 */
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

    // kind 3: the binding of item_custom_output_number (icon in its round container, and the title)
    public android.widget.TextView title;
    public android.view.View customOutputNumberIconContainer;
    public android.widget.ImageView icon;

    public static ChooseNumberTemplateBinding bind(android.view.View view) {
        // All three views are looked up before the single null check, so the message names no
        // individual view.
        ChooseNumberTemplateBinding binding = new ChooseNumberTemplateBinding(3);
        binding.title = views.ViewBindings.findChildView(com.rennotor.ringover.R.id.title, view);
        binding.customOutputNumberIconContainer = views.ViewBindings.findChildView(com.rennotor.ringover.R.id.custom_output_number_icon_container, view);
        binding.icon = views.ViewBindings.findChildView(com.rennotor.ringover.R.id.icon, view);
        if (binding.title == null || binding.customOutputNumberIconContainer == null || binding.icon == null) {
            throw new NullPointerException("Missing required view in item_custom_output_number");
        }
        return binding;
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
            // The first value is emitted before registering, so a subscriber gets a value even if
            // no callback ever fires.
            emitter.onNext(isConnected(manager));
            // registerDefaultNetworkCallback needs API 24 or above.
            manager.registerDefaultNetworkCallback(callback);
            // Set after registering, so disposal unregisters exactly the callback this
            // subscription added.
            emitter.setCancellable(() -> manager.unregisterNetworkCallback(callback));
        }, 0);
    }

    private static boolean isConnected(ConnectivityManager manager) {
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false.
        return info != null && info.isConnected();
    }
}
