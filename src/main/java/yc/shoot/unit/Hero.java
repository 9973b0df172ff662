/*
 * Loads gamerun/hero.png when d() runs and adds it as a child sprite at 0, 0 through
 * SpriteFactory.createBitmapSprite with 3 as its second argument.
 */
package yc.shoot.unit;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.j2droid.a.b_2;

import yc.shoot.util.SpriteFactory;

public final class Hero extends org.j2droid.a.c.b
{
   Bitmap heroImage;

   @Override
   protected final void d()
   {
      super.d();
      heroImage = b_2.f().H.a(this, "gamerun/hero.png");
      a(SpriteFactory.createBitmapSprite(heroImage, 3, 0f, 0f));
   }

   @Override
   protected final void e(final Canvas canvas)
   {
      super.e(canvas);
   }

   @Override
   protected final void j()
   {
      super.j();
   }
}
