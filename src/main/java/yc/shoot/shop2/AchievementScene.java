package yc.shoot.shop2;

import android.graphics.Canvas;

import org.j2droid.a.b_2;

/**
 * Statistics scene with buy buttons for three weapons and two further items.
 *
 * <p>Each of the three weapons has two overlapping sprites: a clickable buy
 * button that is shown while the weapon is not owned, and a badge that is
 * shown once it is owned. {@link #refreshButtons()} switches between them.
 */
public final class AchievementScene extends org.j2droid.a.c.b implements org.j2droid.b.a {

	/** Owner providing all button and sprite references. */
	final AchievementMenu host;

	public AchievementScene(AchievementMenu host) {
		this.host = host;
	}

	/**
	 * Refreshes the visibility of the buy buttons and owned badges of each
	 * weapon, based on {@link yc.shoot.shop.Shop#tempWeapons} and
	 * {@link yc.shoot.core.PlayerStats#unlocked}.
	 */
	public final void refreshButtons() {
		// Each weapon's button and badge share one position, so each branch switches one of them
		// on and the other off. Array index 1, 2 or 3 belongs to weapon button 1, 2 or 3.
		if (!yc.shoot.shop.Shop.tempWeapons[1] && !yc.shoot.core.PlayerStats.unlocked[1]) {
			host.buyWeapon1Button.d(true);
			host.buyWeapon1Button.c(true);
			host.weapon1OwnedBadge.c(false);
		} else {
			host.buyWeapon1Button.d(false);
			host.buyWeapon1Button.c(false);
			host.weapon1OwnedBadge.c(true);
		}
		if (!yc.shoot.shop.Shop.tempWeapons[2] && !yc.shoot.core.PlayerStats.unlocked[2]) {
			host.buyWeapon2Button.d(true);
			host.buyWeapon2Button.c(true);
			host.weapon2OwnedBadge.c(false);
		} else {
			host.buyWeapon2Button.d(false);
			host.buyWeapon2Button.c(false);
			host.weapon2OwnedBadge.c(true);
		}
		if (!yc.shoot.shop.Shop.tempWeapons[3] && !yc.shoot.core.PlayerStats.unlocked[3]) {
			host.buyWeapon3Button.d(true);
			host.buyWeapon3Button.c(true);
			host.weapon3OwnedBadge.c(false);
		} else {
			host.buyWeapon3Button.d(false);
			host.buyWeapon3Button.c(false);
			host.weapon3OwnedBadge.c(true);
		}
	}

	/**
	 * Handles click events: the buy buttons play a sound and start the
	 * matching purchase; the back button returns to the menu scene.
	 */
	@Override
	public final void a(org.j2droid.b.b event) {
		if (event.b() == F) {
			if (event.a() == host.buyWeapon1Button) {
				yc.shoot.core.AudioManager.SoundPlayer.play(10);
				event.a = false;
				// Purchase ids 10, 11 and 12 belong to weapon buttons 1 to 3, and 0 and 1 to the
				// item buttons. They must stay in step with the ids Shop.purchase expects.
				yc.shoot.shop.Shop.purchase(10);
			}
			else if (event.a() == host.buyWeapon2Button) {
				yc.shoot.core.AudioManager.SoundPlayer.play(10);
				event.a = false;
				yc.shoot.shop.Shop.purchase(11);
			}
			else if (event.a() == host.buyWeapon3Button) {
				yc.shoot.core.AudioManager.SoundPlayer.play(10);
				event.a = false;
				yc.shoot.shop.Shop.purchase(12);
			}
			else if (event.a() == host.buyItem0Button) {
				yc.shoot.core.AudioManager.SoundPlayer.play(10);
				event.a = false;
				yc.shoot.shop.Shop.purchase(0);
			}
			else if (event.a() == host.buyItem1Button) {
				yc.shoot.core.AudioManager.SoundPlayer.play(10);
				event.a = false;
				yc.shoot.shop.Shop.purchase(1);
			}
			// Return to the menu scene
			else if (event.a() == host.backButton) {
				yc.shoot.core.AudioManager.SoundPlayer.play(10);
				event.a = false;
				// The menu scene is cleared and given request code 3 before it is passed to
				// b_2.f().a.
				yc.shoot.core.GameEvents.transitionScene.reset();
				yc.shoot.core.GameEvents.transitionScene.setRequest(
					new yc.shoot.core.SceneRequest(
						yc.shoot.core.GameEvents.owner,
						3
					)
				);
				b_2.f().a(yc.shoot.core.GameEvents.transitionScene);
			}
		}
	}

	@Override
	protected final void b() {
		super.b();
	}

	/**
	 * Initializes all sprites and buttons on scene entry, then refreshes the
	 * button visibility.
	 */
	@Override
	protected final void d() {
		super.d();
		// Shop state is reset on every entry, before any sprite or button is built.
		yc.shoot.shop.Shop.reset();
		// Load the 11 sprites of this scene
		host.sprites = yc.shoot.util.SpriteFactory.createSpriteArray(61, 11);
		host.background = new org.j2droid.a.g.g();
		// M is overwritten by each layout lookup. Slots (8, n): 1 background, 2 and 3 items, 4 to
		// 6 weapons, 7 back, 8 label, 9 to 12 the texts drawn in e().
		M = org.j2droid.a.g.a.a(8, 1);
		host.background = yc.shoot.util.SpriteFactory.createImageSprite(host.sprites[0], 20, M[0], M[1]);
		a(host.background);
		// First weapon: buy button and owned badge
		M = org.j2droid.a.g.a.a(8, 4);
		host.buyWeapon1Button = yc.shoot.util.SpriteFactory.createTwoImageSprite(host.sprites[5], host.sprites[5], 20, M[0], M[1]);
		// The badge uses the button's M coordinates, so the two overlap exactly.
		host.weapon1OwnedBadge = yc.shoot.util.SpriteFactory.createImageSprite(host.sprites[6], 20, M[0], M[1]);
		a(host.buyWeapon1Button);
		host.buyWeapon1Button.G.a(this);
		// The badge starts hidden; refreshButtons at the end sets the final state from ownership.
		host.weapon1OwnedBadge.c(false);
		a(host.weapon1OwnedBadge);
		// Second weapon: buy button and owned badge
		M = org.j2droid.a.g.a.a(8, 5);
		host.buyWeapon2Button = yc.shoot.util.SpriteFactory.createTwoImageSprite(host.sprites[7], host.sprites[7], 20, M[0], M[1]);
		host.weapon2OwnedBadge = yc.shoot.util.SpriteFactory.createImageSprite(host.sprites[8], 20, M[0], M[1]);
		a(host.buyWeapon2Button);
		host.buyWeapon2Button.G.a(this);
		host.weapon2OwnedBadge.c(false);
		a(host.weapon2OwnedBadge);
		// Third weapon: buy button and owned badge
		M = org.j2droid.a.g.a.a(8, 6);
		host.buyWeapon3Button = yc.shoot.util.SpriteFactory.createTwoImageSprite(host.sprites[9], host.sprites[9], 20, M[0], M[1]);
		host.weapon3OwnedBadge = yc.shoot.util.SpriteFactory.createImageSprite(host.sprites[10], 20, M[0], M[1]);
		a(host.buyWeapon3Button);
		host.buyWeapon3Button.G.a(this);
		host.weapon3OwnedBadge.c(false);
		a(host.weapon3OwnedBadge);
		M = org.j2droid.a.g.a.a(8, 2);
		host.buyItem0Button = yc.shoot.util.SpriteFactory.createTwoImageSprite(host.sprites[1], host.sprites[1], 20, M[0], M[1]);
		a(host.buyItem0Button);
		host.buyItem0Button.G.a(this);
		M = org.j2droid.a.g.a.a(8, 3);
		host.buyItem1Button = yc.shoot.util.SpriteFactory.createTwoImageSprite(host.sprites[2], host.sprites[2], 20, M[0], M[1]);
		a(host.buyItem1Button);
		host.buyItem1Button.G.a(this);
		// Return to the menu scene
		M = org.j2droid.a.g.a.a(8, 7);
		host.backButton = yc.shoot.util.SpriteFactory.createTwoImageSprite(host.sprites[4], host.sprites[4], 20, M[0], M[1]);
		a(host.backButton);
		host.backButton.G.a(this);
		M = org.j2droid.a.g.a.a(8, 8);
		// Unlike the other buttons, labelButton is never passed to G.a(this), and the click
		// handler has no branch for it.
		host.labelButton = yc.shoot.util.SpriteFactory.createTwoImageSprite(host.sprites[3], host.sprites[3], 20, M[0], M[1]);
		a(host.labelButton);
		// Must run last, since it reads all six weapon button and badge fields of host.
		refreshButtons();
	}

	@Override
	protected final void d(Canvas canvas) {
		super.d(canvas);
	}

	/**
	 * Draws the current coins and the counts of three items.
	 */
	@Override
	protected final void e(Canvas canvas) {
		super.e(canvas);
		M = org.j2droid.a.g.a.a(8, 9);
		// Current coin balance
		yc.shoot.util.TextRenderer.drawDigitsAt(canvas, o_2, yc.shoot.util.TextRenderer.normalImage,
			new StringBuilder().append(yc.shoot.core.PlayerStats.coins).toString(), 8, 9, 0.0F, 0.0F, 20);
		// Display order is item 1 in slot 10, item 2 in slot 11 and item 0 in slot 12, which
		// differs from the array order.
		yc.shoot.util.TextRenderer.drawDigitsAt(canvas, o_2, yc.shoot.util.TextRenderer.normalImage,
			new StringBuilder().append(yc.shoot.core.PlayerStats.itemCounts[1]).toString(), 8, 10, 0.0F, 0.0F, 20);
		yc.shoot.util.TextRenderer.drawDigitsAt(canvas, o_2, yc.shoot.util.TextRenderer.normalImage,
			new StringBuilder().append(yc.shoot.core.PlayerStats.itemCounts[2]).toString(), 8, 11, 0.0F, 0.0F, 20);
		yc.shoot.util.TextRenderer.drawDigitsAt(canvas, o_2, yc.shoot.util.TextRenderer.normalImage,
			new StringBuilder().append(yc.shoot.core.PlayerStats.itemCounts[0]).toString(), 8, 12, 0.0F, 0.0F, 20);
	}

	@Override
	protected final void f() {
		super.f();
	}

	@Override
	protected final void h() {
		super.h();
	}

	@Override
	protected final void j() {
		super.j();
	}

	@Override
	protected final void p() {
		super.p();
	}
}
