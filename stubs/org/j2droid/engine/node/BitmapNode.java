// Stands in for the j2droid engine's bitmap node (readable name; short twin org.j2droid.a.g.c extends it).
package org.j2droid.engine.node;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

/** Draws one bitmap filling the node; the size follows the bitmap when it is set. */
public class BitmapNode extends org.j2droid.a.c.b {
    protected Bitmap bitmap;

    public void a(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            c((float) bitmap.getWidth());
            d((float) bitmap.getHeight());
        }
    }

    public void setBitmap(Bitmap bitmap) {
        a(bitmap);
    }

    /** The bitmap to draw now. */
    protected Bitmap shown() {
        return bitmap;
    }

    @Override
    protected void d(Canvas canvas) {
        super.d(canvas);
        Bitmap image = shown();
        if (image != null) {
            o_2.setAlpha(z());
            canvas.drawBitmap(image, null, new RectF(E(), G(), E() + x(), G() + y()), o_2);
        }
    }
}
