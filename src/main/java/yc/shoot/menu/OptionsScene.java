/*
 * Shows the options screen with sound and music toggles and a back button. Each setting has an on
 * button and an off button at the same spot, and updateToggles keeps exactly one of each pair
 * visible and enabled to match AudioManager, so the pair reads as a single switch. A click on
 * either button of a pair flips the setting and refreshes the pair, and the back button returns to
 * the main menu. onLoad builds the nodes and must run before onEvent, which reads backPanel.
 * onUnload frees the bitmap and frames.
 */
package yc.shoot.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.j2droid.engine.Director;
import org.j2droid.engine.layer.Layer;
import org.j2droid.engine.scene.Scene;
import org.j2droid.engine.scene.change.SceneChange;
import org.j2droid.event.Event;
import org.j2droid.event.EventListener;

import yc.shoot.core.AudioManager;
import yc.shoot.core.GameEvents;
import yc.shoot.input.InputLogger;
import yc.shoot.shop2.FrameLayer;
import yc.shoot.util.SpriteFactory;

public final class OptionsScene extends Scene implements EventListener
{
	org.j2droid.engine.image.ImageFrame frames[];

	Bitmap background;

	org.j2droid.engine.node.Button soundOnButton;
	org.j2droid.engine.node.Button soundOffButton;
	org.j2droid.engine.node.Button musicOnButton;
	org.j2droid.engine.node.Button musicOffButton;

	FrameLayer backPanel;

	public OptionsScene()
	{
	}

	/**
	 * Reads each setting once for every button it updates. For example, with music on,
	 * musicOnButton is shown and usable while musicOffButton is hidden and disabled; turning music
	 * off swaps them.
	 */
	private void updateToggles()
	{
		musicOnButton.setVisible(AudioManager.isMusicOn());
		musicOnButton.setEnabled(AudioManager.isMusicOn());
		musicOffButton.setVisible(!AudioManager.isMusicOn());
		musicOffButton.setEnabled(!AudioManager.isMusicOn());

		soundOnButton.setVisible(AudioManager.isSoundOn());
		soundOnButton.setEnabled(AudioManager.isSoundOn());
		soundOffButton.setVisible(!AudioManager.isSoundOn());
		soundOffButton.setEnabled(!AudioManager.isSoundOn());
	}

	public final void onEvent(Event event)
	{
		if (event.getType() == CLICK)
		{
			// Either button of the pair inverts the current value rather than setting a fixed one,
			// and updateToggles then swaps which button shows.
			if (event.getSource() == soundOnButton || event.getSource() == soundOffButton)
			{
				AudioManager.SoundPlayer.play(10);

				MotionEvent motionEvent = (MotionEvent) (event.args[0]);
				InputLogger.log(null, InputLogger.TOUCH,
						1,
						(int) (motionEvent.getX() / (Director.scaleX)),
						(int) (motionEvent.getY() / (Director.scaleY)),
						0, 0, 0, null);
				event.propagate = false;

				AudioManager.setSoundOn(!AudioManager.isSoundOn());
				this.updateToggles();
			}

			else if (event.getSource() == musicOffButton || event.getSource() == musicOnButton)
			{
				AudioManager.SoundPlayer.play(10);

				MotionEvent motionEvent = (MotionEvent) (event.args[0]);
				InputLogger.log(null, InputLogger.TOUCH,
						1,
						(int) (motionEvent.getX() / (Director.scaleX)),
						(int) (motionEvent.getY() / (Director.scaleY)),
						0, 0, 0, null);
				event.propagate = false;

				AudioManager.setMusicOn(!AudioManager.isMusicOn());
				this.updateToggles();
			}

			else if (event.getSource() == backPanel.orb)
			{
				AudioManager.SoundPlayer.play(10);

				MotionEvent motionEvent = (MotionEvent) (event.args[0]);
				InputLogger.log(null, InputLogger.TOUCH,
						1,
						(int) (motionEvent.getX() / (Director.scaleX)),
						(int) (motionEvent.getY() / (Director.scaleY)),
						0, 0, 0, null);

				event.propagate = false;

				// The back button comes from the FrameLayer and returns to the main menu scene.
				Director.getInstance().changeScene(new SceneChange(GameEvents.MAIN_MENU_SCENE));
			}
		}
	}

	protected final void update()
	{
		super.update();
	}

	protected final void drawBackground(Canvas canvas)
	{
		super.drawBackground(canvas);
	}

	protected final void onLoad()
	{
		super.onLoad();

		// Five frames from FrameLoader set 41. Index 0 is the panel, and indexes 1 to 4 are the
		// sound on, sound off, music on and music off buttons.
		frames = new org.j2droid.engine.image.ImageFrame[5];
		for (int i = 0; i < frames.length; i++)
		{
			frames[i] = org.j2droid.engine.image.FrameLoader.load(41, i);
		}

		background = Director.getInstance().resources.loadBitmap(this, "mainmenu/mainmenu.jpg");

		org.j2droid.engine.node.BitmapNode bgSprite = new org.j2droid.engine.node.BitmapNode();
		bgSprite.setBitmap(background);
		bgSprite.setAnchor(3);
		bgSprite.setX(Director.getInstance().getViewWidth() / 2);
		bgSprite.setY(Director.getInstance().getViewHeight() / 2);
		this.addChild(bgSprite);

		Layer rootLayer = new Layer();

		// The panel is centred on the stage and added straight to the scene. The toggle buttons
		// are its children at x 154, with sound at y 83 and music at y 152.
		org.j2droid.engine.node.SpriteNode topFrame = SpriteFactory.createImageSprite(frames[0], 3,
				Director.getStageWidth() / 2,
				Director.getStageHeight() / 2
		);
		this.addChild(topFrame);

		soundOnButton = SpriteFactory.createTwoImageSprite(frames[1], frames[1], 3,
				154, 83);
		soundOnButton.listeners
				.add(this);
		topFrame.addChild(
				soundOnButton
		);

		soundOffButton = SpriteFactory.createTwoImageSprite(frames[2], frames[2],
				3, 154, 83
		);
		soundOffButton.listeners
				.add(this);
		topFrame.addChild(
				soundOffButton
		);

		musicOnButton = SpriteFactory.createTwoImageSprite(frames[3], frames[3], 3,
				154, 152);
		musicOnButton.listeners
				.add(this);
		topFrame.addChild(
				musicOnButton
		);

		musicOffButton = SpriteFactory.createTwoImageSprite(frames[4], frames[4],
				3, 154, 152
		);
		musicOffButton.listeners
				.add(this);
		topFrame.addChild(
				musicOffButton
		);

		// Sets which button of each pair is visible before the scene is first shown.
		updateToggles();

		this.addChild(rootLayer);

		// The back panel is added last, and its back button reports to onEvent.
		backPanel = new FrameLayer();
		this.addChild(backPanel);
		backPanel.orb.listeners
				.add(this);
	}

	protected final void drawContent(Canvas canvas)
	{
		super.drawContent(canvas);
	}

	protected final void drawForeground(Canvas canvas)
	{
		super.drawForeground(canvas);
		InputLogger.draw(canvas);
	}

	protected final boolean onTouch(MotionEvent motionEvent)
	{
		InputLogger.log(null, InputLogger.TOUCH,
				1,
				(int) (motionEvent.getX() / (Director.scaleX)),
				(int) (motionEvent.getY() / (Director.scaleY)),
				0, 0, 0, null);

		return super.onTouch(motionEvent);
	}

	protected final void onEnter()
	{
		super.onEnter();

		// Refreshes the toggles on every entry so they match the AudioManager state, even if that
		// state changed while this scene was not shown.
		updateToggles();
	}

	protected final void onStart()
	{
		super.onStart();
	}

	protected final void onUnload()
	{
		super.onUnload();

		// Releases the menu background, then recycles and clears each frame. onLoad must run again
		// before the buttons can be drawn or toggled.
		Director.releaseBitmap(this, background);
		background = null;

		for (int i = 0; i < frames.length; i++)
		{
			frames[i].recycle();
			frames[i] = null;
		}
		frames = null;

	}

	protected final void onResume()
	{
		super.onResume();
	}

	/**
	 * Pauses audio together with the scene.
	 */
	protected final void onPause()
	{
		super.onPause();
		AudioManager.pause();
	}

}
