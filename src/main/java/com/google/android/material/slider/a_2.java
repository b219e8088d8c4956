/*
 * Adapts RangeSlider's change listener to a two-argument callback.
 */
package com.google.android.material.slider;

/** The app's shrunk range-slider change listener: a() gets the slider and its new value. */
public interface a_2 extends RangeSlider.OnChangeListener {

    void a(RangeSlider slider, float value);

    @Override
    default void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        // fromUser is dropped, so a() also runs for values set in code.
        a(slider, value);
    }
}
