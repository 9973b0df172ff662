package yc.shoot.shop2;

import yc.shoot.core.audio.SoundPlayer;
import yc.shoot.scene.GameScene;
import yc.shoot.shop.Shop;
import yc.shoot.ui.SpriteFactory;

public final class ShopSidePanel extends org.j2droid.a.c.b implements org.j2droid.b.a{
	org.j2droid.a.e.e[] icons;
	org.j2droid.a.g.g decoration;
	org.j2droid.a.g.g buyButton;
	org.j2droid.a.g.g exitButton;
	@Override
	public final void a(final org.j2droid.b.b inputEvent){
		
		if(inputEvent.b()==F){
			// This button does not purchase. It calls setDifficulty(false) first and only then
			// posts the scene on its event bus, so anything reached through the bus sees the new
			// setting.
			if(inputEvent.a()==buyButton){
				inputEvent.a=false;
				SoundPlayer.playSound(10);
				GameScene.getInstance().setDifficulty(false);
	            GameScene.getInstance().eventBus.a((Object) GameScene.getInstance());
			}else if(inputEvent.a()==exitButton){
				inputEvent.a=false;
				SoundPlayer.playSound(10);
				Shop.purchase(9);	
				
			}
		}
	}
	@Override
	protected final void d() {
		super.d();
		icons=SpriteFactory.loadSprites(63, 3);
		M=org.j2droid.a.g.a.a(10, 1);
		decoration= SpriteFactory.createSprite(icons[0], 20, M[0], M[1]);
		a(decoration);
		M=org.j2droid.a.g.a.a(10, 2);
		buyButton= SpriteFactory.createSprite(icons[1], 20, M[0], M[1]);
		a(buyButton);
		buyButton.G.a(this);
		M=org.j2droid.a.g.a.a(10, 3);
		exitButton= SpriteFactory.createSprite(icons[2], 20, M[0], M[1]);
		a(exitButton);
		exitButton.G.a(this);
	}
	@Override
	protected final void j() {
		super.j();
		// icons is null after release, so d() must run again before reuse.
		SpriteFactory.releaseSprites(icons);
		icons=null;
	}
	

}
