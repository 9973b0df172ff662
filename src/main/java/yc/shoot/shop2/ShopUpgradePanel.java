/*
 * Builds a group of one image and three buttons from image set 50 and handles taps on the buttons.
 * The menu button resets the shared transition scene, gives it request 1 and passes it to b_2.f()
 * wrapped in org.j2droid.a.d.a.b; resume calls showUpgrade(false); restart calls restartLevel() on
 * the GameScene singleton. j() calls b() on each of the four images and nulls them, so d() must
 * run again before the panel is reused.
 */
package yc.shoot.shop2;

import org.j2droid.a.b_2;

import yc.shoot.core.AudioManager;
import yc.shoot.core.GameEvents;
import yc.shoot.core.SceneRequest;
import yc.shoot.util.SpriteFactory;

public final class ShopUpgradePanel extends org.j2droid.a.c.b implements org.j2droid.b.a {
	org.j2droid.a.e.e[] icons;
	short[] positions;
	public org.j2droid.a.g.h resumeButton;
	public org.j2droid.a.g.h restartButton;
	public org.j2droid.a.g.h menuButton;
	org.j2droid.a.c.b buttonGroup;
	@Override
	public final void a(final org.j2droid.b.b inputEvent){
		
		if(inputEvent.b()==F){
			if(inputEvent.a()==menuButton){
				AudioManager.SoundPlayer.play(10);
				inputEvent.a=false;
				GameEvents.transitionScene.reset();
				GameEvents.transitionScene.setRequest(new SceneRequest(GameEvents.owner, 1));
				// ShopGoodsPanel passes the transition scene to b_2.f().a() directly, but here it
				// is wrapped in org.j2droid.a.d.a.b first.
				b_2.f().a(new org.j2droid.a.d.a.b(GameEvents.transitionScene));
			}else if(inputEvent.a()==resumeButton){
				AudioManager.SoundPlayer.play(10);
				inputEvent.a=false;
				// resumeButton calls showUpgrade(false) and stays on the level, while
				// restartButton restarts it.
				yc.shoot.scene.GameScene.getInstance().showUpgrade(false);
			}else if(inputEvent.a()==restartButton){
				AudioManager.SoundPlayer.play(10);
				inputEvent.a=false;
				yc.shoot.scene.GameScene.getInstance().restartLevel();
			}
		}
	}
	@Override
	protected final void d() {
		super.d();
		icons=new org.j2droid.a.e.e[4];
		for(int i=0;i<icons.length;i++){
			icons[i]=org.j2droid.a.e.f.a(50, i);
		}
		org.j2droid.a.c.b group=new org.j2droid.a.c.b();
		positions=org.j2droid.a.g.a.a(6, 1);
		// Slots 6/1 to 6/4 hold icons[0], restart, menu and resume, and each button uses the same
		// image for both of its images.
		group.a(SpriteFactory.createImageSprite(icons[0],20, positions[0], positions[1]));
		positions=org.j2droid.a.g.a.a(6, 2);
		restartButton=SpriteFactory.createTwoImageSprite(icons[1],icons[1],20, positions[0], positions[1]);
		group.a(restartButton);
		positions=org.j2droid.a.g.a.a(6, 3);
		menuButton=SpriteFactory.createTwoImageSprite(icons[2],icons[2],20, positions[0], positions[1]);
		group.a(menuButton);
		positions=org.j2droid.a.g.a.a(6, 4);
		resumeButton=SpriteFactory.createTwoImageSprite(icons[3],icons[3],20, positions[0], positions[1]);
		group.a(resumeButton);
		menuButton.G.a(this);
		restartButton.G.a(this);
		resumeButton.G.a(this);
		buttonGroup=group;
		a(buttonGroup);	
	}

	@Override
	protected final void j() {
		super.j();
		for(int i = 0; i<icons.length;i++){
			icons[i].b();
			icons[i]=null;
		}
		icons=null;

	}
}
