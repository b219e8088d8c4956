/*
 * Runs as the body of a coroutine started after the dialer's text changes, in the form of a Kotlin
 * Function2 of scope and continuation. invoke ignores the scope and forwards the typed text, the
 * watcher and the fragment to SearchTextDelayKt.searchAfterDelay with the caller's continuation.
 * It returns that result unchanged: either a value or the marker that the function suspended.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The dialer's number watcher, once the text changed: waits, then searches the number if it is
 * still the one typed (searchAfterDelay).
 */
public final class DialerFragment$initObservables$3$3$afterTextChanged$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String searchText;
    public final DialerNumberTextWatcher watcher;
    public final DialerFragment fragment;

    public DialerFragment$initObservables$3$3$afterTextChanged$1(String searchText, DialerNumberTextWatcher watcher, DialerFragment fragment, Continuation<? super Unit> continuation) {
        this.searchText = searchText;
        this.watcher = watcher;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SearchTextDelayKt.searchAfterDelay(fragment, searchText, watcher, fragment, continuation);
    }
}
