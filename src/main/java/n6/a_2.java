/*
 * A one-method contract that maps an untyped input value to an untyped output value.
 */
package n6;

/** The app's shrunk value converter. */
public interface a_2 {

    Object g(Object value);
}
