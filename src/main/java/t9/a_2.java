/*
 * An action whose run does nothing and whose toString names it "EmptyAction".
 */
package t9;

/** The Rx action that does nothing. */
public final class a_2 implements r9.a_2, actions.EmptyAction {
    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return "EmptyAction";
    }
}
