package n9;

import io.reactivex.CompletableSource;

/** The app's shrunk CompletableSource. */
public interface c_2 extends CompletableSource {
}
