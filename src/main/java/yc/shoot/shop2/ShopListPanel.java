/*
 * Shows a list of nine item buttons, each with a press highlight and a check image that follows
 * Shop.purchased, plus a buy button, a close bar and a NoticeLayer dialog. Tapping an item that
 * has not been bought calls Shop.purchase at once; tapping a bought item shows a red tip. When
 * buyButton is the source, the dialog opens with the selected item's text; its first button buys
 * and its second only closes it. The selection index is static, so every instance shares it, and
 * resetSelection() clears it. e(Canvas) draws the coin count, the tips and the input log.
 */
package yc.shoot.shop2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import org.j2droid.a.b_2;

import yc.shoot.core.AudioManager;
import yc.shoot.core.PlayerStats;
import yc.shoot.input.InputLogger;
import yc.shoot.shop.Shop;
import yc.shoot.util.SpriteFactory;
import yc.shoot.util.TextRenderer;
import yc.shoot.util.TipRenderer;

public final class ShopListPanel extends org.j2droid.a.c.b implements
		org.j2droid.b.a {
	org.j2droid.a.e.e[] icons;
	org.j2droid.a.g.g[] checkMarks;
	org.j2droid.a.e.a animation;
	short[] positions;
	/**
	 * -1 means nothing is selected, which is what the buy branch checks; as a static field it
	 * keeps its value when the panel is rebuilt.
	 */
	public static int selectedIndex = -1;
	org.j2droid.a.g.h selectedButton;
	org.j2droid.a.g.h[] itemButtons;
	org.j2droid.a.c.b buttonGroup;
	/**
	 * Starts hidden; setDialog turns it on and off and sets buttonGroup.a() to the opposite value.
	 */
	NoticeLayer dialog;
	public FrameLayer closeBar;
	org.j2droid.a.g.h buyButton;

	/**
	 * msg may be null when closing, since the close branches pass null.
	 */
	private void setDialog(final boolean state, final String msg) {
		dialog.d(state);
		dialog.c(state);
		dialog.setText(msg);
		if (state) {
			buttonGroup.a(false);
		} else {
			buttonGroup.a(true);
		}

	}

	/**
	 * Shop.purchased needs at least as many entries as itemButtons (nine), or this throws.
	 */
	public final void refreshPurchased() {
		for (int i = 0; i < itemButtons.length; i++) {
			if (Shop.purchased[i]) {
				checkMarks[i].c(true);
			} else {
				checkMarks[i].c(false);
			}
		}
	}

	@Override
	public final void a(final org.j2droid.b.b inputEvent) {

		if (inputEvent.b() == org.j2droid.a.g.h.aa) {
			AudioManager.SoundPlayer.play(10);
			inputEvent.a = false;
			// A different, earlier button gets O() before the new one is stored; tapping the same
			// button again skips O().
			if (selectedButton != null && selectedButton != inputEvent.a()) {
				selectedButton.O();
			}
			selectedButton = (org.j2droid.a.g.h) inputEvent.a();
			// Only buttons whose s() is true are checked: a tap on item 4 sets selectedIndex to 4
			// and, if it is not bought, runs Shop.purchase(4) right away.
			for (int i = 0; i < itemButtons.length; i++) {
				if (itemButtons[i].s()) {
					if (inputEvent.a() == itemButtons[i]) {
						selectedIndex = i;
						if (Shop.purchased[selectedIndex]) {
							// The early return keeps selectedIndex and selectedButton set to the
							// bought item.
							TipRenderer.show("已经购买！", b_2.f().n() / 2, b_2.f().q() / 2 - 20, Color.RED);
							return;
						} else {
							Shop.purchase(selectedIndex);
						}
					}
				}
			}

		} else if (inputEvent.b() == org.j2droid.a.g.h.ac) {

		} else if (inputEvent.b() == F) {
			if (inputEvent.a() == buyButton) {
				AudioManager.SoundPlayer.play(10);
				MotionEvent event = (MotionEvent) inputEvent.b[0];
				InputLogger.log(null, InputLogger.TOUCH, 1, (int) (event.getX() / b_2.a_6), (int) (event.getY() / b_2.b_4), 0, 0, 0, null);
				inputEvent.a = false;
				// With nothing selected the buy button does nothing. Otherwise
				// itemTexts[selectedIndex][1] becomes the dialog text, so the dialog only opens
				// with a valid index.
				if (selectedIndex == -1) {
				} else {
					setDialog(true, Shop.itemTexts[selectedIndex][1]);
				}
			} else if (inputEvent.a() == dialog.firstButton) {
				AudioManager.SoundPlayer.play(10);
				MotionEvent event = (MotionEvent) inputEvent.b[0];
				InputLogger.log(null, InputLogger.TOUCH, 1, (int) (event.getX() / b_2.a_6), (int) (event.getY() / b_2.b_4), 0, 0, 0, null);
				inputEvent.a = false;
				setDialog(false, null);
				// The dialog closes before the purchase, which uses the index left by the last
				// item tap.
				Shop.purchase(selectedIndex);
			} else if (inputEvent.a() == dialog.secondButton) {
				AudioManager.SoundPlayer.play(10);
				MotionEvent event = (MotionEvent) inputEvent.b[0];
				InputLogger.log(null, InputLogger.TOUCH, 1, (int) (event.getX() / b_2.a_6), (int) (event.getY() / b_2.b_4), 0, 0, 0, null);
				inputEvent.a = false;
				setDialog(false, null);
			} else if (inputEvent.a() == closeBar.orb) {
				AudioManager.SoundPlayer.play(10);
				MotionEvent event = (MotionEvent) inputEvent.b[0];
				InputLogger.log(null, InputLogger.TOUCH, 1, (int) (event.getX() / b_2.a_6), (int) (event.getY() / b_2.b_4), 0, 0, 0, null);
				inputEvent.a = false;
				// When pauseOnClose is set it is cleared before the shop is shown, so a later
				// close reopens the shop only if the flag is set again.
				yc.shoot.scene.GameScene.getInstance().showList(false);
				if(yc.shoot.scene.GameScene.getInstance().pauseOnClose){
					yc.shoot.scene.GameScene.getInstance().pauseOnClose=false;
					yc.shoot.scene.GameScene.getInstance().showShop(true);
				}
			}
		}
	}

	@Override
	protected final void b() {
		super.b();

	}

	public final void resetSelection() {
		// selectedButton is kept after O(), so a later tap on a different button calls O() on it
		// once more.
		selectedIndex = -1;
		if (selectedButton != null) {
			selectedButton.O();
		}
	}

	@Override
	protected final void d() {
		super.d();
		// Fourteen images from set 44: index 0 is the first content sprite, 2 the buy button, 3 to
		// 11 the item buttons, 12 the highlight read by ShopHighlight and 13 the check images.
		icons = new org.j2droid.a.e.e[14];
		for (int i = 0; i < icons.length; i++) {
			icons[i] = org.j2droid.a.e.f.a(44, i);
		}
		buttonGroup = new org.j2droid.a.c.b();
		a(buttonGroup);

		// contentGroup goes inside buttonGroup, so setDialog's buttonGroup.a() covers every item
		// button and the close bar.
		org.j2droid.a.c.b contentGroup = new org.j2droid.a.c.b();
		positions = org.j2droid.a.g.a.a(5, 1);
		contentGroup.a(SpriteFactory.createImageSprite(icons[0], 20,
				positions[0], positions[1]));
		itemButtons = new org.j2droid.a.g.h[9];
		checkMarks = new org.j2droid.a.g.g[9];
		for (int i = 0; i < itemButtons.length; i++) {
			positions = org.j2droid.a.g.a.a(5, i + 2);
			// Item i uses icons[i + 3] for both images at slot i + 2, so item 0 uses icons[3] at
			// slot 2 and item 8 uses icons[11] at slot 10.
			itemButtons[i] = SpriteFactory.createTwoImageSprite(icons[i + 3],
					icons[i + 3], 20, positions[0], positions[1]);
			contentGroup.a(itemButtons[i]);
			// Each item gets its own ShopHighlight, which reads icons[12] from this panel, and
			// this panel listens on the item's G, ab and ad.
			itemButtons[i].a(new ShopHighlight(this));
			itemButtons[i].G.a(this);
			itemButtons[i].c();
			itemButtons[i].N();
			itemButtons[i].ab.a(this);
			itemButtons[i].ad.a(this);
			// The check image becomes a child of its button at 38, 52 and starts out matching
			// Shop.purchased[i].
			checkMarks[i] = SpriteFactory
					.createImageSprite(icons[13], 3, 38f, 52f);
			itemButtons[i].a(checkMarks[i]);
			if (Shop.purchased[i]) {
				checkMarks[i].c(true);
			} else {
				checkMarks[i].c(false);
			}
		}
		positions = org.j2droid.a.g.a.a(5, 11);
		closeBar = new FrameLayer();
		contentGroup.a(closeBar);
		closeBar.orb.G.a(this);
		positions = org.j2droid.a.g.a.a(5, 13);
		SpriteFactory.createImageSprite(icons[1], 20, positions[0], positions[1]);
		positions = org.j2droid.a.g.a.a(5, 14);
		buyButton = SpriteFactory.createTwoImageSprite(icons[2], icons[2], 20,
				positions[0], positions[1]);
		buttonGroup.a(contentGroup);

		dialog = new NoticeLayer();
		a(dialog);
		// The dialog is added after buttonGroup, with a(100), and starts with d and c false until
		// setDialog changes them.
		dialog.a(100);
		dialog.d(false);
		dialog.c(false);
		dialog.firstButton.G.a(this);
		dialog.secondButton.G.a(this);

		animation = new org.j2droid.a.e.a();
		animation.a(icons[3]);
		animation.g();

	}

	@Override
	protected final void d(Canvas canvas) {
		super.d(canvas);
	}

	@Override
	protected final void e(Canvas canvas) {
		super.e(canvas);
		// The coin count is drawn as a string, so 150 coins become "150", with 5 and 16 as the
		// placement values.
		TextRenderer.drawDigitsAt(canvas, o_2, TextRenderer.normalImage, ""
				+ PlayerStats.coins, 5, 16, 0, 0, 20);
		TipRenderer.draw(canvas);
		InputLogger.draw(canvas);
	}

	@Override
	protected final boolean e(final MotionEvent event) {
		InputLogger.log(null, InputLogger.TOUCH, 1, (int) (event.getX()/b_2.a_6), (int) (event.getY()/b_2.b_4), 0, 0, 0, null);
		return super.e(event);
	}

	@Override
	protected final void j() {
		super.j();
	}

}
