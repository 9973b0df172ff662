// Stands in for the j2droid engine's event channel (readable name; short twin org.j2droid.b.b extends it).
package org.j2droid.event;

import java.util.ArrayList;
import java.util.List;

/**
 * One reused object per channel. Each dispatch resets the stop flags to true, stores source and
 * payload, and calls the listeners in order over a snapshot until a listener clears a flag, so
 * listeners may remove nodes or change scenes meanwhile.
 */
public class Event {
    public final int id;
    /** Listeners in call order: {@link EventListener}s and, on org.j2droid.b.b, org.j2droid.b.a. */
    public final List<Object> listeners = new ArrayList<>();
    /** Payload of the last dispatch (click and touch events: args[0] is the MotionEvent). */
    public Object[] args;
    /** Stop flags: a listener sets either to false to stop the rest. */
    public boolean propagate = true, pending = true;
    private Object source;

    public Event(int id) {
        this.id = id;
    }

    public int getType() {
        return id;
    }

    public Object getSource() {
        return source;
    }

    public void add(EventListener listener) {
        listeners.add(listener);
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void dispatch(Object source) {
        dispatch(source, null);
    }

    /** Fires with a payload (the engine's click and touch events pass the MotionEvent). */
    public void dispatch(Object source, Object[] args) {
        this.source = source;
        this.args = args;
        propagate = pending = true;
        begin();
        for (Object listener : listeners.toArray()) {
            if (stopped()) {
                break;
            }
            call(listener);
        }
    }

    protected void begin() {
    }

    protected boolean stopped() {
        return !propagate || !pending;
    }

    protected void call(Object listener) {
        ((EventListener) listener).onEvent(this);
    }
}
