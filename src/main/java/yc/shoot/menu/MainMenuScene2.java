/*
 * Builds and runs the main menu. onLoad loads the menu background and eleven image frames, then
 * puts three panels under one layer, each with an enter and an exit animation: a main panel with
 * play, rank, level and feedback buttons, a side panel with options and shop buttons, and a bottom
 * panel with no buttons. onEnter slides the panels in and onExit slides them out, so onLoad must
 * run first because both use the animations it creates. Every button and animation reports to
 * onEvent, which acts only on button clicks: it plays a sound, logs the touch, and then either
 * changes scene or opens the quit dialog. onUnload frees what onLoad loaded.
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
import yc.shoot.util.SpriteFactory;

public final class MainMenuScene2 extends Scene implements EventListener
{
	/**
	 * Frames loaded by onLoad from FrameLoader set 34, indexed 0 to 10. onUnload recycles them and
	 * sets the array to null, so they can only be used between those two calls.
	 */
	org.j2droid.engine.image.ImageFrame frames[];

	/**
	 * Clickable buttons created in onLoad. onEvent finds the clicked one by comparing the event
	 * source with these references.
	 */
	org.j2droid.engine.node.Button playButton;
	org.j2droid.engine.node.Button rankButton;
	org.j2droid.engine.node.Button levelButton;
	org.j2droid.engine.node.Button optionsButton;
	org.j2droid.engine.node.Button shopButton;
	org.j2droid.engine.node.Button feedbackButton;

	/**
	 * Enter and exit animations for the main, side and bottom panels. They are created and
	 * registered in onLoad, and onEnter and onExit each start three of them together.
	 */
	org.j2droid.engine.anim.Animation menuEnterAction;
	org.j2droid.engine.anim.Animation menuExitAction;
	org.j2droid.engine.anim.Animation sideEnterAction;
	org.j2droid.engine.anim.Animation sideExitAction;
	org.j2droid.engine.anim.Animation bottomEnterAction;
	org.j2droid.engine.anim.Animation bottomExitAction;

	/**
	 * Menu background bitmap. It is null before onLoad and after onUnload, and drawBackground
	 * checks for that.
	 */
	private Bitmap background;

	/**
	 * Layer that holds the three panels. It is assigned at the end of onLoad, once it has been
	 * filled.
	 */
	private Layer rootLayer;

	/**
	 * Handles clicks from the six buttons. Other events fall through with no effect, including
	 * those from the animations, which also list this scene as a listener.
	 */
	public final void onEvent(Event event)
	{
		if (event.getType() == CLICK)
		{
			if (event.getSource() == playButton)
			{
				AudioManager.SoundPlayer.play(10);

				// The touch position is divided by the Director scale before logging, so it is
				// recorded in stage units. For example, a touch at x 720 with scaleX 1.5 is logged
				// as 480, and the int cast drops any fraction.
				MotionEvent motionEvent = (MotionEvent) (event.args[0]);
				InputLogger.log(null, InputLogger.TOUCH,
						1,
						(int) (motionEvent.getX() / (Director.scaleX)),
						(int) (motionEvent.getY() / (Director.scaleY)),
						0, 0, 0, null);

				// Marks the click as handled before the scene change is requested.
				event.propagate = false;

				Director.getInstance().changeScene(new SceneChange(GameEvents.PLAY_SCENE));
			}
			else if (event.getSource() == levelButton)
			{
				AudioManager.SoundPlayer.play(10);

				MotionEvent motionEvent = (MotionEvent) (event.args[0]);
				InputLogger.log(null, InputLogger.TOUCH,
						1,
						(int) (motionEvent.getX() / (Director.scaleX)),
						(int) (motionEvent.getY() / (Director.scaleY)),
						0, 0, 0, null);

				event.propagate = false;

				Director.getInstance().changeScene(new SceneChange(GameEvents.HELP_SCENE));
			}
			if (event.getSource() == optionsButton)
			{
				AudioManager.SoundPlayer.play(10);

				MotionEvent motionEvent = (MotionEvent) (event.args[0]);
				InputLogger.log(null, InputLogger.TOUCH,
						1,
						(int) (motionEvent.getX() / (Director.scaleX)),
						(int) (motionEvent.getY() / (Director.scaleY)),
						0, 0, 0, null);

				event.propagate = false;

				Director.getInstance().changeScene(new SceneChange(GameEvents.OPTIONS_SCENE));
			}
			if (event.getSource() == shopButton)
			{
				AudioManager.SoundPlayer.play(10);

				MotionEvent motionEvent = (MotionEvent) (event.args[0]);
				InputLogger.log(null, InputLogger.TOUCH,
						1,
						(int) (motionEvent.getX() / (Director.scaleX)),
						(int) (motionEvent.getY() / (Director.scaleY)),
						0, 0, 0, null);

				event.propagate = false;

				Director.getInstance().changeScene(new SceneChange(GameEvents.ABOUT_SCENE));
			}

			if (event.getSource() == feedbackButton)
			{
				AudioManager.SoundPlayer.play(10);

				MotionEvent motionEvent = (MotionEvent) (event.args[0]);
				InputLogger.log(null, InputLogger.TOUCH,
						1,
						(int) (motionEvent.getX() / (Director.scaleX)),
						(int) (motionEvent.getY() / (Director.scaleY)),
						0, 0, 0, null);

				event.propagate = false;

				// The feedback button does not change scene. It starts a MenuThread, whose run
				// method shows the quit dialog on that thread's own looper.
				new MenuThread(this).start();
			}

			if (event.getSource() == rankButton)
			{
				AudioManager.SoundPlayer.play(10);

				MotionEvent motionEvent = (MotionEvent) (event.args[0]);
				InputLogger.log(null, InputLogger.TOUCH,
						1,
						(int) (motionEvent.getX() / (Director.scaleX)),
						(int) (motionEvent.getY() / (Director.scaleY)),
						0, 0, 0, null);

				event.propagate = false;

				Director.getInstance().changeScene(new SceneChange(GameEvents.ACHIEVEMENTS_SCENE));
			}
		}
	}

	/**
	 * Draws the background bitmap at the canvas origin after the base drawing. This is skipped
	 * once onUnload has cleared the bitmap.
	 */
	protected final void drawBackground(Canvas canvas)
	{
		super.drawBackground(canvas);

		if (background != null)
		{
			canvas.drawBitmap(background, 0, 0, paint);
		}

	}

	protected final void onLoad()
	{
		super.onLoad();

		// Loaded through the Director's resources with this scene as owner, and onUnload releases
		// it the same way.
		background = Director.getInstance().resources.loadBitmap(this, "mainmenu/mainmenu.jpg");

		frames = new org.j2droid.engine.image.ImageFrame[11];
		for (int i = 0; i < frames.length; i++)
		{
			frames[i] = org.j2droid.engine.image.FrameLoader.load(34, i);
		}

		// The same background is also added as a node centred in the view.
		org.j2droid.engine.node.BitmapNode bgSprite = new org.j2droid.engine.node.BitmapNode();
		bgSprite.setBitmap(background);
		bgSprite.setAnchor(3);
		bgSprite.setX(Director.getInstance().getViewWidth() / 2);
		bgSprite.setY(Director.getInstance().getViewHeight() / 2);
		addChild(bgSprite);

		Layer rootLayer = new Layer();

		org.j2droid.engine.node.SpriteNode playButtonGroup = new org.j2droid.engine.node.SpriteNode();
		playButtonGroup
				.reset();
		playButtonGroup
				.setX(0);
		playButtonGroup
				.setY(-85);
		playButtonGroup
				.setAnchor(20);
		rootLayer.addChild(
				playButtonGroup
		);

		// Main panel, built from frame 0. It is the parent of the play, rank, level and feedback
		// buttons, so they move with it when its animations run.
		org.j2droid.engine.node.SpriteNode mainPanel = new org.j2droid.engine.node.SpriteNode();
		mainPanel
				.reset();
		mainPanel
				.setFrame(frames[0]);
		mainPanel
				.setX(204);
		mainPanel
				.setY(Director
						.getStageHeight()
				);
		mainPanel
				.setAnchor(36);


		rootLayer.addChild(
				mainPanel
		);

		// Each button uses the same frame for both of its images. The buttons sit inside the panel
		// at x 105, stacked at y 104, 173, 238 and 305.
		playButton = SpriteFactory.createTwoImageSprite(frames[4], frames[4], 3,
				105, 104);
		playButton.listeners
				.add(this);
		mainPanel.addChild(
				playButton
		);

		rankButton = SpriteFactory.createTwoImageSprite(frames[7], frames[7], 3,
				105, 173);
		rankButton.listeners
				.add(this);
		mainPanel.addChild(
				rankButton
		);

		levelButton = SpriteFactory.createTwoImageSprite(frames[6], frames[6], 3,
				105, 238);
		levelButton.listeners
				.add(this);
		mainPanel.addChild(
				levelButton
		);

		feedbackButton = SpriteFactory.createTwoImageSprite(frames[10], frames[10],
				3, 105, 305);
		feedbackButton.listeners
				.add(this);
		mainPanel.addChild(
				feedbackButton
		);

		// The enter animation starts at y equal to minus the scene height and ends at y 0, so the
		// panel slides down into place. The exit animation has only a target keyframe at minus the
		// height, with no start keyframe set.
		menuEnterAction = new org.j2droid.engine.anim.Animation(mainPanel);
		org.j2droid.engine.anim.Keyframe startState = new org.j2droid.engine.anim.Keyframe();
		startState.setFromY(-getHeight());
		startState.setAsStart();

		org.j2droid.engine.anim.Keyframe endState = new org.j2droid.engine.anim.Keyframe();
		endState.setToY(0);

		menuEnterAction.addKeyframe(startState);
		menuEnterAction.addKeyframe(endState);
		menuEnterAction.listeners.add(this);

		menuExitAction = new org.j2droid.engine.anim.Animation(mainPanel);
		org.j2droid.engine.anim.Keyframe endState2 = new org.j2droid.engine.anim.Keyframe();
		endState2.setToY(-getHeight());
		menuExitAction.addKeyframe(endState2);
		menuExitAction.listeners.add(this);

		addAnimation(menuEnterAction);
		addAnimation(menuExitAction);

		// These values replace the ones set when the panel was created. Before onEnter starts the
		// animation, the panel therefore sits above the view at y minus the height minus 100.
		mainPanel
				.setAnchor(20);
		mainPanel
				.setX(10);
		mainPanel
				.setY(-getHeight() - 100);
		mainPanel
				.applyPosition();




		// Side panel from frame 1, placed 30 units in from the right stage edge. It carries the
		// options and shop buttons.
		org.j2droid.engine.node.SpriteNode sidePanel = new org.j2droid.engine.node.SpriteNode();
		sidePanel
				.reset();

		sidePanel
				.setFrame(frames[1]);
		sidePanel
				.setX(Director.getStageWidth() - 30);
		sidePanel
				.setY(Director
						.getStageHeight()
				);

		sidePanel
				.setAnchor(40);

		rootLayer.addChild(
				sidePanel
		);

		optionsButton = SpriteFactory.createTwoImageSprite(frames[8], frames[8], 3,
				65, 37);
		optionsButton.listeners
				.add(this);
		sidePanel.addChild(
				optionsButton
		);

		shopButton = SpriteFactory.createTwoImageSprite(frames[2], frames[2], 3, 57,
				93);
		shopButton.listeners
				.add(this);

		sidePanel.addChild(
				shopButton
		);

		// The side panel moves between y equal to the scene height plus 1500, which is below the
		// view, and the stage height. Its starting position is set to that below-view value so
		// onEnter brings it up.
		sideEnterAction = new org.j2droid.engine.anim.Animation(sidePanel);
		org.j2droid.engine.anim.Keyframe sideEnterState = new org.j2droid.engine.anim.Keyframe();
		sideEnterState.setFromY(getHeight() + 1500);
		sideEnterState.setAsStart();
		org.j2droid.engine.anim.Keyframe sideEnterState2 = new org.j2droid.engine.anim.Keyframe();
		sideEnterState2.setToY(Director.getStageHeight());
		sideEnterAction.addKeyframe(sideEnterState);
		sideEnterAction.addKeyframe(sideEnterState2);
		sideEnterAction.listeners.add(this);

		sideExitAction = new org.j2droid.engine.anim.Animation(sidePanel);
		org.j2droid.engine.anim.Keyframe sideEndState2 = new org.j2droid.engine.anim.Keyframe();
		sideEndState2.setToY(getHeight() + 1500);
		sideExitAction.addKeyframe(sideEndState2);
		sideExitAction.listeners.add(this);

		addAnimation(sideEnterAction);
		addAnimation(sideExitAction);

		sidePanel
				.setAnchor(40);
		sidePanel
				.setX(Director.getStageWidth() - 30);
		sidePanel
				.setY(getHeight() + 1500);
		sidePanel
				.applyPosition();



		// Bottom panel from frame 9. It has no buttons and animates between y minus the height
		// minus 500 and y 30.
		org.j2droid.engine.node.SpriteNode bottomPanel = new org.j2droid.engine.node.SpriteNode();
		bottomPanel
				.reset();

		bottomPanel
				.setFrame(frames[9]);
		bottomPanel
				.setX(Director.getStageWidth() - 30);
		bottomPanel
				.setY(30);

		bottomPanel
				.setAnchor(24);

		rootLayer.addChild(
				bottomPanel
		);

		bottomEnterAction = new org.j2droid.engine.anim.Animation(bottomPanel);
		org.j2droid.engine.anim.Keyframe bottomEnterState = new org.j2droid.engine.anim.Keyframe();
		bottomEnterState.setFromY(-getHeight() - 500);
		bottomEnterState.setAsStart();
		org.j2droid.engine.anim.Keyframe bottomEnterState2 = new org.j2droid.engine.anim.Keyframe();
		bottomEnterState2.setToY(30);
		bottomEnterAction.addKeyframe(bottomEnterState);
		bottomEnterAction.addKeyframe(bottomEnterState2);
		bottomEnterAction.listeners.add(this);

		bottomExitAction = new org.j2droid.engine.anim.Animation(bottomPanel);
		org.j2droid.engine.anim.Keyframe bottomEndState2 = new org.j2droid.engine.anim.Keyframe();
		bottomEndState2.setToY(-getHeight() - 500);
		bottomExitAction.addKeyframe(bottomEndState2);
		bottomExitAction.listeners.add(this);

		addAnimation(bottomEnterAction);
		addAnimation(bottomExitAction);

		bottomPanel
				.setAnchor(24);
		bottomPanel
				.setX(Director
						.getStageWidth() - 30
				);
		bottomPanel
				.setY(-getHeight() - 1500);
		bottomPanel
				.applyPosition();



		// The local layer becomes the field only after all three panels are attached, and then it
		// is added to the scene.
		this.rootLayer = rootLayer;
		addChild(this.rootLayer);

	}

	protected final void drawContent(Canvas canvas)
	{
		super.drawContent(canvas);
	}

	protected final void drawForeground(Canvas canvas)
	{
		super.drawForeground(canvas);
		// Drawn after the base foreground so the input log overlay sits on top.
		InputLogger.draw(canvas);
	}

	/**
	 * Logs every raw touch in stage units before the base class handles it.
	 */
	protected final boolean onTouch(MotionEvent motionEvent)
	{
		InputLogger.log(null, InputLogger.TOUCH,
				1,
				(int) (motionEvent.getX() / (Director.scaleX)),
				(int) (motionEvent.getY() / (Director.scaleY)),
				0, 0, 0, null);

		return super.onTouch(motionEvent);
	}

	/**
	 * Starts all three enter animations together. onLoad must already have created them.
	 */
	protected final void onEnter()
	{
		super.onEnter();

		menuEnterAction.start();
		sideEnterAction.start();
		bottomEnterAction.start();
	}

	protected final void onStart()
	{
		super.onStart();
	}

	/**
	 * Releases the background and recycles every frame. The nodes built in onLoad still refer to
	 * these frames, so the scene must be loaded again before it is shown.
	 */
	protected final void onUnload()
	{
		super.onUnload();

		Director.getInstance().resources.releaseBitmap(this, background);
		background = null;

		for (int i = 0; i < frames.length; i++)
		{
			frames[i].recycle();
		}

		frames = null;
	}

	/**
	 * Starts the exit animations after the base exit handling, so the panels slide out.
	 */
	protected final void onExit()
	{
		super.onExit();
		menuExitAction.start();
		sideExitAction.start();
		bottomExitAction.start();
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
