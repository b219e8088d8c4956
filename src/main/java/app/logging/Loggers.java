package app.logging;

import java.util.ArrayList;

public abstract class Loggers {
    public static final MulticastLogger multiLogger = new MulticastLogger();
    public static final ArrayList loggerList = new ArrayList();
    /**
     * MulticastLogger reads this on every call. It starts empty, so nothing is printed until
     * loggers are assigned.
     */
    public static volatile AbstractLogger[] loggers = new AbstractLogger[0];
}
