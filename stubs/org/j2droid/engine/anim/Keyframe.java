// Stands in for the j2droid engine's tween keyframe (readable name; short twin org.j2droid.a.f.d extends it).
package org.j2droid.engine.anim;

/** A start keyframe gives the y a tween starts from; the others give the y values it moves to. */
public class Keyframe {
    float fromY, toY;
    boolean start, hasTarget;

    public void setFromY(float y) {
        fromY = y;
    }

    public void setAsStart() {
        start = true;
    }

    public void setToY(float y) {
        toY = y;
        hasTarget = true;
    }
}
