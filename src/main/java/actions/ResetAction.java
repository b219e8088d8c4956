package actions;

import io.reactivex.functions.Action;

/** An Rx action run on completion or in a finally step (it resets a flag, hides a loader, ...). */
public interface ResetAction extends Action {
}
