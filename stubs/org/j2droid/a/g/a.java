// Stands in for the j2droid engine's layout table (short name a.g.a; readable twin org.j2droid.engine.ui.Layout).
package org.j2droid.a.g;

import org.j2droid.engine.ui.Layout;

/** a(group, index): a new short[4] {x, y, w, h} from assets/layout.txt. */
public final class a {
    private a() {
    }

    public static short[] a(int group, int index) {
        return Layout.getRect(group, index);
    }
}
