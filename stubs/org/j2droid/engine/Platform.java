// Stands in for the j2droid engine core (readable name; the same singleton as Director and org.j2droid.a.b_2).
package org.j2droid.engine;

import org.j2droid.a.b_2;

/** Second readable face of the engine singleton. */
public abstract class Platform extends Director {
    public static Platform getInstance() {
        return b_2.f();
    }

    public static int getScreenWidth() {
        return getStageWidth();
    }

    public static int getScreenHeight() {
        return getStageHeight();
    }
}
