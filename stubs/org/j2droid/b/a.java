// Stands in for the j2droid engine's event listener (short name b.a; readable twin org.j2droid.event.EventListener).
package org.j2droid.b;

/** Short-name listener; served by the same dispatch as {@link org.j2droid.event.EventListener}. */
public interface a {
    void a(b event);
}
