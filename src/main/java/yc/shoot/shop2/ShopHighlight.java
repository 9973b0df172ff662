/*
 * Adds ShopListPanel's icons[12] as a sprite, starts hidden, and on each b() sets c(true) only
 * while the org.j2droid.a.g.h returned by B() reports a() true.
 */
package yc.shoot.shop2;

import yc.shoot.util.SpriteFactory;

final class ShopHighlight extends org.j2droid.a.c.b {

	final ShopListPanel owning;
	
	ShopHighlight(final ShopListPanel panel){
		owning=panel;
	}
	@Override
	protected final void b() {
		super.b();
		// visible only while the owning button is pressed
		if(((org.j2droid.a.g.h)B()).a()){
			c(true);
		}else{
			c(false);
		}

	}
	@Override
	protected final void d() {
		super.d();
		a(SpriteFactory.createImageSprite(owning.icons[12], 20, 0f, 0f));
		c(false);
	}

}
