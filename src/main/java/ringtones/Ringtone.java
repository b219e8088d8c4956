package ringtones;

/**
 * Base of the ringtones a user can pick for incoming calls; each choice is one singleton.
 */
public abstract class Ringtone {
}
