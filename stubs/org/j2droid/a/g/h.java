// Stands in for the j2droid engine's button (short name a.g.h; readable twins org.j2droid.engine.ui.SpriteButton and node.Button).
package org.j2droid.a.g;

import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import org.j2droid.engine.ui.SpriteButton;

/**
 * Button with a normal and a pressed frame set. A tap fires G (id F); in select mode (c(); N();)
 * it then becomes selected and fires ab (id aa), or ad (id ac) when it already was; O()
 * deselects. a() is true while pressed or selected, which also shows the pressed frames.
 */
public class h extends SpriteButton {
    public static final int aa = 4, ac = 5;
    public final org.j2droid.b.b ab = new org.j2droid.b.b(aa);
    public final org.j2droid.b.b ad = new org.j2droid.b.b(ac);
    /** Greyed look (a locked button); it stays clickable. */
    public boolean f_4;
    /** Select mode and selection state, kept by the engine's touch handling. */
    public boolean selectable, selected;
    private org.j2droid.a.e.e pressedFrames;
    private static ColorMatrixColorFilter grey;

    public void b(org.j2droid.a.e.e frames) {
        pressedFrames = frames;
    }

    /** With N(), puts the button into select mode. */
    public void c() {
        selectable = true;
    }

    /** With c(), puts the button into select mode, starting unselected. */
    public void N() {
        selected = false;
    }

    public void O() {
        selected = false;
    }

    @Override
    public boolean a() {
        return pressed || selected;
    }

    @Override
    protected org.j2droid.a.e.e shown() {
        return a() && pressedFrames != null ? pressedFrames : frames;
    }

    @Override
    protected void d(Canvas canvas) {
        if (f_4 && grey == null) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            grey = new ColorMatrixColorFilter(matrix);
        }
        o_2.setColorFilter(f_4 ? grey : null);
        super.d(canvas);
        o_2.setColorFilter(null);
    }
}
