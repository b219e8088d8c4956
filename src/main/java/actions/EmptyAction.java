package actions;

import io.reactivex.functions.Action;

/** The Rx action given where a step has nothing to do on completion. */
public interface EmptyAction extends Action {
}
