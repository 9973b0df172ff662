/*
 * Runs the splash sequence as a small state machine driven by update. onStart creates a 100 ms
 * fade-out effect in the splash colour and selects logo1. State 0 waits for that fade, state 1
 * holds the logo for 2500 ms of Director clock time, and state 2 turns the fade into a fade-in and
 * dispatches onFinished once when it ends. onStart must run before update, which reads fadeAction.
 */
package yc.shoot.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.j2droid.engine.Director;
import org.j2droid.engine.effect.FadeType;
import org.j2droid.engine.scene.Scene;
import org.j2droid.event.Event;

public final class SplashScene extends Scene
{
	public static final int SPLASH_OVER_EVENT = Director.getEventId("diamond.splashScene.splashover");
	public final Event onFinished;

	// 淡出至单色画面，呈现logo1，再淡入至背景。

	private Bitmap logo1;
	private Bitmap logo2;

	/**
	 * 0 while fading out, 1 while holding the logo, 2 while fading in. Only update changes it.
	 */
	private byte state;
	private long stateStartTime;
	private org.j2droid.engine.effect.Fade fadeAction;
	private Bitmap currentLogo;
	private boolean transitionStarted;

	public SplashScene()
	{
		this.onFinished = new Event(SPLASH_OVER_EVENT);

		this.logo1 = Director.getInstance().resources.loadBitmap(this, "logo/logo1.png");
		this.logo2 = Director.getInstance().resources.loadBitmap(this, "logo/logo2.png");

		setBackgroundColor(0xFFFFFF);
	}

	public final void update()
	{
		super.update();

		switch (state)
		{
			case 0:
				// 淡出至单色画面
				if (fadeAction.isFinished())
				{
					state = 1;
					stateStartTime = Director.getInstance().clock.currentTime();
				}
				break;

			case 1:
				// 呈现logo1 2.5秒
				if ((Director.getInstance().clock.currentTime() - stateStartTime) > 2500)
				{
					state = 2;
					fadeAction.setType(FadeType.FadeIn);
				}
				break;

			case 2:
				// 淡入至背景画面
				if (fadeAction.isFinished() && !transitionStarted)
				{
					// transitionStarted stops the finish event from being sent again on later
					// frames.
					onFinished.dispatch(this);
					transitionStarted = true;
				}
				break;
		}
	}

	public final void drawBackground(android.graphics.Canvas canvas)
	{
		super.drawBackground(canvas);

		// Fills the whole canvas with the fade colour, then centres the logo. For example, with a
		// width of 480 and a logo 200 wide, the logo is drawn at x 140.
		paint.setColor(0xFF00263A);
		canvas.drawRect(0, 0, Director.getInstance().getCanvasWidth(), Director.getInstance().getCanvasHeight(), paint
		);

		if (currentLogo != null)
		{
			canvas.drawBitmap(
					currentLogo, getWidth() / 2 - currentLogo.getWidth() / 2, getHeight() / 2 - currentLogo
							.getHeight() / 2, paint
			);
		}
	}

	public final void onStart()
	{
		super.onStart();

		transitionStarted = false;
		this.clear();

		this.fadeAction = new org.j2droid.engine.effect.Fade(FadeType.FadeOut);
		this.fadeAction
				.setColor(0xFF00263A);
		this.fadeAction
				.setAlpha(255);
		this.fadeAction
				.setDuration(100);
		this.addEffect(fadeAction);
		this.fadeAction
				.start();

		this.currentLogo = logo1;
	}

	protected final void onUnload()
	{
		super.onUnload();

		// Both logos are loaded in the constructor and released here with this scene as owner.
		Director.getInstance().resources.releaseBitmap(this, logo1);
		Director.getInstance().resources.releaseBitmap(this, logo2);
	}
}
