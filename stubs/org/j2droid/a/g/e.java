// Stands in for the j2droid engine's text label (short name a.g.e; no readable twin).
package org.j2droid.a.g;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** One line of white text at the node's anchor point. */
public class e extends org.j2droid.a.c.b {
    private String text = "";

    public e() {
        o_2.setColor(Color.WHITE);
        o_2.setTextSize(20);
        o_2.setAntiAlias(true);
    }

    public void a(String text) {
        this.text = text;
    }

    public void a(Paint.Align align) {
        o_2.setTextAlign(align);
    }

    /** Style switch of the original: bold text. Returns false like the base a(). */
    @Override
    public boolean a() {
        o_2.setFakeBoldText(true);
        return false;
    }

    /** Style switch of the original: a dark shadow under the text. */
    public void c() {
        o_2.setShadowLayer(2, 1, 1, Color.BLACK);
    }

    @Override
    protected void d(Canvas canvas) {
        super.d(canvas);
        o_2.setAlpha(z());
        canvas.drawText(text, E(), G() + o_2.getTextSize() / 3, o_2);
    }
}
