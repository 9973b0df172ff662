/*
 * Draws one description text onto a page sprite, wrapped to a fixed width.
 */
package yc.shoot.menu;

import android.graphics.Canvas;

import yc.shoot.util.SpriteFactory;

final class LabelDrawer extends org.j2droid.a.c.e {
  
  final MainMenu menu;
  public String label;
  public short bounds[];

  public LabelDrawer(MainMenu menu, String label, short bounds[]){
    this.menu = menu;
    this.label = label;
    this.bounds = bounds;
  }

  @Override
  public final void a(Canvas canvas) {
    {
      // Sets the paint shared with MainMenu to size 18 on every draw and uses that size as the
      // line spacing; bounds supplies x, y and wrap width.
      menu.o_2.setTextSize(18);
      SpriteFactory.drawWrappedText(canvas, menu.o_2, label, 
          bounds[0], bounds[1], bounds[2], menu.o_2.getTextSize());
    }
  }
}
