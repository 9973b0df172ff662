// Stands in for the j2droid engine's sprite frames (readable name; extends the short org.j2droid.a.e.e).
package org.j2droid.engine.sprite;

/** A frame set from assets/frames/SET/INDEX.png. */
public class Sprite extends org.j2droid.a.e.e {
    Sprite(int set, int index) {
        super(set, index);
    }

    public void release() {
        b();
    }
}
