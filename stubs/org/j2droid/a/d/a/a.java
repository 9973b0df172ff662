// Stands in for the j2droid engine's scene change with an option (short name a.d.a.a; no readable twin).
package org.j2droid.a.d.a;

import org.j2droid.engine.scene.change.SceneChange;

/** Change to the given scene; the option (a transition setting of the original) is not used. */
public class a extends SceneChange {
    public a(org.j2droid.a.d.a_2 scene, int option) {
        super(scene);
    }
}
