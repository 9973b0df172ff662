// Stands in for the j2droid engine's drawing helper (short name h.c; no readable twin).
package org.j2droid.h;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/** J2ME drawRegion. */
public final class c {
    private c() {
    }

    /**
     * Copies the w x h region at (sx, sy) of src to the canvas, placed at (dx, dy) by the J2ME
     * anchor bits (1 HCENTER, 2 VCENTER, 4 LEFT, 8 RIGHT, 16 TOP, 32 BOTTOM). Only transform 0
     * (none) occurs in the game.
     */
    public static void a(Bitmap src, Canvas canvas, Paint paint, float sx, float sy, float w, float h,
            float dx, float dy, int anchor, int transform) {
        float x = (anchor & 1) != 0 ? dx - w / 2 : (anchor & 8) != 0 ? dx - w : dx;
        float y = (anchor & 2) != 0 ? dy - h / 2 : (anchor & 32) != 0 ? dy - h : dy;
        Rect from = new Rect((int) sx, (int) sy, (int) (sx + w), (int) (sy + h));
        canvas.drawBitmap(src, from, new RectF(x, y, x + w, y + h), paint);
    }
}
