// Stands in for the j2droid engine's scene (short name a.d.a_2; readable twin org.j2droid.engine.scene.Scene extends it).
package org.j2droid.a.d;

import android.view.MotionEvent;

import org.j2droid.a.c.b;
import org.j2droid.engine.Director;

/**
 * Root of a screen: a stage-sized node the engine shows. On entry the engine runs d() (unless it
 * ran since the last destroy), f() and h(); on leaving, l() and the destroy. A touch down that no
 * node takes goes to the scene's own touch event (id x, source the scene, b[0] the MotionEvent),
 * heard by the scene when it is an org.j2droid.b.a listener.
 */
public class a_2 extends b {
    /** Event id of a touch on the scene itself. */
    public static final int x = 2;
    private final org.j2droid.b.b touch = new org.j2droid.b.b(x);

    public a_2() {
        c((float) Director.getStageWidth());
        d((float) Director.getStageHeight());
        if (this instanceof org.j2droid.b.a) {
            touch.a((org.j2droid.b.a) this);
        }
    }

    @Override
    protected boolean e(MotionEvent ev) {
        boolean taken = super.e(ev);
        if (!taken && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touch.dispatch(this, new Object[] {ev});
        }
        return taken;
    }

    /** Further touch hooks of the original engine; the stand-in never calls them. */
    protected boolean a(MotionEvent ev) {
        return false;
    }

    protected boolean b(MotionEvent ev) {
        return false;
    }

    protected boolean c(MotionEvent ev) {
        return false;
    }

    protected boolean f(MotionEvent ev) {
        return false;
    }

    /** A lifecycle step of the original engine that the stand-in never calls. */
    protected void u() {
    }
}
