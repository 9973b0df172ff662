// Stands in for the j2droid engine's draw hook (short name a.c.e; no readable twin).
package org.j2droid.a.c;

import android.graphics.Canvas;

/** Painter attached to a node with a(e); drawn each frame after the node's children. */
public class e {
    public void a(Canvas canvas) {
    }

    /** Called by the engine with the host node's rectangle. */
    protected void a(Canvas canvas, c drawState) {
        a(canvas);
    }
}
