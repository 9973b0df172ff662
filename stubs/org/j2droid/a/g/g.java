// Stands in for the j2droid engine's frame sprite (short name a.g.g; readable twin org.j2droid.engine.node.SpriteNode).
package org.j2droid.a.g;

import org.j2droid.engine.node.SpriteNode;

/** Frame sprite. */
public class g extends SpriteNode {
    /** Sets the frames; the flag (animate, in the original) is not used: the first frame shows. */
    public void a(org.j2droid.a.e.e frames, boolean flag) {
        a(frames);
    }
}
