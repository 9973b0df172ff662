package yc.shoot.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import org.j2droid.a.e.a;
import org.j2droid.a.e.e;

/**
 * Plays frame sets once at stage points (the battle's boom and blood), drawn on the battle's
 * content pass.
 */
public final class EffectRenderer {
    private static final ArrayList<Object[]> effects = new ArrayList<Object[]>();
    private static final Paint paint = new Paint();

    /** Plays the frames once, centred on (x, y). */
    public static void add(e frames, float x, float y) {
        if (frames == null) {
            return;
        }
        a animation = new a();
        animation.a(frames);
        animation.a(true);
        animation.g();
        Bitmap first = frames.frames[0];
        effects.add(new Object[]{animation, (int) x - first.getWidth() / 2, (int) y - first.getHeight() / 2});
    }

    public static void draw(Canvas canvas) {
        for (int i = 0; i < effects.size(); i++) {
            Object[] effect = effects.get(i);
            a animation = (a) effect[0];
            if (animation.b()) {
                effects.remove(i--);
            } else {
                animation.a(canvas, paint, (Integer) effect[1], (Integer) effect[2]);
            }
        }
    }

    public static void clear() {
        effects.clear();
    }
}
