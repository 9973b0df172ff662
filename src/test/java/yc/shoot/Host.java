package yc.shoot;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.j2droid.a.b_2;
import org.j2droid.engine.Director;
import org.robolectric.Robolectric;

import yc.shoot.app.shootActivity;

/**
 * Does the host's part, as Android does on a device: starts shootActivity, lets the main looper
 * run the engine's frames for some game time, and taps the screen at stage points.
 */
public final class Host {
    /** A little over one engine frame (30 a second). */
    public static final int FRAME_MS = 40;

    public final shootActivity activity;

    private Host(shootActivity activity) {
        this.activity = activity;
    }

    /** Starts the game the way the launcher does (a new run: the kept data is loaded again). */
    public static Host start() {
        return new Host(Robolectric.buildActivity(shootActivity.class).setup().get());
    }

    /** Runs MS of game time. */
    public Host run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return this;
    }

    /** A tap at a stage point: down, two frames, up, two frames. */
    public Host tap(float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x, y);
        run(2 * FRAME_MS);
        touch(down, MotionEvent.ACTION_UP, x, y);
        return run(2 * FRAME_MS);
    }

    private void touch(long down, int action, float x, float y) {
        MotionEvent ev = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x * b_2.a_6, y * b_2.b_4, 0);
        activity.surfaceView.dispatchTouchEvent(ev);
    }

    /** The scene on screen. */
    public Object scene() {
        return Director.getInstance().getScene();
    }
}
