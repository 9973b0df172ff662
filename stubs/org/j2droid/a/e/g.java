// Stands in for the j2droid engine's strip spec (short name a.e.g; no readable twin).
package org.j2droid.a.e;

/** How a.e.f.a(Bitmap, g) cuts a strip: frame width a, height b, one display time in ms per frame in c. */
public class g {
    public int a, b;
    public int[] c;
}
