/*
 * A single-button layer that lets the player buy more robots during a battle. onCreate places a
 * sprite button at layout rectangle 0, 24, using the parent scene's sprites[26], and registers
 * this layer as its listener; onEvent then handles taps on that button.
 */
package yc.shoot.shop2;

import android.graphics.Canvas;
import android.graphics.Color;

public final class RobotRefill extends org.j2droid.engine.scene.Layer implements org.j2droid.event.EventListener {

	final yc.shoot.shop2.BattleScene parent;

	public org.j2droid.engine.ui.SpriteButton robotSprite;

	public RobotRefill(final yc.shoot.shop2.BattleScene parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void onEvent(final org.j2droid.event.Event e) {
		// Only events of this layer's type that come from the robot button are handled; the sound
		// plays and pending is cleared on every such tap, whether or not a purchase follows.
		if ((e.getType() == this.eventType) && (e.getSource() == robotSprite)) {
			yc.shoot.core.AudioManager.SoundPlayer.play(10);
			e.pending = false;
			final int robotCount = yc.shoot.scene.GameScene.getInstance().logic.robotCount;
			// Below 10 robots, a purchase of item itemTexts[14][1] is made through the game scene;
			// at 10 or more, a red tip is shown instead, centred horizontally at y 150.
			if (robotCount < 10) {
				yc.shoot.scene.GameScene.getInstance().showMessage(yc.shoot.shop.Shop.itemTexts[14][1],
							true, 2);
			} else {
				yc.shoot.util.TipRenderer.show("机器人次数已经补满！",
						org.j2droid.engine.Platform.getInstance().getViewWidth() / 2, 150, Color.RED);
			}
		}
	}

	@Override
	protected final void drawBackground(final Canvas canvas) {

		super.drawBackground(canvas);

	}

	@Override
	protected final void onCreate() {

		super.onCreate();

		// This is the same layout rectangle that the tutorial's {0, 24} steps highlight, so the
		// tutorial frame lands on this button.
		pos = org.j2droid.engine.ui.Layout.getRect(0, 24);
		robotSprite = yc.shoot.util.SpriteFactory.createTwoImageSprite(parent.sprites[26],
				parent.sprites[26], 20, pos[0], pos[1]);
		this.addChild(robotSprite);
		robotSprite.events.addListener(this);
	}



	@Override
	protected final void drawContent(final Canvas canvas) {

		super.drawContent(canvas);

	}

	@Override
	protected final void drawForeground(final Canvas canvas) {

		super.drawForeground(canvas);

	}

	@Override
	protected final void onStop() {

		super.onStop();

	}

	@Override
	protected final void onDestroy() {

		super.onDestroy();

	}
}
