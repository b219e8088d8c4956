package common;

/** A power-dialer campaign state that PersistenceManager stores (PowerDialerStatus holds the two). */
public abstract class PowerDialerState {
}
