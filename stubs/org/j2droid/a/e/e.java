// Stands in for the j2droid engine's frame set (short name a.e.e; readable twins org.j2droid.engine.image.ImageFrame and sprite.Sprite extend it).
package org.j2droid.a.e;

import android.graphics.Bitmap;

import org.j2droid.engine.Director;

/** Frames with their display times in ms; a set loaded from assets/frames/SET/INDEX.png has one frame. */
public class e {
    public final Bitmap[] frames;
    public final int[] times;

    /** Frame INDEX of set SET: assets/frames/SET/INDEX.png, shown 300 ms. */
    protected e(int set, int index) {
        this(new Bitmap[] {Director.loadBitmap(null, "frames/" + set + "/" + index + ".png")}, new int[] {300});
    }

    protected e(Bitmap[] frames, int[] times) {
        this.frames = frames;
        this.times = times;
    }

    /** Release: the registry forgets the files; nothing is recycled, so nodes still holding the set can draw. */
    public void b() {
        for (Bitmap frame : frames) {
            Director.releaseBitmap(this, frame);
        }
    }
}
