/*
 * Gathers static helpers under several alias names. show makes a short Toast and remembers it in
 * shown, so that dismiss, reached through getInstance, can cancel it. The context getters resolve
 * Context from Koin's global container. The persistence getters return PersistenceManager's
 * singleton. The source helpers return an enum value's source name.
 */
package utils;

import android.content.Context;
import android.widget.Toast;

import com.rennotor.appcore.PersistenceManager;
import com.rennotor.ringover.tagging.TaggingManagerImpl;

import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContext;

/**
 * Short messages to the user (a toast), the application context, taken from Koin's graph where
 * MainApplication registers it (androidContext), the app's preferences (PersistenceManager), and the
 * name a call's source is reported under.
 */
public final class ToastUtils {

    private static final ToastUtils INSTANCE = new ToastUtils();

    /** The last message shown, so that a screen opening over it can hide it. */
    private static Toast shown;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    /** Hides the last message shown, if it is still up. */
    public void dismiss() {
        // If nothing has been shown there is nothing to cancel. shown stays set afterwards, so a
        // later dismiss cancels the same toast again.
        if (shown != null) {
            shown.cancel();
        }
    }

    public static void show(Context context, CharSequence message) {
        // Toast.makeText throws on a thread without a Looper, so this is a main-thread call. The
        // previous toast is replaced in shown but not cancelled.
        shown = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        shown.show();
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showMessage(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showError(Context context, CharSequence message) {
        show(context, message);
    }

    public static void toast(Context context, CharSequence message) {
        show(context, message);
    }

    public static void invoke(Context context, CharSequence message) {
        show(context, message);
    }

    public static Context getAppContext() {
        // Asks Koin's global container for its Context definition, with no qualifier or
        // parameters. This fails if Koin has not been started or holds no Context.
        return (Context) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    }

    public static Context appContext() {
        return getAppContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static PersistenceManager getPersistenceManager() {
        return PersistenceManager.getInstance();
    }

    public static PersistenceManager persistenceManager() {
        return PersistenceManager.getInstance();
    }

    /** getPersistenceManager */
    public static PersistenceManager j() {
        return PersistenceManager.getInstance();
    }

    /**
     * All five SipMakeCallSource helpers return the same getSourceName value, the text a call
     * source is reported under.
     */
    public static String toTagName(TaggingManagerImpl.Companion.SipMakeCallSource source) {
        return source.getSourceName();
    }

    public static String toSipMakeCallSource(TaggingManagerImpl.Companion.SipMakeCallSource source) {
        return source.getSourceName();
    }

    public static String makeCallSource(TaggingManagerImpl.Companion.SipMakeCallSource source) {
        return source.getSourceName();
    }

    public static String callSourceTag(TaggingManagerImpl.Companion.SipMakeCallSource source) {
        return source.getSourceName();
    }

    public static String toCallSource(TaggingManagerImpl.Companion.SipMakeCallSource source) {
        return source.getSourceName();
    }

    public static String toTerminateSourceName(TaggingManagerImpl.Companion.SipCallTerminateSource source) {
        return source.getSourceName();
    }
}
