/*
 * Builds fifteen level buttons on the grid backdrop from PlayerStats data. A tap on an unlocked
 * button sets PlayerStats.stage and opens the start panel. The arrays it stores on the
 * owner are read later by StarBadge and by this class's own drawing, and must hold at least
 * fifteen entries.
 */
package yc.shoot.menu;

import android.graphics.Canvas;
import android.view.MotionEvent;

import org.j2droid.a.b_2;

import yc.shoot.core.AudioManager;
import yc.shoot.core.PlayerStats;
import yc.shoot.input.InputLogger;
import yc.shoot.util.SpriteFactory;
import yc.shoot.util.TextRenderer;

final class LevelGrid extends org.j2droid.a.c.b implements org.j2droid.b.a {
  final LevelSelect owner;

  public LevelGrid(LevelSelect owner) {
    this.owner = owner;
    // Stored on the owner rather than here because StarBadge reads stars and badgeTypes through
    // the owner.
    owner.unlocked = PlayerStats.getUnlocked();
    owner.stars = PlayerStats.getStars();
    owner.badgeTypes = PlayerStats.getBadgeTypes();
    
    org.j2droid.a.c.b bgs = new org.j2droid.a.c.b();
    a(bgs);

    org.j2droid.a.g.g bg = SpriteFactory.createImageSprite(owner.frames[0], 3,
        b_2.o()/2, b_2.p()/2);
    bgs.a(bg);
    bg.a(SpriteFactory.createImageSprite(owner.frames[9+PlayerStats.chapter],
        3, bg.x()/2.0f, 35.0F));
    
    owner.buttons = new org.j2droid.a.g.h[15];
    // Buttons run five per row, with column i%5 and row i/5. For i=7, a button gets
    // 2*90+60 = 240 and 110+1*100 = 210.
    for(int i=0;i<owner.buttons.length;i++){
      if(owner.unlocked[i]){
        owner.buttons[i] = SpriteFactory.createTwoImageSprite(
            owner.frames[2], owner.frames[2], 3, (i%5)*90+60, 110+(i/5)*100);
        
        // Only unlocked buttons carry a StarBadge, placed at half the button's x() and offset -10.
        StarBadge badge = new StarBadge(owner, i);
        badge.a(owner.buttons[i].x()/2.0f);
        badge.b(-10.0F);
        owner.buttons[i].a(badge);
      } else {
        owner.buttons[i] = SpriteFactory.createTwoImageSprite(
            owner.frames[1], owner.frames[1], 3, (i%5)*90+60, 110+(i/5)*100);
      }
      owner.buttons[i].G.a(this);
      bg.a(owner.buttons[i]);
    }
  }
  
  @Override
  public final void a(org.j2droid.b.b event) {
    if(event.b() == F){
      // The loop runs over stars.length while buttons has fifteen slots, so stars must not be
      // longer than fifteen.
      for(int i=0;i<owner.stars.length;i++){
        if(event.a() == owner.buttons[i]) {
          AudioManager.SoundPlayer.play(10);
          MotionEvent ev = (MotionEvent) event.b[0];
          InputLogger.log(null, InputLogger.TOUCH,
              1, (int)(ev.getX()/b_2.a_6), (int)(ev.getY()/b_2.b_4),
              0, 0, 0, null);
          event.a = false;
          // only unlocked levels open the start panel
          if(owner.unlocked[i]){
            PlayerStats.stage = i;
            owner.setOverlayVisible(true);
          }
        }
      }
    }
  }

  @Override
  protected final void d(Canvas canvas) {
    super.d(canvas);
  }
  
  @Override
  protected final void e(Canvas canvas) {
    super.e(canvas);
    if(owner.buttons != null){
      // Prints the 1-based level number on unlocked buttons only.
      for(int i=0;i<15;i++){
        if(!owner.unlocked[i]) continue;
        TextRenderer.drawDigits(canvas, o_2, TextRenderer.levelImage,
            String.valueOf(i+1), owner.buttons[i].C(), 
            owner.buttons[i].D() + w(), 3);
      }
    }
  }
}
