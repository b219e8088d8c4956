package m3;

import com.google.android.gms.tasks.OnFailureListener;

/** The app's shrunk failure listener of a task. */
public interface f_2 extends OnFailureListener {
}
