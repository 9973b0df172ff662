/*
 * Draws a bitmap at E(), G() and can keep a physics body in step with it. When bodyLinked is true
 * and body is set, a(x) and b(y) push v(), w() into the physics world. b() copies the
 * body's position and e() back onto the sprite.
 */
package yc.shoot.unit;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

import yc.shoot.scene.GameScene;

/**
 * A bitmap sprite that can follow a physics body.
 */
public final class BitmapSprite extends org.j2droid.a.c.b
{
   protected Bitmap bitmap;
   protected float angle;

   public Anchor anchor;

   org.j2droid.a.a_2 clock;

   /**
    * Static scratch vector shared by all instances; its fields are overwritten right before each
    * setPosition call.
    */
   private static Vec2 vec = new Vec2();
   public boolean bodyLinked;
   public Body body;

   public BitmapSprite()
   {}

   /**
    * Constructor to wrap bitmap with its own clock
    */
   public BitmapSprite(Bitmap bitmap, final Anchor anchor, final float angle)
   {
      super();
      this.bitmap = bitmap;
      this.anchor = anchor;
      this.angle = angle;
      if (this.bitmap == null) {
         System.gc();
      } else {
         c((float) bitmap.getWidth());
         d((float) bitmap.getHeight());
      }

      clock = org.j2droid.a.a_2.a();
   }

   @Override
   public final void a(final float x)
   {
      super.a(x);
      if (body != null && bodyLinked == true) {
         vec.x = v();
         vec.y = w();
         ((GameScene) B()).world.engine.setPosition(body, vec);
      }
   }

   @Override
   protected final void b()
   {
      super.b();
      float x, y;
      // body must be set here; since b(y) is overridden, with bodyLinked true the position just
      // read is written straight back to the physics body.
      x = ((GameScene) B()).world.engine.getX(body);
      y = ((GameScene) B()).world.engine.getY(body);

      a(x);
      b(y);
      h(body.getAngle());
   }

   @Override
   public void b(final float y)
   {
      super.b(y);
      if (body != null && bodyLinked == true) {
         vec.x = v();
         vec.y = w();
         ((GameScene) B()).world.engine.setPosition(body, vec);
      }
   }

   @Override
   protected final void d(final Canvas canvas)
   {
      super.d(canvas);
      if (bitmap != null) {
         canvas.drawBitmap(bitmap, E(), G(), o_2);
      }
   }

   @Override
   protected final void j()
   {
      super.j();
      if (clock != null) {
         clock.g();
         clock = null;
      }
      body = null;
   }
}
