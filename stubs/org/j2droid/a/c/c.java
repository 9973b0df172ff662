// Stands in for the j2droid engine's node rectangle (short name a.c.c; the node field d_3 and a painter's draw state).
package org.j2droid.a.c;

/** A node's absolute rectangle in stage units: i, j left and top; c, d width and height. */
public class c {
    public float i, j, c, d;
}
