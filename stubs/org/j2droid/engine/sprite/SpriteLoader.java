// Stands in for the j2droid engine's sprite loader (readable name; short twin org.j2droid.a.e.f.a(int, int)).
package org.j2droid.engine.sprite;

/** Loads frame INDEX of set SET. */
public final class SpriteLoader {
    private SpriteLoader() {
    }

    public static Sprite load(int set, int index) {
        return new Sprite(set, index);
    }
}
