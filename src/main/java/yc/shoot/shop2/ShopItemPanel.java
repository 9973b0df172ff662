/*
 * Builds the item shop page: three or four buy buttons, each with a check image that starts
 * hidden, plus a close button, with the count chosen by GameScene.mode. Taps on the buy buttons
 * map to Shop.purchase codes, and refreshChecks() shows each check from the Shop pack flags. d()
 * creates the arrays, so it must run before refreshChecks() or a(inputEvent); j() gives back the
 * icons and the hasbuy bitmap.
 */
package yc.shoot.shop2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.j2droid.a.b_2;

import yc.shoot.core.AudioManager;
import yc.shoot.scene.GameScene;
import yc.shoot.shop.Shop;
import yc.shoot.util.SpriteFactory;

public final class ShopItemPanel extends org.j2droid.a.c.b implements org.j2droid.b.a {

	/**
	 * Length is 3 in modes 0, 3 and 4, and 4 otherwise; slot 3 is filled only in modes 1 and 2.
	 */
	public org.j2droid.a.g.g[] buyButtons;
	private org.j2droid.a.g.c[] checkBoxes;
	private org.j2droid.a.e.e[] icons;
	private Bitmap hasBuyBitmap;
	public org.j2droid.a.g.g closeButton;
	final ShopScreen owner;
	public ShopItemPanel(final ShopScreen screen){
		owner=screen;
	}
	/**
	 * Index 0 is never touched here. Index 1 follows Shop.powerPackActive and index 2 follows
	 * Shop.protectionPackActive. The length checks keep the three-item modes from reaching index 3.
	 */
	public final void refreshChecks(){
		if(Shop.powerPackActive){
			checkBoxes[1].c(true);
		}
		else{
			checkBoxes[1].c(false);
		}
		if(Shop.protectionPackActive){
			checkBoxes[2].c(true);
		}else{
			checkBoxes[2].c(false);	
		}
		
		// Mode 2 ties slot 3 to repairRobotPackActive and mode 1 ties it to bombRobotPackActive,
		// matching the icons[5] and icons[6] buttons that d() builds for those modes.
		if(checkBoxes.length>=4&&GameScene.mode==2){
			if(Shop.repairRobotPackActive){
				checkBoxes[3].c(true);
			}else{
				checkBoxes[3].c(false);	
			}
		}
		if(checkBoxes.length>=4&&GameScene.mode==1){
			if(Shop.bombRobotPackActive){
				checkBoxes[3].c(true);
			}else{
				checkBoxes[3].c(false);	
			}
		}
	}
	@Override
	public final void a(final org.j2droid.b.b inputEvent){
		
		if(inputEvent.b()==F){
			// Slots map to purchase codes 2, 6 and 3; for example, a tap on buyButtons[1] calls
			// Shop.purchase(6).
			if(inputEvent.a()==buyButtons[0]){
				AudioManager.SoundPlayer.play(10);
				inputEvent.a=false;
				Shop.purchase(2);
				
			}else if(inputEvent.a()==buyButtons[1]){
				AudioManager.SoundPlayer.play(10);
				inputEvent.a=false;
				Shop.purchase(6);	
				
			}else if(inputEvent.a()==buyButtons[2]){
				AudioManager.SoundPlayer.play(10);
				inputEvent.a=false;
				Shop.purchase(3);
				
			}else if(buyButtons.length==4&&inputEvent.a()==buyButtons[3]){
				AudioManager.SoundPlayer.play(10);
				inputEvent.a=false;
				// Mode 1 buys code 5, and any other four-item mode, mode 2 included, buys code 4.
				if(GameScene.mode==1){
					Shop.purchase(5);
				}else{
					Shop.purchase(4);
				}
				
			}
		}
	}
	@Override
	protected final void c(Canvas canvas) {
		super.c(canvas);
	}
	@Override
	protected final void d() {
		super.d();
		// One bitmap is shared by every check image and is given back in j().
		hasBuyBitmap=b_2.a(this, "gamerun/hasbuy.png");
		icons=SpriteFactory.createSpriteArray(62, 7);
		M=org.j2droid.a.g.a.a(9, 1);
		a(SpriteFactory.createImageSprite(icons[0], 20, M[0], M[1]));
		// modes 0, 3 and 4 offer only three items
		if(GameScene.mode==0||GameScene.mode==3||GameScene.mode==4){
			buyButtons=new org.j2droid.a.g.g[3];	
			checkBoxes=new org.j2droid.a.g.c[3];
		}else{
			buyButtons=new org.j2droid.a.g.g[4];	
			checkBoxes=new org.j2droid.a.g.c[4];
		}
		// The fixed buttons use icons[i + 2] at slot i + 2; for example, i = 1 uses icons[3] at
		// slot 3.
		for(int i=0;i<3;i++){
			M=org.j2droid.a.g.a.a(9, i+2);
			buyButtons[i]=SpriteFactory.createImageSprite(icons[i+2], 20, M[0], M[1]);
			buyButtons[i].G.a(this);
			a(buyButtons[i]);
			// Each check image is offset by 25 and 60 from its button's pair, is added after its
			// button, and gets a(99).
			checkBoxes[i]=SpriteFactory.createBitmapSprite(hasBuyBitmap, 20, M[0]+25, M[1]+60);
			checkBoxes[i].c(false);
			checkBoxes[i].a(99);
			a(checkBoxes[i]);
		}
		// Both mode branches put slot 3's button at layout slot 5, with icons[6] for mode 1 and
		// icons[5] for mode 2.
		if(GameScene.mode==1){
			M=org.j2droid.a.g.a.a(9, 5);
			buyButtons[3]=SpriteFactory.createImageSprite(icons[6], 20, M[0], M[1]);
			buyButtons[3].G.a(this);
			a(buyButtons[3]);
			checkBoxes[3]=SpriteFactory.createBitmapSprite(hasBuyBitmap, 20, M[0]+25, M[1]+60);
			checkBoxes[3].c(false);
			a(checkBoxes[3]);
			checkBoxes[3].a(99);
		}
		if(GameScene.mode==2){
			M=org.j2droid.a.g.a.a(9, 5);
			buyButtons[3]=SpriteFactory.createImageSprite(icons[5], 20, M[0], M[1]);
			buyButtons[3].G.a(this);
			a(buyButtons[3]);
			checkBoxes[3]=SpriteFactory.createBitmapSprite(hasBuyBitmap, 20, M[0]+25, M[1]+60);
			checkBoxes[3].c(false);
			a(checkBoxes[3]);
			checkBoxes[3].a(99);
		}
		M=org.j2droid.a.g.a.a(9, 6);
		closeButton=SpriteFactory.createImageSprite(icons[1], 20, M[0], M[1]);
		// This class makes no G.a(this) call for closeButton, unlike the buy buttons.
		a(closeButton);
	}
	@Override
	protected final void d(Canvas canvas) {
		super.d(canvas);
	}
	
	
	@Override
	protected final void h() {
		super.h();
	}
	@Override
	protected final void j() {
		super.j();
		// icons go through SpriteFactory.releaseAll and the bitmap through b_2.a(this,
		// hasBuyBitmap), and both fields are then nulled.
		SpriteFactory.releaseAll(icons);
		icons=null;
		b_2.a(this, hasBuyBitmap);
		hasBuyBitmap=null;
	}
}
