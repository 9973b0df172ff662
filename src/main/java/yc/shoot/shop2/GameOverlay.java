package yc.shoot.shop2;

import android.graphics.Canvas;

import yc.shoot.scene.GameScene;

public final class GameOverlay extends org.j2droid.a.c.b{
	GameScene game;
	public GameOverlay(final GameScene scene){
		game=scene;
	}
	@Override
	protected final void b() {
		super.b();
	}
	@Override
	protected final void c(final Canvas canvas){
		super.c(canvas);
		// The HUD is drawn after super.c through its own draw pass. game and game.hud must be set
		// before the first draw.
		game.hud.draw(canvas);
		
	}
	@Override
	protected final void d() {
		super.d();
		
	}
	@Override
	protected final void d(final Canvas canvas) {
		super.d(canvas);
	}
	@Override
	protected final void f() {
		super.f();
	}
	@Override
	protected final void j() {
		super.j();
	}
	@Override
	protected final void l() {
		super.l();
	}
	@Override
	protected final void o() {
		super.o();
	}
	@Override
	protected final void p() {
		super.p();
	}

}
