package usecase

import io.reactivex.disposables.Disposable

/** What the use cases' loading handlers get on subscription: the subscription's Disposable. */
typealias UseCaseResult = Disposable
