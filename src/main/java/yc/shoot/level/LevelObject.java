package yc.shoot.level;

/** One object of a level as the level file places it; GameScene makes a GameObject of it. */
public final class LevelObject {
    /** GameObject type: 0 rock, 1 barrel, 2 device, 3 radar, 4 supply box. */
    public int type;
    public float x;
    public float y;
    public boolean visible = true;
    public int layer = 1;
    public int alpha = 255;
    public float angle;
}
