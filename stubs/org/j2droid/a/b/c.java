// Stands in for the j2droid engine's group layer (short name a.b.c; readable twin org.j2droid.engine.layer.Layer extends it).
package org.j2droid.a.b;

/** A plain container node; with a background fill it is a modal backdrop. */
public class c extends org.j2droid.a.c.b {
}
