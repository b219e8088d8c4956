/*
 * Abstract snooze view model contract: set a number, items and a duration, read the result, and
 * reset.
 */
package com.rennotor.ringover.ui.dialogs;

import java.util.ArrayList;

public abstract class SnoozeViewModel extends androidx.lifecycle.x0_2 {
    public abstract void setNumber(String number);

    public abstract void setItems(ArrayList items);

    public abstract void setDuration(Long duration);

    public abstract androidx.lifecycle.x_2 getResult();

    public abstract void reset();
}
