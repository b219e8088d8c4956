package c7;

import com.google.firebase.crashlytics.internal.common.a_2;

/** Stand-in for the Crashlytics log task: writes one timestamped line to the controller's log. */
public final class m_2 implements Runnable {
    private final a_2 controller;
    private final long timestamp;
    private final String message;

    public m_2(a_2 controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        controller.writeLog(timestamp, message);
    }
}
