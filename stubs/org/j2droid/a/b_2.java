// Stands in for the j2droid engine core (short name a.b_2; readable twins org.j2droid.engine.Director and Platform).
package org.j2droid.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.j2droid.a.c.Tree;
import org.j2droid.a.d.a_2;
import org.j2droid.engine.Director;
import org.j2droid.engine.Platform;
import org.j2droid.engine.scene.change.SceneChange;
import org.j2droid.tutorial.TutorialBase;

/**
 * The engine singleton. Frames run on the main Looper through a Handler at Director.frameRate,
 * with SystemClock.uptimeMillis() as the only time, so Robolectric's clock drives the game. Each
 * frame: pending scene changes (old l() and destroy, new d() unless created, f(), h()), the
 * scene's update, the draw into a 640 x 384 stage bitmap, then the blit scaled into the surface
 * when the holder gives a canvas. Touches on the view go to the scene (or advance the tutorial).
 */
public class b_2 extends Platform {
    /** View pixels per stage unit, x and y (twins of Director.scaleX / scaleY). */
    public static float a_6 = 1, b_4 = 1;
    private static b_2 engine;
    /** The bitmap registry (twin of resources). */
    public final Director.Resources H = resources;
    /** The view's holder, set by the activity. */
    public SurfaceHolder k;
    /** Canvas slot the activity writes its lock result into. */
    public Canvas s;
    /** A display switch of the original; the stand-in ignores it. */
    public boolean y;
    private Context context;
    private SurfaceView view;
    private Handler handler;
    private Bitmap stage;
    private Canvas stageCanvas;
    private a_2 scene, next;
    private boolean running, paused, posted;
    private final Runnable frame = this::frame;

    /**
     * Creates the engine for the activity (its context and assets). An earlier engine stops, and
     * no tutorial is left taking the touches.
     */
    public static void a(Activity activity) {
        if (engine != null) {
            engine.running = false;
        }
        engine = new b_2();
        engine.context = activity;
        TutorialBase.running = false;
    }

    public static b_2 f() {
        if (engine == null) {
            engine = new b_2();
        }
        return engine;
    }

    public static Bitmap a(Object owner, String path) {
        return f().H.a(owner, path);
    }

    public static void a(Object owner, Bitmap bitmap) {
        f().H.a(owner, bitmap);
    }

    public static int b(String name) {
        return getEventId(name);
    }

    public static int o() {
        return getStageWidth();
    }

    public static int p() {
        return getStageHeight();
    }

    /** Attaches the drawing view; its touches go to the scene on screen. */
    public void a(SurfaceView view) {
        this.view = view;
        view.setOnTouchListener((v, ev) -> {
            touch(ev);
            return true;
        });
    }

    public void a() {
        handler = new Handler(Looper.getMainLooper());
    }

    public void g() {
        running = true;
    }

    /** Schedules the first frame. */
    public void s() {
        post(0);
    }

    public void a(a_2 scene) {
        next = scene;
    }

    public void a(SceneChange change) {
        next = change.target;
    }

    @Override
    public void changeScene(SceneChange change) {
        a(change);
    }

    @Override
    public a_2 getScene() {
        return scene;
    }

    @Override
    public Bitmap getStageBitmap() {
        return stage;
    }

    /** Activity pause: the scene's o(), and frames stop. */
    public void h() {
        pause();
    }

    /** Activity resume: the scene's p(), and frames go on. */
    public void k() {
        resume();
    }

    /** Game pause (quit dialog). */
    public void i() {
        pause();
    }

    /** Game resume. */
    public void j() {
        resume();
    }

    public Context m() {
        return context;
    }

    public int n() {
        return getViewWidth();
    }

    public int q() {
        return getViewHeight();
    }

    private void pause() {
        if (!paused) {
            paused = true;
            if (scene != null) {
                Tree.pause(scene);
            }
        }
    }

    private void resume() {
        if (paused) {
            paused = false;
            if (scene != null) {
                Tree.resume(scene);
            }
            post(1000 / frameRate);
        }
    }

    private void post(long delay) {
        if (handler == null) {
            a();
        }
        if (!posted) {
            posted = true;
            handler.postDelayed(frame, delay);
        }
    }

    private void frame() {
        posted = false;
        if (running && !paused) {
            step();
            post(1000 / frameRate);
        }
    }

    private void step() {
        fit();
        for (int n = 0; next != null && n < 8; n++) {
            a_2 incoming = next;
            next = null;
            if (scene != null) {
                Tree.leave(scene);
            }
            scene = incoming;
            Tree.enter(incoming);
        }
        if (scene == null) {
            return;
        }
        Tree.update(scene);
        if (stage == null) {
            stage = Bitmap.createBitmap(getStageWidth(), getStageHeight(), Bitmap.Config.ARGB_8888);
            stageCanvas = new Canvas(stage);
        }
        stage.eraseColor(Color.BLACK);
        scene.draw(stageCanvas);
        Canvas out = k == null ? null : k.lockCanvas();
        if (out != null) {
            try {
                out.drawBitmap(stage, null, new Rect(0, 0, out.getWidth(), out.getHeight()), null);
            } finally {
                k.unlockCanvasAndPost(out);
            }
        }
    }

    private void fit() {
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            a_6 = scaleX = view.getWidth() / (float) getStageWidth();
            b_4 = scaleY = view.getHeight() / (float) getStageHeight();
        }
    }

    private void touch(MotionEvent ev) {
        fit();
        if (scene == null) {
            return;
        }
        if (TutorialBase.running) {
            // The tutorial takes every touch; a tap once the cursor has arrived moves to the next step.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !TutorialBase.moving) {
                TutorialBase.step++;
                TutorialBase.moving = true;
                TutorialBase.soundPending = true;
            }
            return;
        }
        Tree.touch(scene, ev);
    }
}
