package p9

/** A subscription, as the loading handlers get it on subscribe. */
typealias b_2 = io.reactivex.disposables.Disposable
