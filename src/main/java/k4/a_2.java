package k4;

/** A log-request type of the app's shrunk transport encoders, registered by class. */
public final class a_2 {
}
