package r9;

/** An Rx action, run on completion. */
public interface a_2 extends io.reactivex.functions.Action {
}
