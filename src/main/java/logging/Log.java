package logging;

import app.logging.Loggers;
import app.logging.MulticastLogger;

/** The app's multicast logger, under the name the contacts use cases read it by. */
public final class Log {
    public static final MulticastLogger tree = Loggers.multiLogger;

    private Log() {
    }
}
