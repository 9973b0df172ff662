// Stands in for the j2droid engine's fade direction (readable name; no short twin).
package org.j2droid.engine.effect;

/** FadeIn covers the scene with the colour, FadeOut uncovers it. */
public enum FadeType {
    FadeIn, FadeOut
}
