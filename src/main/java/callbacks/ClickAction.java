package callbacks;

import kotlin.jvm.functions.Function0;

/** What a list row runs when it is clicked. */
@SuppressWarnings("rawtypes")
public interface ClickAction extends Function0 {
}
