/*
 * Starts the app's launcher activity under Robolectric, waits for the splash to start its next
 * activity, then prints the application, the launcher, the next screen and the decor view tree as
 * indented text. When run through main, it first starts the StubServer so the app's base URLs
 * point at it, then runs this class with JUnitCore and exits with the result. A build with no
 * launcher intent, or without the launcher class, prints that and returns without failing.
 */
package com.rennotor.ringover;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.rennotor.appcore.network.ServerUrls;
import com.rennotor.stub.server.StubServer;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The app's start under Robolectric, outside surefire: mvn -B -q test-compile exec:exec (see README). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("Stand-in server: " + System.getProperty(ServerUrls.PROPERTY));
        // The launch intent is null when the manifest declares no launcher activity for the
        // package.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("Application: " + app.getClass().getName() + ", no launcher activity in the build yet");
            return;
        }
        Class<? extends Activity> cls;
        try {
            // asSubclass throws ClassCastException if the class is not an Activity, which fails
            // the run.
            cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("Application: " + app.getClass().getName() + ", launcher "
                + launch.getComponent().getClassName() + " is not in the build yet");
            return;
        }
        // A device has an id (the SIP manager reads it); Robolectric's has none until it is set.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "robolectric-device");
        // setup() runs create, start, post-create and resume, then makes the window visible, so
        // the view tree exists for dump.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // The splash moves on after the network check (on a background thread) and its 2 s delay:
        // to onboarding / sign-in without a saved session, else to navigation.
        Intent next = null;
        // Each pass sleeps 50 ms of real time so the background check can progress, and advances
        // the main looper's clock by 500 ms. Once the check is done, the 2 s delay elapses after
        // four passes. The loop stops at the first started activity or after STATE_WAIT_MS.
        for (long deadline = System.currentTimeMillis() + StateWaitKt.STATE_WAIT_MS; next == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Application: " + app.getClass().getName() + ", launcher: " + cls.getName());
        System.out.println("Next screen: " + (next == null ? "none" : next.getComponent().getClassName()));
        dump(activity.getWindow().getDecorView(), "");
    }

    /**
     * Prints one line per view, indented two spaces per level, with a TextView's text in quotes,
     * then recurses into a ViewGroup's children in index order.
     */
    private static void dump(View v, String indent) {
        String text = v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    public static void main(String[] args) throws Exception {
        // The local stand-in of the app's servers; it points every base URL at itself.
        StubServer.startForApp();
        // Failures are printed rather than thrown, so the exit code is what tells the caller
        // whether the run passed.
        Result r = JUnitCore.runClasses(AppLauncher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Robolectric leaves non-daemon threads (main looper etc.): exit explicitly or the JVM never ends
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
