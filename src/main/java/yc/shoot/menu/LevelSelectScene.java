/*
 * Shows four level buttons over the menu background, with a lock icon on each level that
 * PlayerStats reports as locked. onLoad reads the unlock flags once and builds the buttons.
 * onEvent starts the game on an unlocked level after storing the choice in PlayerStats, or shows a
 * red tip for a locked one. The back button returns to the main menu. drawForeground paints the
 * input log and any tip over the scene, and onUnload frees the bitmap and frames.
 */
package yc.shoot.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import org.j2droid.engine.Director;
import org.j2droid.engine.layer.Layer;
import org.j2droid.engine.scene.Scene;
import org.j2droid.engine.scene.change.SceneChange;
import org.j2droid.event.Event;
import org.j2droid.event.EventListener;

import yc.shoot.core.AudioManager;
import yc.shoot.core.GameEvents;
import yc.shoot.core.PlayerStats;
import yc.shoot.input.InputLogger;
import yc.shoot.shop2.FrameLayer;
import yc.shoot.util.SpriteFactory;
import yc.shoot.util.TipRenderer;

public final class LevelSelectScene extends Scene implements EventListener
{
	FrameLayer backPanel;

	org.j2droid.engine.image.ImageFrame frames[];

	/**
	 * Level buttons 0 to 3 and their unlock flags as read in onLoad. The flags are not read again,
	 * so the locks show the state at load time.
	 */
	org.j2droid.engine.node.Button levelButtons[];
	boolean levelUnlocked[];

	Bitmap background;
	Layer rootLayer;

	public LevelSelectScene()
	{
	}

	public final void onEvent(Event event)
	{
		if (event.getType() == CLICK)
		{
			if (event.getSource() == backPanel.orb)
			{
				AudioManager.SoundPlayer.play(10);

				MotionEvent motionEvent = (MotionEvent) (event.args[0]);
				InputLogger.log(null, InputLogger.TOUCH,
						1,
						(int) (motionEvent.getX() / (Director.scaleX)),
						(int) (motionEvent.getY() / (Director.scaleY)),
						0, 0, 0, null);

				event.propagate = false;

				Director.getInstance().changeScene(new SceneChange(GameEvents.MAIN_MENU_SCENE));
			}
			else
			{
				// Checks the four level buttons against the event source; at most one matches, and
				// its index i is the level passed to selectLevel.
				for (int i = 0; i < 4; i++)
				{
					if (event.getSource() == levelButtons[i])
					{
						AudioManager.SoundPlayer.play(10);

						event.propagate = false;

						MotionEvent motionEvent = (MotionEvent) (event.args[0]);
						InputLogger.log(null, InputLogger.TOUCH,
								1,
								(int) (motionEvent.getX() / (Director.scaleX)),
								(int) (motionEvent.getY() / (Director.scaleY)),
								0, 0, 0, null);

						// A locked level still plays the click sound and consumes the event, but
						// only shows a tip centred horizontally at y 150.
						if (levelUnlocked[i])
						{
							PlayerStats.selectLevel(i);
							Director.getInstance().changeScene(new SceneChange(GameEvents.STAGE_SELECT_SCENE));
						}
						else
						{
							TipRenderer
									.show("关卡尚未开启！", Director
											.getInstance()
											.getViewWidth() / 2, 150, Color.RED
							);
						}
					}
				}
			}
		}
	}

	protected final void drawBackground(Canvas canvas)
	{
		super.drawBackground(canvas);
	}

	protected final void onLoad()
	{
		super.onLoad();

		background = Director.loadBitmap(this, "mainmenu/mainmenu.jpg");

		// Six frames from FrameLoader set 35: the panel at index 0, the level buttons at 1 to 4
		// and the lock icon at 5.
		frames = new org.j2droid.engine.image.ImageFrame[6];
		for (int i = 0; i < frames.length; i++)
		{
			frames[i] = org.j2droid.engine.image.FrameLoader.load(35, i);
		}

		org.j2droid.engine.node.BitmapNode bgSprite = new org.j2droid.engine.node.BitmapNode();
		bgSprite.setBitmap(background);
		bgSprite.setAnchor(3);
		bgSprite.setX(Director.getInstance().getViewWidth() / 2);
		bgSprite.setY(Director.getInstance().getViewHeight() / 2);
		this.addChild(bgSprite);

		Layer rootLayer = new Layer();

		org.j2droid.engine.node.SpriteNode topFrame = SpriteFactory.createImageSprite(frames[0], 3,
				Director.getStageWidth() / 2,
				Director.getStageHeight() / 2
		);
		// The panel is set to 480 by 372, and the button y below depends on that height.
		topFrame.setWidth(480.0F);
		topFrame.setHeight(372.0F);
		rootLayer.addChild(
				topFrame
		);

		// getUnlockedLevels must return at least four flags, because both this loop and onEvent
		// read indexes 0 to 3.
		levelUnlocked = PlayerStats.getUnlockedLevels();

		levelButtons = new org.j2droid.engine.node.Button[4];
		for (int i = 0; i < levelButtons.length; i++)
		{
			// Buttons sit at x 69, 186, 303 and 420, which is 69 plus 117 per level. Their y is
			// half the panel height plus 20, which gives 206 for a height of 372.
			levelButtons[i] = SpriteFactory.createTwoImageSprite(frames[i + 1], frames[i + 1],
					3, 69 + i * 117,
					topFrame.getHeight() / 2 + 20
			);
			if (!levelUnlocked[i])
			{
				// The lock is a child of the button, centred on it and 14 lower, so it moves and
				// draws with the button.
				org.j2droid.engine.node.SpriteNode lockIcon = SpriteFactory
						.createImageSprite(frames[5], 3,
								levelButtons[i].getWidth() / 2, levelButtons[i].getHeight() / 2 + 14
						);
				levelButtons[i].addChild(
						lockIcon
				);
			}
			topFrame.addChild(
					levelButtons[i]
			);
			levelButtons[i].listeners
					.add(this);
		}

		this.rootLayer = rootLayer;
		this.addChild(this.rootLayer);

		// The back panel is added after the level panel, and its back button reports to onEvent.
		this.backPanel = new FrameLayer();
		this.addChild(this.backPanel);
		this.backPanel.orb.listeners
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

		// Tips are drawn last so a locked-level message shows above everything else.
		TipRenderer.draw(canvas);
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

	protected final void onStart()
	{
		super.onStart();
	}

	protected final void onUnload()
	{
		super.onUnload();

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

	protected final void onPause()
	{
		super.onPause();
		AudioManager.pause();
	}

}
