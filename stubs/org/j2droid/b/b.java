// Stands in for the j2droid engine's event channel (short name b.b; extends the readable org.j2droid.event.Event).
package org.j2droid.b;

import org.j2droid.event.Event;

/** Short names: b() id, a() source, field a stop flag, field b payload, a(listener) add, a(Object) fire. */
public class b extends Event {
    /** Stop flag (twin of propagate/pending): false stops the remaining listeners. */
    public boolean a = true;
    /** Payload of the last dispatch (twin of args). */
    public Object[] b;

    public b(int id) {
        super(id);
    }

    public int b() {
        return getType();
    }

    public Object a() {
        return getSource();
    }

    public void a(org.j2droid.b.a listener) {
        listeners.add(listener);
    }

    public void a(Object source) {
        dispatch(source);
    }

    @Override
    protected void begin() {
        a = true;
        b = args;
    }

    @Override
    protected boolean stopped() {
        return super.stopped() || !a;
    }

    @Override
    protected void call(Object listener) {
        if (listener instanceof org.j2droid.b.a) {
            ((org.j2droid.b.a) listener).a(this);
        } else {
            super.call(listener);
        }
    }
}
