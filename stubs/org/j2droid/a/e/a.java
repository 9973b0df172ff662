// Stands in for the j2droid engine's frame animation (short name a.e.a; readable twin org.j2droid.engine.sprite.SpriteAnimation).
package org.j2droid.a.e;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.j2droid.engine.sprite.SpriteAnimation;

/** Short names: a(e) frames, g() play, a(true) once, f() state, b() one pass done, j() stop, a(c, p, x, y) draw. */
public class a extends SpriteAnimation {
    public void a(e frames) {
        set(frames);
    }

    public void g() {
        play();
    }

    public void a(boolean once) {
        this.once = once;
    }

    public b f() {
        return playing ? b.Playing : b.Stopped;
    }

    public boolean b() {
        return done;
    }

    public void j() {
        playing = false;
        done = false;
        time = 0;
    }

    public void a(Canvas canvas, Paint paint, int x, int y) {
        draw(canvas, paint, x, y);
    }
}
