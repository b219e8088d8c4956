package n9;

import io.reactivex.SingleSource;

/** The app's shrunk SingleSource. */
public interface r_2<T> extends SingleSource<T> {
}
