/*
 * Holds a ShopItemPanel and, in a separate container added with a(200), a NoticeLayer whose two
 * buttons report to this screen. The container starts with d and c false. a(inputEvent) has an
 * empty body, so events from the dialog buttons cause no action. e(Canvas) draws the coin count
 * with 9 and 7 as placement values, then the tips.
 */
package yc.shoot.shop2;

import android.graphics.Canvas;

import yc.shoot.core.PlayerStats;
import yc.shoot.util.TextRenderer;
import yc.shoot.util.TipRenderer;

public final class ShopScreen extends org.j2droid.a.c.b implements org.j2droid.b.a{
	public ShopItemPanel itemPanel;
	NoticeLayer dialog;
	org.j2droid.a.b.c container;
	@Override
	public final void a(final org.j2droid.b.b inputEvent){
	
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
		// itemPanel gets this screen as its owner and is added before the container.
		itemPanel=new ShopItemPanel(this);
		a(itemPanel);
		container=new org.j2droid.a.b.c();
		container.a(200);
		a(container);
		dialog = new NoticeLayer();
		container.a(dialog);
		container.d(false);
		container.c(false);
		dialog.firstButton.G.a(this);
		dialog.secondButton.G.a(this);
	}
	@Override
	protected final void d(Canvas canvas) {
		super.d(canvas);		
	}
	@Override
	protected final void e(Canvas canvas) {
		super.e(canvas);	
		TextRenderer.drawDigitsAt(canvas,o_2,TextRenderer.normalImage, ""+PlayerStats.coins,9,7,0, 0, 20);
		TipRenderer.draw(canvas);
	}
	@Override
	protected final void f() {
		super.f();
	}
	@Override
	protected final void h() {
		super.h();
	}
	@Override
	protected final void j() {
		super.j();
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
