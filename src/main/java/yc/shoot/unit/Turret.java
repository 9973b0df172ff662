/*
 * A shooting unit: fire turns it toward a direction, plays sound 0, logs the shot and counts it in
 * shotCount, which Boss compares against shotLimit to remove the unit.
 */
package yc.shoot.unit;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

import yc.shoot.core.AudioManager;
import yc.shoot.input.InputLogger;
import yc.shoot.scene.GameScene;

public class Turret extends org.j2droid.a.c.b
{
   public Health health;
   public int shotCount;
   public int shotLimit = 4;
   public boolean boss;

   public Bitmap image;
   public Body body;
   Vec2 vec = new Vec2();

   public final void fire(final float dx, final float dy, final int x,
         final int y)
   {
      // atan2 of (dy, dx) plus a quarter turn: dx 1, dy 0 gives about 1.571 and dx 0, dy -1
      // gives 0; % keeps the sign, so dx -1, dy -1 stays at about -0.785.
      final float angle = (float) (((float) Math.atan2(dy, dx) + (Math.PI / 2))
            % (Math.PI * 2));
      h(angle);

      AudioManager.SoundPlayer.play(0);
      InputLogger.log(((GameScene) B()).rootLayer, InputLogger.SHOT, 0, x, y,
            0, 0, 0, null);
      shotCount += 1;
   }

   @Override
   protected void b()
   {
      super.b();
   }

   public final Health getHealth()
   {
      return health;
   }

   public final int getHealthValue()
   {
      // health must be set, as createBoss does; the no-argument constructors leave it null.
      return health.getCurrent().getValue();
   }

   public final Vec2 getVec()
   {
      return vec;
   }

   @Override
   protected final void d()
   {
      super.d();
   }

   @Override
   protected final void d(final Canvas canvas)
   {
      super.d(canvas);
      if (image != null) {
         canvas.drawBitmap(image, E() - (image.getWidth() / 2),
               G() - (image.getHeight()), o_2);
      }
   }

   @Override
   protected final void j()
   {
      super.j();
   }
}
