/*
 * A battle-screen layer that loads shared images and sprites and attaches the HUD child layers to
 * itself. The constructor loads six bitmaps and 35 sprites from sprite set 37, then creates each
 * child with this scene as its parent, so children can read the sprites array (RobotRefill, for
 * one, takes sprites[26]). Which children exist depends on mode: modes 1 and 2 each add their own
 * pair, and the rest are added for every mode. onDestroy frees the sprites and bitmaps after the
 * base teardown.
 */
package yc.shoot.shop2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BattleScene extends org.j2droid.engine.scene.Layer {

	/**
	 * Chooses the mode-specific children in the constructor; 1 and 2 add extra layers, and any
	 * other value adds none.
	 */
	public int mode;
	public yc.shoot.scene.GameScene game;

	public yc.shoot.shop2.ShopPanel buttonPanel;
	public yc.shoot.shop2.ItemButtonGroup musicToggle;
	public yc.shoot.shop2.ScoreDisplay scoreDisplay;
	/**
	 * Null unless mode is 1; repairRobotButton and repairRefillPanel likewise stay null unless mode
	 * is 2.
	 */
	public yc.shoot.shop2.SkillButtonA bombRobotButton;
	public yc.shoot.shop2.RobotRefill refillButton;
	public yc.shoot.shop2.SkillButtonB repairRobotButton;
	public yc.shoot.shop2.RobotRefillPanel repairRefillPanel;
	public yc.shoot.shop2.ShieldBarPanel hpBar;
	public yc.shoot.shop2.ComboCounter comboCounter;

	org.j2droid.engine.sprite.Sprite[] sprites;

	Bitmap hpIcon, cdIcon, comboIcon, progress1Icon, progress2Icon,
			progress3Icon;

	public BattleScene(final yc.shoot.scene.GameScene game, int mode) {
		super();
		this.mode = mode;
		this.game = game;

		hpIcon = org.j2droid.engine.Platform.loadBitmap(this, "gamerun/hp.png");
		cdIcon = org.j2droid.engine.Platform.loadBitmap(this, "gamerun/cd.png");
		comboIcon = org.j2droid.engine.Platform.loadBitmap(this, "gamerun/combo.png");
		progress2Icon = org.j2droid.engine.Platform.loadBitmap(this, "gamerun/jindu_2.png");
		progress1Icon = org.j2droid.engine.Platform.loadBitmap(this, "gamerun/jindu_1.png");
		progress3Icon = org.j2droid.engine.Platform.loadBitmap(this, "gamerun/jindu_3.png");

		// Loaded before any child is created, since RobotRefill's onCreate picks its image out of
		// this array.
		sprites = new org.j2droid.engine.sprite.Sprite[35];
		for (int i = 0; i < sprites.length; i++) {
			sprites[i] = org.j2droid.engine.sprite.SpriteLoader.load(37, i);
		}

		buttonPanel = new yc.shoot.shop2.ShopPanel(this);
		this.addChild(buttonPanel);

		musicToggle = new yc.shoot.shop2.ItemButtonGroup(this);
		this.addChild(musicToggle);

		scoreDisplay = new yc.shoot.shop2.ScoreDisplay(this);
		this.addChild(scoreDisplay);

		if (this.mode == 1)
		{
			bombRobotButton = new yc.shoot.shop2.SkillButtonA(this);
			this.addChild(bombRobotButton);
			refillButton = new yc.shoot.shop2.RobotRefill(this);
			this.addChild(refillButton);
		}
		if (this.mode == 2) 
		{
			repairRobotButton = new yc.shoot.shop2.SkillButtonB(this);
			this.addChild(repairRobotButton);
			repairRefillPanel = new yc.shoot.shop2.RobotRefillPanel(this);
			this.addChild(repairRefillPanel);
		}
		hpBar = new yc.shoot.shop2.ShieldBarPanel(this);
		this.addChild(hpBar);
		comboCounter = new yc.shoot.shop2.ComboCounter(this);
		this.addChild(comboCounter);

	}

	@Override
	protected final void onStart() {

		super.onStart();

	}

	@Override
	protected final void drawBackground(final Canvas canvas) {

		super.drawBackground(canvas);

	}

	@Override
	protected final void onCreate() {

		super.onCreate();

	}

	@Override
	protected final void drawContent(final Canvas canvas) {

		super.drawContent(canvas);

	}

	@Override
	protected final void drawForeground(final Canvas canvas) {
		super.drawForeground(canvas);
		// The input log overlay is drawn after the base foreground, so it lies on top.
		yc.shoot.input.InputLogger.draw(canvas);
	}

	@Override
	protected final void onStop() {

		super.onStop();

	}

	@Override
	protected final void onDestroy() {

		// Base teardown runs first, then the sprite and bitmap resources are released; the array
		// entries and icon fields are nulled, so none of them can be used after this.
		super.onDestroy();

		// free sprite
		for (int i = 0; i < sprites.length; i++) {
			sprites[i].release();
			sprites[i] = null;
		}

		// free bitmaps
		org.j2droid.engine.Platform.releaseBitmap(this, hpIcon);
		hpIcon = null;
		org.j2droid.engine.Platform.releaseBitmap(this, cdIcon);
		cdIcon = null;
		org.j2droid.engine.Platform.releaseBitmap(this, comboIcon);
		comboIcon = null;
		org.j2droid.engine.Platform.releaseBitmap(this, progress2Icon);
		progress2Icon = null;
		org.j2droid.engine.Platform.releaseBitmap(this, progress1Icon);
		progress1Icon = null;
		org.j2droid.engine.Platform.releaseBitmap(this, progress3Icon);
		progress3Icon = null;
	}
}
