/*
 * p receives the multi-factory and returns the loader that an implementation builds.
 */
package s3;

/** The app's shrunk model loader factory: p() builds the loader. */
public interface t_2 {

    s_2 p(y_2 multiFactory);
}
