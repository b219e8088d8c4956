package tb;

/** A Koin qualifier. */
public interface a_2 extends org.koin.core.qualifier.Qualifier {
}
