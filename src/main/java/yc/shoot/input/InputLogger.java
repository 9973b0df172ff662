package yc.shoot.input;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import java.util.ArrayList;

/**
 * Short visual effects at a stage point: a ripple where the player touched, a flash where a shot
 * went off and a burst where an enemy was killed.
 */
public final class InputLogger {
    public static final int TOUCH = 0;
    public static final int SHOT = 1;
    public static final int KILL = 2;
    /** Lifetime of each kind in ms. */
    private static final long[] DURATIONS = {300, 150, 400};
    private static final ArrayList<long[]> marks = new ArrayList<long[]>();
    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Adds an effect of the given kind at (x, y); the other arguments are not needed for it. */
    public static void log(Object layer, int kind, int n, int x, int y, int a, int b, int c, Object scene) {
        if (kind < TOUCH || kind > KILL) {
            return;
        }
        if (marks.size() >= 32) {
            marks.remove(0);
        }
        marks.add(new long[]{kind, x, y, SystemClock.uptimeMillis()});
    }

    public static void draw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        for (int i = marks.size() - 1; i >= 0; i--) {
            long[] m = marks.get(i);
            int kind = (int) m[0];
            float t = (now - m[3]) / (float) DURATIONS[kind];
            if (t >= 1f) {
                marks.remove(i);
                continue;
            }
            int alpha = (int) (255 * (1f - t));
            if (kind == TOUCH) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3f);
                paint.setColor(0xFFFFFFFF);
                paint.setAlpha(alpha);
                canvas.drawCircle(m[1], m[2], 6 + 24 * t, paint);
            } else if (kind == SHOT) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFFFFF080);
                paint.setAlpha(alpha);
                canvas.drawCircle(m[1], m[2], 12 - 6 * t, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4f);
                paint.setColor(0xFFFF4020);
                paint.setAlpha(alpha);
                float r0 = 8 + 20 * t;
                for (int k = 0; k < 8; k++) {
                    double angle = k * Math.PI / 4;
                    float dx = (float) Math.cos(angle);
                    float dy = (float) Math.sin(angle);
                    canvas.drawLine(m[1] + dx * r0, m[2] + dy * r0, m[1] + dx * (r0 + 10), m[2] + dy * (r0 + 10), paint);
                }
            }
        }
    }

    public static void clear() {
        marks.clear();
    }
}
