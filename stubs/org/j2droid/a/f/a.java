// Stands in for the j2droid engine's tween (short name a.f.a; readable twin org.j2droid.engine.anim.Animation).
package org.j2droid.a.f;

import org.j2droid.engine.anim.Animation;

/** Short names: a(d) adds a keyframe, a() starts, ab is the finish event (id aa). */
public class a extends Animation {
    public static final int aa = 3;
    public final org.j2droid.b.b ab = listeners;

    public a(org.j2droid.a.c.b target) {
        super(target);
    }

    public void a(d keyframe) {
        addKeyframe(keyframe);
    }

    public void a() {
        start();
    }
}
