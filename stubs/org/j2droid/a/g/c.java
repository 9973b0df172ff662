// Stands in for the j2droid engine's bitmap node (short name a.g.c; readable twin org.j2droid.engine.node.BitmapNode).
package org.j2droid.a.g;

import org.j2droid.engine.node.BitmapNode;

/** Bitmap node; clickable through G like any node. */
public class c extends BitmapNode {
}
