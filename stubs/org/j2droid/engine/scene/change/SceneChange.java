// Stands in for the j2droid engine's scene change request (readable name; short twins org.j2droid.a.d.a.b and a.d.a.a extend it).
package org.j2droid.engine.scene.change;

import org.j2droid.a.d.a_2;

/** Names the scene to show; the engine switches at the start of the next frame. */
public class SceneChange {
    public final a_2 target;

    public SceneChange(a_2 target) {
        this.target = target;
    }
}
