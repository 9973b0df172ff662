// Stands in for the j2droid engine's frame loader (short name a.e.f; readable twins FrameLoader.load and SpriteLoader.load).
package org.j2droid.a.e;

import android.graphics.Bitmap;

import org.j2droid.engine.Director;

/** Loads frame sets and sets the frame rate. */
public final class f {
    private f() {
    }

    /** Frame INDEX of set SET, from assets/frames/SET/INDEX.png. */
    public static e a(int set, int index) {
        return new e(set, index);
    }

    /** Cuts a strip into spec.c.length frames of spec.a x spec.b, left to right, row after row. */
    public static e a(Bitmap strip, g spec) {
        Bitmap[] frames = new Bitmap[spec.c.length];
        int columns = Math.max(1, strip.getWidth() / spec.a);
        for (int i = 0; i < frames.length; i++) {
            frames[i] = Bitmap.createBitmap(strip, i % columns * spec.a, i / columns * spec.b, spec.a, spec.b);
        }
        return new e(frames, spec.c.clone());
    }

    /** Frames per second of the engine. */
    public static void a(int fps) {
        Director.frameRate = fps;
    }
}
