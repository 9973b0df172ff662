package yc.shoot.shop2;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.j2droid.a.a_2;

/**
 * Timer-driven hint icon.
 *
 * <p>While {@link #visible} is true, an animation is drawn at a fixed screen
 * position. While {@link #pending} is true and 15 seconds have passed since
 * {@link #startTime}, the icon becomes visible.
 */
public final class HintTimer {

	/** Whether the hint animation is currently displayed. */
	public static boolean visible = false;

	/** Whether the timer is waiting to show the icon. */
	public static boolean pending = false;

	/** Sprite of the icon. */
	static org.j2droid.a.e.e icon = org.j2droid.a.e.f.a(56, 2);

	/** Looping animation built from {@link #icon}. */
	static org.j2droid.a.e.a hintAnimation;

	/** Clock used to measure the elapsed time. */
	static a_2 clk;

	/** Timestamp when the timer started counting. */
	static long startTime;

	static {
		// Runs once on class load, so startTime first holds the moment the class was initialized.
		hintAnimation = new org.j2droid.a.e.a();
		hintAnimation.a(icon);
		hintAnimation.g();
		clk = a_2.a();
		clk.c();
		startTime = clk.f();
	}

	/**
	 * Resets the timer to its inactive initial state.
	 */
	public static void reset() {
		visible = false;
		pending = false;
	}

	/**
	 * Arms the timer: the icon shows once 15 seconds have passed from now.
	 */
	public static void begin() {
		pending = true;
		startTime = clk.f();
	}

	/**
	 * Draws the hint icon when visible and shows it once the pending time
	 * has passed.
	 *
	 * @param canvas the render target
	 * @param paint  the paint to use
	 */
	public static void draw(Canvas canvas, Paint paint) {
		if (visible) {
			short[] bounds = org.j2droid.a.g.a.a(0, 10);
			hintAnimation.a(canvas, paint, bounds[0] + bounds[2] / 2, bounds[1]);
			// Each drawn frame clears pending, so the 15-second timer can only fire while the icon
			// is hidden.
			pending = false;
		}
		// 15000L is the 15 seconds from the class description. On firing, startTime restarts so
		// the next wait is measured from now.
		if (pending && clk.f() - startTime >= 15000L) {
			visible = true;
			pending = false;
			startTime = clk.f();
		}
	}

	/**
	 * Restarts the time measurement and shows the hint icon.
	 */
	public static void show() {
		// pending is left unchanged here.
		startTime = clk.f();
		visible = true;
	}

	/**
	 * Stops and hides the hint icon immediately.
	 */
	public static void hide() {
		visible = false;
		pending = false;
	}
}
