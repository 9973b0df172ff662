package yc.shoot.level;

import android.graphics.Bitmap;

import java.util.Vector;

import org.j2droid.a.b_2;

/**
 * One stage, read from its line of assets/levels/levels.txt (LevelTable.levels[chapter][stage]):
 * {@code chapter stage mode hp speed waves gap boss objects}, see that file's header.
 */
public final class LevelData {
    /** Cool-downs of the skills 0 nuke, 1 invincible, 2 time stop, in ms. */
    public static long[] durations = {30000L, 20000L, 20000L};
    /** The object kinds in the file, by GameObject type. */
    static final String KINDS = "RBDAS";

    public static final class Settings {
        /** 0 battle, 1 demolition, 2 repair, 3 guard, 4 boss. */
        public int mode;
        /** Zombie hit points and walking speed (stage units per second). */
        public int hp;
        public float speed;
        /** Zombies in each wave, and the ms between two zombies of a wave. */
        public int[] waves;
        public long gap;
        /** Boss hit points (mode 4). */
        public int boss;
    }

    public final Settings settings = new Settings();
    public Vector objects = new Vector();
    public Bitmap background;

    public LevelData(String line) {
        String[] f = line.trim().split("\\s+");
        settings.mode = Integer.parseInt(f[2]);
        settings.hp = Integer.parseInt(f[3]);
        settings.speed = Float.parseFloat(f[4]);
        String[] waves = f[5].split(",");
        settings.waves = new int[waves.length];
        for (int i = 0; i < waves.length; i++) {
            settings.waves[i] = Integer.parseInt(waves[i]);
        }
        settings.gap = Long.parseLong(f[6]);
        settings.boss = Integer.parseInt(f[7]);
        if (f.length > 8) {
            String[] objects = f[8].split(",");
            for (int i = 0; i < objects.length; i++) {
                String[] o = objects[i].split(":");
                LevelObject obj = new LevelObject();
                obj.type = KINDS.indexOf(o[0]);
                obj.x = Float.parseFloat(o[1]);
                obj.y = Float.parseFloat(o[2]);
                this.objects.addElement(obj);
            }
        }
        background = b_2.f().H.a(this, "battle/bg" + f[0] + ".jpg");
    }

    public void release() {
        if (background != null) {
            b_2.f().H.a(this, background);
            background = null;
        }
        objects.removeAllElements();
    }
}
