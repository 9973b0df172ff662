/*
 * Shared effect flags of the battle.
 */
package yc.shoot.unit;

public final class Effects
{
   /**
    * Raised when the hero's hit points are refilled or the protection pack applies; the HP bar
    * (ShieldBarPanel) plays its shimmer once and lowers it.
    */
   public static boolean effectPlaying;
}
