package disposables;

/** The same holder of subscriptions as CompositeDisposable, under the name some files use. */
public class DisposableBag extends CompositeDisposable {
}
