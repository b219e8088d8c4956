/*
 * Declares only the toggle; each subclass supplies the switch itself.
 */
package com.google.android.material.datepicker;

/**
 * The date picker's calendar as its header click (android.view.SwitchClickListener kind 7) sees it:
 * k() switches between the day and the year selector.
 */
public abstract class k_2 {
    public abstract void k();
}
