// Stands in for the j2droid engine's scene change (short name a.d.a.b; readable twin org.j2droid.engine.scene.change.SceneChange).
package org.j2droid.a.d.a;

import org.j2droid.engine.scene.change.SceneChange;

/** Change to the given scene. */
public class b extends SceneChange {
    public b(org.j2droid.a.d.a_2 scene) {
        super(scene);
    }
}
