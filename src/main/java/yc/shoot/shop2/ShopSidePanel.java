/*
 * Builds a three-sprite side panel from image set 63 at layout slots 10/1 to 10/3 and handles taps
 * on two of the sprites. A tap on buyButton hides the side panel and fires the scene's
 * loseTrigger; a tap on exitButton calls Shop.purchase(9). j() releases the three images, so d()
 * must run again before the panel is reused.
 */
package yc.shoot.shop2;

import yc.shoot.core.AudioManager;
import yc.shoot.scene.GameScene;
import yc.shoot.shop.Shop;
import yc.shoot.util.SpriteFactory;

public final class ShopSidePanel extends org.j2droid.a.c.b implements org.j2droid.b.a{
	org.j2droid.a.e.e[] icons;
	org.j2droid.a.g.g decoration;
	org.j2droid.a.g.g buyButton;
	org.j2droid.a.g.g exitButton;
	@Override
	public final void a(final org.j2droid.b.b inputEvent){
		
		// Both branches set inputEvent.a to false before playing sound 10, the opposite order to
		// the other shop panels.
		if(inputEvent.b()==F){
			// This button does not purchase. It calls showSidePanel(false) first and only then
			// fires loseTrigger with the scene, so anything reached through the trigger sees the new
			// setting.
			if(inputEvent.a()==buyButton){
				inputEvent.a=false;
				AudioManager.SoundPlayer.play(10);
				GameScene.getInstance().showSidePanel(false);
	            GameScene.getInstance().loseTrigger.a((Object) GameScene.getInstance());
			}else if(inputEvent.a()==exitButton){
				inputEvent.a=false;
				AudioManager.SoundPlayer.play(10);
				Shop.purchase(9);	
				
			}
		}
	}
	@Override
	protected final void d() {
		super.d();
		icons=SpriteFactory.createSpriteArray(63, 3);
		M=org.j2droid.a.g.a.a(10, 1);
		decoration= SpriteFactory.createImageSprite(icons[0], 20, M[0], M[1]);
		a(decoration);
		M=org.j2droid.a.g.a.a(10, 2);
		buyButton= SpriteFactory.createImageSprite(icons[1], 20, M[0], M[1]);
		a(buyButton);
		buyButton.G.a(this);
		M=org.j2droid.a.g.a.a(10, 3);
		exitButton= SpriteFactory.createImageSprite(icons[2], 20, M[0], M[1]);
		a(exitButton);
		exitButton.G.a(this);
	}
	@Override
	protected final void j() {
		super.j();
		SpriteFactory.releaseAll(icons);
		icons=null;
	}
	

}
