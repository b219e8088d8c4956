package qa;

/** A Kotlin function of no argument. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
