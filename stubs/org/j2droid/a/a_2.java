// Stands in for the j2droid engine's clock (short name a.a_2; no readable twin).
package org.j2droid.a;

import android.os.SystemClock;

/** Stopwatch on SystemClock.uptimeMillis(): c() starts, f() elapsed ms (0 before c() and after g()). */
public class a_2 {
    private long start, pausedAt;
    private boolean running, paused;

    public static a_2 a() {
        return new a_2();
    }

    public void c() {
        start = SystemClock.uptimeMillis();
        running = true;
        paused = false;
    }

    public long f() {
        if (!running) {
            return 0;
        }
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - start;
    }

    /** Pause: the elapsed time stands still until e(). */
    public void d() {
        if (running && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public void e() {
        if (paused) {
            start += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
        }
    }

    /** Frees the clock. */
    public void g() {
        running = false;
        paused = false;
    }
}
