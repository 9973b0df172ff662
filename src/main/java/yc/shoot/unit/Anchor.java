/*
 * How a BitmapSprite sits on its point; the battle passes none and centres sprites with d(3).
 */
package yc.shoot.unit;

public final class Anchor
{
}
