// Stands in for the j2droid engine's animation state (short name a.e.b; no readable twin).
package org.j2droid.a.e;

/** State of a frame animation (a.e.a.f()). */
public enum b {
    Playing, Stopped
}
