// Stands in for the j2droid engine's tween (readable name; short twin org.j2droid.a.f.a extends it).
package org.j2droid.engine.anim;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves a node's y: start() puts it at the start keyframe's y (or leaves it where it is), then it
 * moves linearly to each target y in turn, 400 ms a step, and fires listeners (id a.f.a.aa,
 * source this tween). The node that registered it (a(Animation) / addAnimation) ticks it.
 */
public class Animation {
    private static final int STEP_MS = 400;
    public final org.j2droid.b.b listeners = new org.j2droid.b.b(org.j2droid.a.f.a.aa);
    private final org.j2droid.a.c.b target;
    private final List<Keyframe> keyframes = new ArrayList<>();
    private final List<Float> path = new ArrayList<>();
    private long startTime;
    private boolean running;

    public Animation(org.j2droid.a.c.b target) {
        this.target = target;
    }

    public void addKeyframe(Keyframe keyframe) {
        keyframes.add(keyframe);
    }

    public void start() {
        float from = target.w();
        path.clear();
        for (Keyframe keyframe : keyframes) {
            if (keyframe.start) {
                from = keyframe.fromY;
            }
            if (keyframe.hasTarget) {
                path.add(keyframe.toY);
            }
        }
        path.add(0, from);
        target.b(from);
        startTime = SystemClock.uptimeMillis();
        running = true;
    }

    /** Engine hook: called on each update of the registering node. */
    public void tick() {
        if (!running) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        int step = (int) (elapsed / STEP_MS);
        if (step >= path.size() - 1) {
            target.b(path.get(path.size() - 1));
            running = false;
            listeners.dispatch(this);
            return;
        }
        float from = path.get(step);
        float to = path.get(step + 1);
        target.b(from + (to - from) * (elapsed % STEP_MS) / STEP_MS);
    }
}
