/*
 * a is the only instance; the private constructor blocks any other.
 */
package s3;

/** The app's shrunk unit model loader: the one loader that hands a model back as it is. */
public final class b0_2 implements s_2 {

    public static final b0_2 a = new b0_2();

    private b0_2() {
    }
}
