package s3;

/** The app's shrunk model loader. */
public interface s_2 {
}
