// Stands in for the j2droid engine's frame animation (readable name; short twin org.j2droid.a.e.a extends it).
package org.j2droid.engine.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import org.j2droid.engine.Director;

/**
 * Plays a frame set. Time advances with each draw call, by at most one frame interval (and not at
 * all for a second draw in the same frame), so an animation that is not drawn waits. After one
 * pass it is done (and stays so until played again); a once-animation then stops on its last
 * frame, others loop. Frames are drawn with their top-left at x, y.
 */
public class SpriteAnimation {
    protected org.j2droid.a.e.e frames;
    protected long time, last;
    protected boolean playing, once, done;

    public void setSprite(Sprite sprite) {
        set(sprite);
    }

    protected void set(org.j2droid.a.e.e frames) {
        this.frames = frames;
    }

    public void play() {
        time = 0;
        playing = true;
        done = false;
    }

    public void draw(Canvas canvas, Paint paint, int x, int y) {
        if (frames == null || frames.frames.length == 0) {
            return;
        }
        long total = 0;
        for (int t : frames.times) {
            total += t;
        }
        int index = 0;
        for (long t = time; index < frames.frames.length - 1 && t >= frames.times[index]; index++) {
            t -= frames.times[index];
        }
        canvas.drawBitmap(frames.frames[index], x, y, paint);
        long now = SystemClock.uptimeMillis();
        if (playing) {
            time += Math.min(1000 / Director.frameRate, now - last);
            if (time >= total) {
                done = true;
                if (once) {
                    playing = false;
                    time = total - 1;
                } else {
                    time %= Math.max(1, total);
                }
            }
        }
        last = now;
    }
}
