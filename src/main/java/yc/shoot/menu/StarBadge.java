/*
 * Badge drawn above an unlocked level button: a background picked by the level's badge type,
 * topped by one star image per earned star. The values are read once at construction, so the badge
 * only changes when LevelGrid is rebuilt.
 */
package yc.shoot.menu;

import android.graphics.Canvas;

import yc.shoot.util.SpriteFactory;

final class StarBadge extends org.j2droid.a.c.b {
  final LevelSelect owner;
  int kind;
  int starCount;
  int index;
  
  public StarBadge(LevelSelect owner, int index){
    this.owner = owner;
    this.index = index;
    kind = owner.badgeTypes[index];
    starCount = owner.stars[index];
    
    org.j2droid.a.g.g bg = SpriteFactory.createImageSprite(
        owner.frames[kind+4], 3, 0.0F, 0.0F);
    // Stars step by 20 from x 14, giving 14, 34 and 54; a count of zero leaves just the
    // background.
    for(int i=0;i<starCount;i++){
      bg.a(SpriteFactory.createImageSprite(
          owner.frames[3], 3, 14+i*20, 12.0F));
    }
    a(bg);
  }
  
  @Override
  protected final void b() {
    super.b();
  }
  
  @Override
  protected final void d() {
    super.d();
  }
  
  @Override
  protected final void d(Canvas canvas) {
    super.d(canvas);
    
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
  protected final void l() {
    super.l();
  }
}
