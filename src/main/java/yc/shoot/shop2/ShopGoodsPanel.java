/*
 * Builds a panel with a group of four sprites, two of them the menu and restart buttons, and adds
 * a separate cursor sprite. d() loads the images, places each sprite from a pair returned by
 * org.j2droid.a.g.a.a(2, n), and attaches two animations over the group. The panel registers
 * itself with both animations and both buttons, so one a(inputEvent) handles all of their events,
 * and the enter animation's aa event shows the cursor. h() runs the enter animation, so d() must
 * come first, and j() calls b() on every image that d() loaded.
 */
package yc.shoot.shop2;

import android.graphics.Canvas;
import android.view.MotionEvent;

import org.j2droid.a.b_2;

import yc.shoot.core.AudioManager;
import yc.shoot.core.GameEvents;
import yc.shoot.core.SceneRequest;
import yc.shoot.input.InputLogger;
import yc.shoot.scene.GameScene;
import yc.shoot.util.SpriteFactory;

public final class ShopGoodsPanel extends org.j2droid.a.c.b implements org.j2droid.b.a {
	/**
	 * Holds eleven images from set 39, in index order; only indexes 0, 6, 7, 8 and 10 become
	 * sprites here.
	 */
	org.j2droid.a.e.e[] icons;
	org.j2droid.a.e.e menuSprite;
	public org.j2droid.a.g.h menuButton;
	public org.j2droid.a.g.h restartButton;
	org.j2droid.a.f.a enterAnimation;
	org.j2droid.a.f.a leaveAnimation;
	/**
	 * Scratch pair that each layout lookup overwrites; the pair's first and second values go
	 * straight to the sprite factories.
	 */
	short[] positions;
	org.j2droid.a.c.b buttonGroup;
	org.j2droid.a.g.g cursorSprite;
	
	@Override
	public final void a(final org.j2droid.b.b inputEvent){
		// aa events come from the two animations, which register this panel in d(). One from
		// enterAnimation sets cursorSprite's d and c to true, undoing the false values from d().
		if(inputEvent.b()==org.j2droid.a.f.a.aa){
			if(inputEvent.a()==enterAnimation){
				// Each matched branch sets inputEvent.a to false after it has identified the
				// source.
				inputEvent.a=false;
				cursorSprite.d(true);
				cursorSprite.c(true);
			}else if(inputEvent.a()==leaveAnimation){
				inputEvent.a=false;
				
			}
		}
		// F events carry a MotionEvent in inputEvent.b[0], so the cast throws if that slot holds
		// anything else.
		if(inputEvent.b()==F){
			if(inputEvent.a()==menuButton){
				AudioManager.SoundPlayer.play(10);
				MotionEvent event=(MotionEvent)inputEvent.b[0];
				// The touch is logged in scaled units: for x 480 and b_2.a_6 of 1.5, the logged x
				// is (int)(480 / 1.5) = 320.
				InputLogger.log(null, InputLogger.TOUCH, 1,(int)(event.getX()/b_2.a_6), (int)(event.getY()/b_2.b_4), 0, 0, 0, null);
				inputEvent.a=false;
				// The transition scene is reset before it is given request 1, and only
				// then handed to b_2.f().
				GameEvents.transitionScene.reset();
				GameEvents.transitionScene.setRequest(new SceneRequest(GameEvents.owner, 1));
				b_2.f().a(GameEvents.transitionScene);
			}else if(inputEvent.a()==restartButton){
				AudioManager.SoundPlayer.play(10);
				MotionEvent event=(MotionEvent)inputEvent.b[0];
				InputLogger.log(null, InputLogger.TOUCH, 1,(int)(event.getX()/b_2.a_6), (int)(event.getY()/b_2.b_4), 0, 0, 0, null);
				inputEvent.a=false;
				// Restart goes through the GameScene singleton and does not use the transition
				// scene that the menu branch uses.
				GameScene.getInstance().restartLevel();
			}
		}
	}
	@Override
	protected final void b() {
		super.b();
	}
	@Override
	protected final void c(Canvas canvas) {
		super.c(canvas);
	}
	@Override
	protected final void d() {
		super.d();
		icons=new org.j2droid.a.e.e[11];
		for(int i=0;i<icons.length;i++){
			icons[i]=org.j2droid.a.e.f.a(39, i);
		}
		org.j2droid.a.c.b group=new org.j2droid.a.c.b();
		// Each a(2, n) call replaces positions; slots 1, 8, 7 and 3 place the four group sprites
		// and slot 5 places the cursor.
		positions=org.j2droid.a.g.a.a(2, 1);
		group.a(SpriteFactory.createImageSprite(icons[0], 20, positions[0], positions[1]));
		menuSprite=org.j2droid.a.e.f.a(45, 1);
		positions=org.j2droid.a.g.a.a(2, 8);
		// menuSprite is loaded apart from icons and used for both images of menuButton, so j() must
		// release it separately.
		menuButton=SpriteFactory.createTwoImageSprite(menuSprite, menuSprite, 20, positions[0], positions[1]);
		group.a(menuButton);
		positions=org.j2droid.a.g.a.a(2, 7);
		// icons[7] is passed as the first image and icons[6] as the second.
		restartButton=SpriteFactory.createTwoImageSprite(icons[7], icons[6], 20, positions[0], positions[1]);
		group.a(restartButton);
		positions=org.j2droid.a.g.a.a(2,3);
		group.a(SpriteFactory.createImageSprite(icons[8], 20, positions[0], positions[1]));
		// slide the button group in from above, and a second animation that moves it below the screen
		org.j2droid.a.f.a enterAnim=new org.j2droid.a.f.a(group);
		org.j2droid.a.f.d fromAbove=new org.j2droid.a.f.d();
		// fromAbove starts at -500, the same value that group.b() is given below, and intoPlace is
		// built with 0; enterAnim receives them in that order.
		fromAbove.a(-500f);
		fromAbove.b();
		org.j2droid.a.f.d intoPlace =new org.j2droid.a.f.d();
		intoPlace.b(0f);
		enterAnim.a(fromAbove);
		enterAnim.a(intoPlace);
		enterAnim.ab.a(this);
		org.j2droid.a.f.a leaveAnim=new org.j2droid.a.f.a(group);
		org.j2droid.a.f.d toBelow=new org.j2droid.a.f.d();
		// The target is computed once, from this panel's y() at build time plus 500, so a later
		// change to y() does not move it.
		toBelow.b(y()+500f);
		leaveAnim.a(toBelow);
		leaveAnim.ab.a(this);
		a(enterAnim);
		a(leaveAnim);
		group.d(36);
		group.a(0f);
		group.b(-500f);
		group.q();
		// The buttons share the single a(inputEvent) with the two animations; the type check and
		// the source check there tell the events apart.
		restartButton.G.a(this);
		menuButton.G.a(this);
		buttonGroup=group;
		// These fields are assigned only here, so a(inputEvent) and h() depend on d() having run.
		enterAnimation=enterAnim;
		leaveAnimation=leaveAnim;
		a(buttonGroup);
		positions=org.j2droid.a.g.a.a(2, 5);
		cursorSprite =new org.j2droid.a.g.g();
		cursorSprite.J();
		cursorSprite.a(icons[10],true);
		cursorSprite.a((float) positions[0]);
		// Slot 5's second value gets 50 added: a pair of (300, 200) puts the cursor at 300, 250.
		cursorSprite.b((float) (positions[1]+50));
		cursorSprite.d(20);
		cursorSprite.d(false);
		cursorSprite.c(false);
		a(cursorSprite );	
	}
	@Override
	protected final void d(Canvas canvas) {
		super.d(canvas);	
	}
	@Override
	protected final void e(Canvas canvas){
		super.e(canvas);
		// InputLogger draws after super.e, so its output lands over whatever super.e draws.
		InputLogger.draw(canvas);
		
	}
	@Override
	protected final boolean e(final MotionEvent event){
		// Every touch that reaches this panel is logged, with the same scaling as the button
		// branches, before super.e decides the return value.
		InputLogger.log(null, InputLogger.TOUCH, 1,(int)(event.getX()/b_2.a_6), (int)(event.getY()/b_2.b_4), 0, 0, 0, null);
		return super.e(event);
	}
	@Override
	protected final void f() {
		super.f();
	}
	@Override
	protected final void h() {
		super.h();
		// enterAnimation is null until d() runs, so calling h() before d() throws.
		enterAnimation.a();
	}
	@Override
	protected final void j() {
		super.j();
		// icons is nulled after the loop, so a second j() without a d() in between throws on
		// icons.length.
		for(int i=0;i<icons.length;i++){
			icons[i].b();
		}
		icons=null;
		menuSprite.b();
		menuSprite=null;
	}
	
}
