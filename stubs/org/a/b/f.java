// Stands for the physics library's 2-vector org.a.b.f (c_3 = x, d = y), in stage units.
package org.a.b;

public class f {
    public float c_3;
    public float d;

    public f() {
    }

    public f(float x, float y) {
        c_3 = x;
        d = y;
    }
}
