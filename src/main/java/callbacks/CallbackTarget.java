/*
 * Lets one implementation serve several callbacks by switching on index.
 */
package callbacks;

/** Receives the values of an indexed consumer; the index tells which of its callbacks the value is for. */
public interface CallbackTarget {
    void onCallback(int index, Object value);
}
