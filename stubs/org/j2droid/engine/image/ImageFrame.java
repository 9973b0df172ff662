// Stands in for the j2droid engine's image frame (readable name; extends the short org.j2droid.a.e.e).
package org.j2droid.engine.image;

/** A frame set from assets/frames/SET/INDEX.png. */
public class ImageFrame extends org.j2droid.a.e.e {
    ImageFrame(int set, int index) {
        super(set, index);
    }

    public void recycle() {
        b();
    }
}
