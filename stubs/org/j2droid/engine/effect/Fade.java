// Stands in for the j2droid engine's full-stage fade effect (readable name; no short twin).
package org.j2droid.engine.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import org.j2droid.engine.Director;

/**
 * A colour over the whole stage, drawn by the scene it was added to. FadeOut goes from the set
 * alpha to 0, FadeIn from 0 to it, over the duration from start() or setType().
 */
public class Fade {
    private FadeType type;
    private int color, alpha = 255, duration;
    private long startTime;
    private boolean started;
    private final Paint paint = new Paint();

    public Fade(FadeType type) {
        this.type = type;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setDuration(int ms) {
        duration = ms;
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
        started = true;
    }

    /** Reverses the direction and runs the fade again. */
    public void setType(FadeType type) {
        this.type = type;
        start();
    }

    public boolean isFinished() {
        return started && SystemClock.uptimeMillis() - startTime >= duration;
    }

    /** Engine draw hook, called by Scene after the scene's tree. */
    public void draw(Canvas canvas) {
        float done = !started ? 0 : duration <= 0 ? 1
                : Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) duration);
        paint.setColor(color);
        paint.setAlpha((int) (alpha * (type == FadeType.FadeIn ? done : 1 - done)));
        canvas.drawRect(0, 0, Director.getStageWidth(), Director.getStageHeight(), paint);
    }
}
