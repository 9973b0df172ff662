// Stands in for the j2droid engine's button (readable name; between org.j2droid.a.g.g and the short org.j2droid.a.g.h).
package org.j2droid.engine.node;

/** A clickable frame sprite; listeners is its click event G. */
public class Button extends org.j2droid.a.g.g {
    public final org.j2droid.b.b listeners = G;
}
