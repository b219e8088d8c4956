package n7;

/** The app's shrunk encoder config: the builder that encoders are registered on. */
public interface a_2 {
}
