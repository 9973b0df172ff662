// Stands in for the j2droid engine's frame sprite (readable name; short twin org.j2droid.a.g.g extends it).
package org.j2droid.engine.node;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.j2droid.engine.image.ImageFrame;

/** Draws the first frame of a frame set filling the node; the size follows the frame when it is set. */
public class SpriteNode extends org.j2droid.a.c.b {
    protected org.j2droid.a.e.e frames;

    public void a(org.j2droid.a.e.e frames) {
        this.frames = frames;
        if (frames != null && frames.frames.length > 0) {
            c((float) frames.frames[0].getWidth());
            d((float) frames.frames[0].getHeight());
        }
    }

    public void setFrame(ImageFrame frame) {
        a(frame);
    }

    /** The frame set to draw now. */
    protected org.j2droid.a.e.e shown() {
        return frames;
    }

    @Override
    protected void d(Canvas canvas) {
        super.d(canvas);
        org.j2droid.a.e.e image = shown();
        if (image != null && image.frames.length > 0) {
            o_2.setAlpha(z());
            canvas.drawBitmap(image.frames[0], null, new RectF(E(), G(), E() + x(), G() + y()), o_2);
        }
    }
}
