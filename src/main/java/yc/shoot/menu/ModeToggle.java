/*
 * Marker attached to a mode button: it shows frames[16] at 115, 9, and on each b() it sets its c
 * flag on only while the parent button's a() is true.
 */
package yc.shoot.menu;

import yc.shoot.util.SpriteFactory;

final class ModeToggle extends org.j2droid.a.c.b {
  
  ModeToggle(MainMenu menu){
    this.menu = menu;
  }
  final MainMenu menu;
  
  @Override
  protected final void b() {
    super.b();
    
    if(((org.j2droid.a.g.h)B()).a()){
      c(true);
    } else {
      c(false);
    }
  }
  
  @Override
  protected final void d() {
    super.d();
    
    a(SpriteFactory.createImageSprite(
        menu.frames[16], 20, 115.0F, 9.0F));
    
    c(false);
  }
}
