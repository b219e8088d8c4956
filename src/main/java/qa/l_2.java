package qa;

/** A Kotlin function of one argument. */
public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
