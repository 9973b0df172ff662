// Stand-in plumbing for the j2droid engine: the core's entry points into the node tree.
package org.j2droid.a.c;

import android.view.MotionEvent;

/** Lets the engine core (org.j2droid.a.b_2) run a scene's protected lifecycle steps. */
public final class Tree {
    private Tree() {
    }

    /** Entering a scene: create step unless it ran since the last destroy, then f() and h(). */
    public static void enter(b scene) {
        if (!scene.created) {
            scene.created = true;
            scene.d();
        }
        scene.f();
        scene.h();
    }

    /** Leaving a scene: l(), then destroy (j() and the children released). */
    public static void leave(b scene) {
        b.release();
        scene.l();
        scene.i();
    }

    public static void update(b scene) {
        scene.b();
    }

    public static void pause(b scene) {
        scene.o();
    }

    public static void resume(b scene) {
        scene.p();
    }

    public static void touch(b scene, MotionEvent ev) {
        scene.e(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            b.release();
        }
    }
}
