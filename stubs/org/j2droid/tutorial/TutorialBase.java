// Stands in for the j2droid engine's tutorial base (readable name; no short twin).
package org.j2droid.tutorial;

import org.j2droid.engine.sprite.Sprite;
import org.j2droid.engine.sprite.SpriteAnimation;

/**
 * The tutorial's static state (TutorialStage reads and writes it). While running, the engine
 * consumes every touch; a tap once the cursor has arrived (!moving) moves to the next step:
 * step++, moving = true, soundPending = true.
 */
public class TutorialBase {
    public static boolean running, paused, moving, soundPending;
    public static int stageIndex, step, startSprite, blinkTick, lastStep;
    public static int[][] stepPoints;
    public static int[] stepTypes;
    public static String[] hints;
    public static Sprite[] cursorSprites;
    public static SpriteAnimation cursor;
    public static short[] highlightRect;
    public static short[] cursorPos = new short[2];
}
