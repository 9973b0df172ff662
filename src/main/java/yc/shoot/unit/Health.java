/*
 * Hit points of a unit, such as the boss.
 */
package yc.shoot.unit;

public final class Health
{
   public static final class Points
   {
      int value;

      public int getValue()
      {
         return value;
      }
   }

   private final Points current = new Points();

   public Health(int points)
   {
      current.value = points;
   }

   public Points getCurrent()
   {
      return current;
   }

   /** Takes damage, not below 0. */
   public void hit(int damage)
   {
      current.value = Math.max(0, current.value - damage);
   }
}
