// Stands in for the j2droid engine's layer node (readable name; extends its short twin org.j2droid.a.c.b).
package org.j2droid.engine.scene;

import android.graphics.Canvas;

/** Readable node: bridges like Scene's; onStart is the start step h(), onStop the exit step l(). */
public class Layer extends org.j2droid.a.c.b {
    /** The click event id (twin of F). */
    public final int eventType = F;
    /** Scratch slot for layout lookups (the readable dialect's own M). */
    public short[] pos;

    @Override protected void d() { onCreate(); }
    @Override protected void c(Canvas canvas) { drawBackground(canvas); }
    @Override protected void d(Canvas canvas) { drawContent(canvas); }
    @Override protected void e(Canvas canvas) { drawForeground(canvas); }
    @Override protected void h() { onStart(); }
    @Override protected void l() { onStop(); }
    @Override protected void j() { onDestroy(); }

    protected void onCreate() { super.d(); }
    protected void drawBackground(Canvas canvas) { super.c(canvas); }
    protected void drawContent(Canvas canvas) { super.d(canvas); }
    protected void drawForeground(Canvas canvas) { super.e(canvas); }
    protected void onStart() { super.h(); }
    protected void onStop() { super.l(); }
    protected void onDestroy() { super.j(); }
}
