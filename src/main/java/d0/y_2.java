/*
 * A mutable settings holder with a fixed id; importance starts at IMPORTANCE_HIGH, and the other
 * fields stay null until they are set.
 */
package d0;

import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;

/**
 * A notification channel's settings before it is made: id (a), name (b), importance (c),
 * description (d), sound (e) and its audio attributes (f).
 */
public final class y_2 {

    public final String a;
    public CharSequence b;
    public int c = NotificationManager.IMPORTANCE_HIGH;
    public String d;
    public Uri e;
    public AudioAttributes f;

    public y_2(String id) {
        a = id;
    }
}
