/*
 * Both overloads return CompositeDisposable.add's result: false once the bag is disposed, in which
 * case the subscription is disposed at once.
 */
package extensions

import disposables.CompositeDisposable

/** Keeps the subscription in the bag, so clearing the bag disposes it. */
fun io.reactivex.disposables.Disposable.addTo(disposables: CompositeDisposable) = disposables.add(this)

fun io.reactivex.rxjava3.disposables.Disposable.addTo(disposables: CompositeDisposable) = disposables.add(this)
