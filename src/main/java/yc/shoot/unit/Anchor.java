package yc.shoot.unit;

/** How a BitmapSprite sits on its point; the battle passes none and centres sprites with d(3). */
public final class Anchor {
}
