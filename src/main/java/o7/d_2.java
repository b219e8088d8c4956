/*
 * Keeps one encoder per exact Class in a HashMap, so a subclass gets no entry from its parent; a()
 * returns the builder for chaining.
 */
package o7;

import java.util.HashMap;
import java.util.Map;

/** The app's shrunk JSON data encoder builder: holds the encoder registered for each class. */
public final class d_2 implements n7.a_2 {

    public final Map<Class<?>, Object> a = new HashMap<>();

    /** Registers the encoder of the class, replacing any earlier one. */
    public d_2 a(Class<?> type, Object encoder) {
        a.put(type, encoder);
        return this;
    }
}
