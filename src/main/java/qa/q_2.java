package qa;

/** A Kotlin function of two arguments. */
public interface q_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
