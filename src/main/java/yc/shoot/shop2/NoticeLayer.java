package yc.shoot.shop2;

import android.graphics.Canvas;

import yc.shoot.util.SpriteFactory;
import yc.shoot.util.TipRenderer;

/**
 * Notice layer with a frame, two buttons and an optional text.
 */
public final class NoticeLayer extends org.j2droid.a.c.b {

	/** Three sprites: frame and the two buttons. */
	org.j2droid.a.e.e[] frameSprites;

	public org.j2droid.a.g.h firstButton;

	public org.j2droid.a.g.h secondButton;

	/** Layout data of the current element. */
	short[] layout;

	private String text;

	public final void setText(String s) {
		this.text = s;
	}

	@Override
	protected final void b() {
		super.b();
	}

	/**
	 * Initializes the notice layer: loads three sprites and creates
	 * a sub-layer with the frame and the two buttons.
	 */
	@Override
	protected final void d() {
		super.d();
		frameSprites = new org.j2droid.a.e.e[3];
		for (int i = 0; i < frameSprites.length; ++i)
			frameSprites[i] = org.j2droid.a.e.f.a(49, i);
		org.j2droid.a.c.b frameLayer = new org.j2droid.a.c.b();
		// Layout slots (4, n): 1 frame, 2 first button, 3 second button, 4 text area used in e().
		// The field is overwritten by each lookup.
		layout = org.j2droid.a.g.a.a(4, 1);
		// Background frame
		frameLayer.a(SpriteFactory.createImageSprite(frameSprites[0], 20, layout[0], layout[1]));
		layout = org.j2droid.a.g.a.a(4, 2);
		firstButton = SpriteFactory.createTwoImageSprite(frameSprites[1], frameSprites[1], 20, layout[0], layout[1]);
		frameLayer.a(firstButton);
		layout = org.j2droid.a.g.a.a(4, 3);
		secondButton = SpriteFactory.createTwoImageSprite(frameSprites[2], frameSprites[2], 20, layout[0], layout[1]);
		frameLayer.a(secondButton);
		a(frameLayer);
	}

	/**
	 * Draws the text, if set, with a text size of 20 inside the layout area.
	 */
	@Override
	protected final void e(Canvas canvas) {
		super.e(canvas);
		layout = org.j2droid.a.g.a.a(4, 4);
		// A null text draws nothing; an empty string still reaches drawWrappedText.
		if (text != null) {
			// The size is set on the shared paint every frame and stays 20 for later drawing with
			// o_2. The y passed is the area top plus the size, e.g. 100 + 20 = 120.
			this.o_2.setTextSize(20f);
			SpriteFactory.drawWrappedText(
				canvas,
				this.o_2,
				text,
				layout[0],
				(int) (layout[1] + this.o_2.getTextSize()),
				layout[2],
				this.o_2.getTextSize()
			);
		}
		TipRenderer.draw(canvas);
	}

	@Override
	protected final void h() {
		super.h();
	}

	@Override
	protected final void j() {
		super.j();
		// d() must have run first, since frameSprites is dereferenced here.
		for (int i = 0; i < frameSprites.length; ++i) {
			frameSprites[i].b();
			frameSprites[i] = null;
		}
		frameSprites = null;
	}
}
