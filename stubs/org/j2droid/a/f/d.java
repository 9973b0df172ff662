// Stands in for the j2droid engine's tween keyframe (short name a.f.d; readable twin org.j2droid.engine.anim.Keyframe).
package org.j2droid.a.f;

import org.j2droid.engine.anim.Keyframe;

/** Short names: a(y) start y, b() marks the start keyframe, b(y) target y. */
public class d extends Keyframe {
    public void a(float y) {
        setFromY(y);
    }

    public void b() {
        setAsStart();
    }

    public void b(float y) {
        setToY(y);
    }
}
