/*
 * g forwards its five arguments, in order, to invoke and returns the result.
 */
package qa;

/** A Kotlin function of five arguments; g calls it. */
public interface s_2<P1, P2, P3, P4, P5, R> extends kotlin.jvm.functions.Function5<P1, P2, P3, P4, P5, R> {
    default R g(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5) {
        return invoke(p1, p2, p3, p4, p5);
    }
}
