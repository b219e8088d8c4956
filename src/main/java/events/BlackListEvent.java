/*
 * items is a raw List, so the compiler does not check its element type.
 */
package events;

import java.util.List;

/** Receives a list loaded in the background under its key (DialerCallable's task 4). */
public interface BlackListEvent {
    void handle(String key, List items);
}
