/*
 * Builds a layer from two bitmaps and one sprite: a background centered on screen, a buy button
 * and a close button, with tips drawn after the layer's own pass. Everything d() loads is released
 * in j(), so j() relies on d() having run first.
 */
package yc.shoot.shop2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.j2droid.a.b_2;

import yc.shoot.util.SpriteFactory;
import yc.shoot.util.TipRenderer;

/**
 * Layer showing a full-screen "buy game" image with a buy button and a
 * close button.
 */
public final class FreeGameLayer extends org.j2droid.a.c.b {

	/** Full-screen background image. */
	Bitmap backgroundBitmap;

	/** Cancel/close button image. */
	Bitmap cancelBitmap;

	/** Buy button sprites. */
	org.j2droid.a.e.e[] buySprites;

	/** Close button. */
	public org.j2droid.a.g.c closeButton;

	public org.j2droid.a.g.h buyButton;

	@Override
	protected final void c(Canvas canvas) {
		super.c(canvas);
	}

	@Override
	protected final void d() {
		super.d();
		// Both bitmaps are loaded with this layer as owner, and j() returns each through b_2 with
		// the same owner before clearing the field.
		backgroundBitmap = b_2.a(this, "free/buygame.jpg");
		cancelBitmap = b_2.a(this, "free/cancle.png");
		buySprites = new org.j2droid.a.e.e[1];
		for (int i = 0; i < buySprites.length; ++i) {
			buySprites[i] = org.j2droid.a.e.f.a(58, i);
		}
		org.j2droid.a.g.c bg = new org.j2droid.a.g.c();
		bg.a(backgroundBitmap);
		bg.d(3);
		// Only the background is centered from b_2.f() values; both buttons use fixed coordinates.
		bg.a((float) (b_2.f().n() / 2));
		bg.b((float) (b_2.f().q() / 2));
		a(bg);
		buyButton = SpriteFactory.createTwoImageSprite(buySprites[0], buySprites[0], 3, 320.0f, 335.0f);
		a(buyButton);
		closeButton = SpriteFactory.createBitmapSprite(cancelBitmap, 3, 600.0f, 25.0f);
		a(closeButton);
	}

	@Override
	protected final void d(Canvas canvas) {
		super.d(canvas);
	}

	@Override
	protected final void e(Canvas canvas) {
		super.e(canvas);
		// Tips are drawn after the superclass pass.
		TipRenderer.draw(canvas);
	}

	@Override
	protected final boolean e(MotionEvent event) {
		return super.e(event);
	}

	@Override
	protected final void j() {
		super.j();
		b_2.a(this, backgroundBitmap);
		backgroundBitmap = null;
		b_2.a(this, cancelBitmap);
		cancelBitmap = null;
		// Each sprite is released with b() and its slot cleared before the array is dropped.
		for (int i = 0; i < buySprites.length; ++i) {
			buySprites[i].b();
			buySprites[i] = null;
		}
		buySprites = null;
	}
}
