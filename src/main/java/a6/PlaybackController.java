/*
 * Holds the tap state that a touch listener reads and updates, and the callback it calls when a
 * touch ends.
 */
package a6;

/**
 * A view that plays on a tap: it keeps the time of the last touch, and whether the tap repeats one
 * less than 300 ms before, for the touch listener that drives it.
 */
public abstract class PlaybackController {
    public long lastTouchTime;
    public boolean isRepeatedTap;

    /** A touch on the view ended. */
    public abstract void onTouchUp();
}
