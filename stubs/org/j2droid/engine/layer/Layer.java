// Stands in for the j2droid engine's group layer (readable name; extends its short twin org.j2droid.a.b.c).
package org.j2droid.engine.layer;

/** A plain container node. */
public class Layer extends org.j2droid.a.b.c {
}
