/*
 * A Turret that follows its physics body and removes itself once shotCount reaches shotLimit;
 * createBoss builds the boss variant with a health object.
 */
package yc.shoot.unit;

import org.j2droid.a.b_2;

import yc.shoot.input.InputLogger;
import yc.shoot.scene.GameScene;

public final class Boss extends Turret
{

   public Boss()
   {
      super();
   }

   private Boss(Health health)
   {
      super();
      this.health = health;
   }

   @Override
   protected final void b()
   {
      super.b();
      if (boss == true) {
         // Bosses get G() * 100 / b_2.f().q() + 3, so G() 240 with q() 480 gives 53; other units
         // always get 150.
         a((int) ((G() * 100) / b_2.f().q()) + 3);
      }
      else {
         a(150);
      }

      if (body != null) {
         a(((GameScene) B()).world.engine.getX(body));
         b(((GameScene) B()).world.engine.getY(body));
      }

      /*
       * Remove once the shot limit is reached
       */
      if (shotCount >= shotLimit && s() == true) {
         // Removal hides the unit, queues its body in pendingRemovals, detaches it from B() and calls
         // i(); only non-boss kills are logged.
         d(false);
         c(false);
         GameScene.getInstance().pendingRemovals.add(body);
         B().b(this);
         i();

         if (boss == false) {
            InputLogger.log(GameScene.getInstance().rootLayer,
                  InputLogger.KILL, 1, (int) F(), (int) H(), 0, 0, 0, GameScene.getInstance());
         }
      }
   }

   public static Boss createBoss(final Health health)
   {
      Boss turret = new Boss(health);
      turret.boss = true;
      return turret;
   }
}
