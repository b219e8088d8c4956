/*
 * getKoin calls c() every time and reads its field a, so c() must not return null.
 */
package org.koin.core;

import org.koin.core.component.KoinComponent;

/** The app's shrunk KoinComponent: implementers give their Koin through c(). */
public interface c_2 extends KoinComponent {

    a_2 c();

    @Override
    default Koin getKoin() {
        return c().a;
    }
}
