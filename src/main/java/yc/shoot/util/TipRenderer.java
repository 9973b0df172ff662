/*
 * Keeps one tip in static fields shared by every caller. show stores the text, centre point,
 * colour and the uptime clock; each draw then checks how long ago that was, clears the text once
 * DURATION has passed, and otherwise paints a translucent white box with the text on it.
 */
package yc.shoot.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

/**
 * One short-lived message (about 1.5 s) centred on a stage point; a new one replaces the last.
 * Scenes call draw every frame.
 */
public final class TipRenderer {
    private static final long DURATION = 1500;
    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static String text;
    private static int x;
    private static int y;
    private static int colour;
    private static long shownAt;

    public static void show(String message, int x, int y, int colour) {
        text = message;
        TipRenderer.x = x;
        TipRenderer.y = y;
        TipRenderer.colour = colour;
        shownAt = SystemClock.uptimeMillis();
    }

    public static void draw(Canvas canvas) {
        if (text == null) {
            return;
        }
        // The check is strictly greater than DURATION, so a tip shown at 1000 ms still draws at
        // 2500 ms and is cleared at 2501. A cleared tip makes later draws return at once.
        if (SystemClock.uptimeMillis() - shownAt > DURATION) {
            text = null;
            return;
        }
        paint.setTextSize(20f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The box is the measured text width plus 10 on each side, and it runs from 22 above the
        // baseline to 8 below it.
        float half = paint.measureText(text) / 2 + 10;
        paint.setColor(0xC0FFFFFF);
        canvas.drawRect(x - half, y - 22, x + half, y + 8, paint);
        paint.setColor(colour);
        canvas.drawText(text, x, y, paint);
    }
}
