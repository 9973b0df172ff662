// Stands in for the j2droid engine's sprite button (readable name; short twin org.j2droid.a.g.h extends it).
package org.j2droid.engine.ui;

import org.j2droid.engine.node.Button;

/** A button; events is its click event G. */
public class SpriteButton extends Button {
    public final org.j2droid.b.b events = G;
}
