// Stands in for the j2droid engine's event listener (readable name; short twin org.j2droid.b.a).
package org.j2droid.event;

/** Receives the events of the channels it was added to. */
public interface EventListener {
    void onEvent(Event event);
}
