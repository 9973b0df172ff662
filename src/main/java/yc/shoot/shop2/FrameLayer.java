package yc.shoot.shop2;

import org.j2droid.a.b_2;

import yc.shoot.util.SpriteFactory;

/**
 * Layer with a background panel and a button placed at the panel's center.
 */
public final class FrameLayer extends org.j2droid.a.c.b {

	org.j2droid.a.e.e orbSprite;

	/** Background panel sprite. */
	org.j2droid.a.e.e panelSprite;

	public org.j2droid.a.g.h orb;

	@Override
	protected final void d() {
		super.d();
		orbSprite = org.j2droid.a.e.f.a(45, 1);
		panelSprite = org.j2droid.a.e.f.a(45, 0);
		org.j2droid.a.g.g panel = SpriteFactory.createImageSprite(panelSprite, 36, 4.0F, b_2.p());
		a(panel);
		// The button sits at half of panel.x() and panel.y() and is added to the panel rather than
		// to this layer.
		orb = SpriteFactory.createTwoImageSprite(orbSprite, orbSprite, 3, panel.x() / 2.0f, panel.y() / 2.0f);
		panel.a(orb);
	}

	@Override
	protected final void j() {
		super.j();
		// The sprites are released while panel and orb still hold them.
		orbSprite.b();
		panelSprite.b();
	}
}
