package yc.shoot.shop2;

import android.graphics.Canvas;

import org.j2droid.a.a_2;
import org.j2droid.a.b_2;

/**
 * Full-screen fade in/out overlay.
 *
 * <p>Draws a solid-color rectangle over the layer's bounds whose alpha
 * changes over {@link #duration} milliseconds. When the animation completes,
 * it fires {@link #fadeOverEvent} so the parent can react.
 *
 * <h3>Fade Modes:</h3>
 * <ul>
 *   <li>{@link FadeMode#FadeIn}: Alpha goes from 0 to 255.
 *       Fires fade-over when fully opaque.</li>
 *   <li>{@link FadeMode#FadeOut}: Alpha goes from 255 to 0.
 *       Fires fade-over when fully transparent.</li>
 * </ul>
 *
 * <p>The color is black (0xff000000). {@link #restartClock()} restarts
 * the clock of the fade.
 *
 * @see FadeMode
 */
public final class FadeLayer extends org.j2droid.a.c.b {

	/** Event ID fired when the fade completes. */
	public static final int FADE_OVER_EVENT_ID = b_2.b("game.fadeinfadeouteffect.fadeover");

	/** Event instance fired when the fade completes. */
	public final org.j2droid.b.b fadeOverEvent = new org.j2droid.b.b(FADE_OVER_EVENT_ID);

	FadeMode mode;
	int color;
	long duration;
	a_2 clock;

	public FadeLayer(long duration, FadeMode mode) {
		this.mode = mode;
		this.color = 0xff000000; // Black
		this.duration = duration;
		clock = a_2.a();
	}

	/**
	 * Restarts the clock so the fade interpolation begins anew.
	 */
	public final void restartClock() {
		clock.c();
	}

	@Override
	protected final void b() {
		super.b();
		switch (mode) {
		case FadeIn:
			// Alpha is 255 * elapsed / duration; with duration 500 and 250 elapsed it is 127. The
			// event is raised on every b() call while alpha is at 255 or above, not just once.
			b((int) (255 * clock.f() * 1.0f / duration));
			if (z() >= 255)
				fadeOverEvent.a(this);
			break;
		case FadeOut:
			// With duration 500 and 250 elapsed, 255 - 127.5 casts to 127.
			b((int) (255.0F - 255 * clock.f() * 1.0f / duration));
			if (z() <= 0)
				fadeOverEvent.a(this);
			break;
		default:
			break;
		}
	}

	@Override
	protected final void d(Canvas canvas) {
		super.d(canvas);
		// Paint.setColor also sets alpha from the color's high byte, so setAlpha must come after
		// it.
		o_2.setColor(color);
		o_2.setAlpha(z());
		canvas.drawRect(d_3.i, d_3.j, d_3.i + d_3.c, d_3.j + d_3.d, o_2);
	}

	@Override
	protected final void j() {
		clock.g();
		clock = null;
	}

	@Override
	protected final void o() {
		clock.d();
	}

	@Override
	protected final void p() {
		clock.e();
	}
}
