package yc.shoot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.j2droid.a.b_2;
import org.j2droid.engine.Director;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCanvas;

import billing.Billing;
import yc.shoot.app.shootActivity;
import yc.shoot.core.GameEvents;
import yc.shoot.core.PlayerStats;
import yc.shoot.core.SceneRequest;
import yc.shoot.shop.Payment;
import yc.shoot.util.TipRenderer;

/**
 * Does the host's part, as Android does on a device: starts shootActivity, lets the main looper
 * run the engine's frames for some game time, and taps the screen at stage points.
 */
public final class Host {
    /** A little over one engine frame (30 a second). */
    public static final int FRAME_MS = 40;
    /** The billing stand-in's own unpaid answer, kept before any test replaces it. */
    public static final Billing.Store UNPAID = Billing.store;

    public final shootActivity activity;

    private Host(shootActivity activity) {
        this.activity = activity;
    }

    /** Starts the game the way the launcher does (a new run: the kept data is loaded again). */
    public static Host start() {
        return new Host(Robolectric.buildActivity(shootActivity.class).setup().get());
    }

    /** Runs MS of game time. */
    public Host run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return this;
    }

    /** A tap at a stage point: down, two frames, up, two frames. */
    public Host tap(float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x, y);
        run(2 * FRAME_MS);
        touch(down, MotionEvent.ACTION_UP, x, y);
        return run(2 * FRAME_MS);
    }

    private void touch(long down, int action, float x, float y) {
        MotionEvent ev = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x * b_2.a_6, y * b_2.b_4, 0);
        activity.surfaceView.dispatchTouchEvent(ev);
    }

    /** Opens the battle of a stage as the stage grid's start button does (request 3). */
    public Host battle(int chapter, int stage) {
        PlayerStats.chapter = chapter;
        PlayerStats.stage = stage;
        GameEvents.transitionScene.reset();
        GameEvents.transitionScene.setRequest(new SceneRequest(GameEvents.owner, 3));
        b_2.f().a(GameEvents.transitionScene);
        return run(4 * FRAME_MS);
    }

    /** Waits for billing's answer to a PurchaseThread's order, then lets the main looper run it. */
    public Host awaitPayment() throws InterruptedException {
        for (int i = 0; i < 500 && Payment.getState() == 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, Payment.getState());
        return run(FRAME_MS);
    }

    /** The scene on screen. */
    public Object scene() {
        return Director.getInstance().getScene();
    }

    /** The tip on screen now (the text TipRenderer draws), or null. */
    public static String tip() {
        List<String> texts = drawn(TipRenderer::draw);
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** Starts the game and goes on through the splash (skipping the intro) to the main menu. */
    public static Host menu() {
        Host host = start().run(4000);
        if (!(host.scene() instanceof yc.shoot.menu.MainMenuScene2)) {
            host.tap(610, 364);
        }
        return host.run(600);
    }

    /** The texts the scene on screen draws. */
    public List<String> texts() {
        return drawn(((org.j2droid.a.c.b) scene())::draw);
    }

    private static List<String> drawn(Consumer<Canvas> painter) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(640, 384, Bitmap.Config.ARGB_8888));
        painter.accept(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        return texts;
    }
}
