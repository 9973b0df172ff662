// Stands in for the j2droid engine's frame loader (readable name; short twin org.j2droid.a.e.f.a(int, int)).
package org.j2droid.engine.image;

/** Loads frame INDEX of set SET. */
public final class FrameLoader {
    private FrameLoader() {
    }

    public static ImageFrame load(int set, int index) {
        return new ImageFrame(set, index);
    }
}
