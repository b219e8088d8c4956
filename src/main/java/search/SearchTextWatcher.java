/*
 * Forwards each text change to the observer until disposed. The constructor does not register the
 * watcher; the caller adds it to the view, and dispose removes it.
 */
package search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A text view's text changes as an Rx stream (rxbinding's textChanges listener): each change goes to
 * the observer until the subscription is disposed, which removes the watcher from the view.
 */
public final class SearchTextWatcher implements TextWatcher, Disposable {
    private final TextView view;
    private final Observer<? super CharSequence> observer;
    private final AtomicBoolean disposed = new AtomicBoolean();

    public SearchTextWatcher(TextView view, Observer<? super CharSequence> observer) {
        this.view = view;
        this.observer = observer;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checked on every change, so nothing reaches the observer after dispose even if the view
        // fires again.
        if (!isDisposed()) {
            observer.onNext(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void dispose() {
        // compareAndSet lets only the first dispose, from any thread, remove the watcher; later
        // calls do nothing.
        if (disposed.compareAndSet(false, true)) {
            view.removeTextChangedListener(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed.get();
    }
}
