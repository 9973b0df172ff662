// Stands in for the j2droid engine's two-bitmap button (short name a.g.d; no readable twin).
package org.j2droid.a.g;

import android.graphics.Bitmap;

/** A bitmap node that shows its second bitmap while pressed; drawn stretched to its size. */
public class d extends c {
    private Bitmap pressedBitmap;

    public void b(Bitmap bitmap) {
        pressedBitmap = bitmap;
    }

    @Override
    protected Bitmap shown() {
        return pressed && pressedBitmap != null ? pressedBitmap : bitmap;
    }
}
