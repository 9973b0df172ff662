// Stands in for the j2droid engine's scene (readable name; extends its short twin org.j2droid.a.d.a_2).
package org.j2droid.engine.scene;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.j2droid.a.c.b;
import org.j2droid.engine.anim.Animation;
import org.j2droid.engine.effect.Fade;

/**
 * Readable scene: each short lifecycle step calls its readable bridge, whose base calls the short
 * base step, so either dialect may override. Fades added with addEffect draw over everything.
 */
public class Scene extends org.j2droid.a.d.a_2 {
    public static final int CLICK = F;
    /** The scene's paint (the same object as o_2). */
    public final Paint paint = o_2;
    private final List<Fade> effects = new ArrayList<>();

    public void setBackgroundColor(int argb) {
        c(argb);
    }

    /** Removes the children and the effects. */
    public void clear() {
        for (b child : q.toArray(new b[0])) {
            child.I();
        }
        effects.clear();
    }

    public void addEffect(Fade fade) {
        effects.add(fade);
    }

    public void addAnimation(Animation animation) {
        a(animation);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (Fade fade : effects.toArray(new Fade[0])) {
            fade.draw(canvas);
        }
    }

    @Override protected void b() { update(); }
    @Override protected void c(Canvas canvas) { drawBackground(canvas); }
    @Override protected void d() { onLoad(); }
    @Override protected void d(Canvas canvas) { drawContent(canvas); }
    @Override protected void e(Canvas canvas) { drawForeground(canvas); }
    @Override protected boolean e(MotionEvent ev) { return onTouch(ev); }
    @Override protected void f() { onEnter(); }
    @Override protected void h() { onStart(); }
    @Override protected void j() { onUnload(); }
    @Override protected void l() { onExit(); }
    @Override protected void o() { onPause(); }
    @Override protected void p() { onResume(); }

    protected void update() { super.b(); }
    protected void drawBackground(Canvas canvas) { super.c(canvas); }
    protected void onLoad() { super.d(); }
    protected void drawContent(Canvas canvas) { super.d(canvas); }
    protected void drawForeground(Canvas canvas) { super.e(canvas); }
    protected boolean onTouch(MotionEvent ev) { return super.e(ev); }
    protected void onEnter() { super.f(); }
    protected void onStart() { super.h(); }
    protected void onUnload() { super.j(); }
    protected void onExit() { super.l(); }
    protected void onPause() { super.o(); }
    protected void onResume() { super.p(); }
}
