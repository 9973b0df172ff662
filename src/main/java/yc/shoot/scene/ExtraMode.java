package yc.shoot.scene;

import java.util.Enumeration;

import yc.shoot.entity.Enemy;
import yc.shoot.entity.GameObject;
import yc.shoot.level.LevelData;

/**
 * Mode 3, guard: zombies go for the supply boxes (spawner.slots) below them and wreck one they
 * reach. Lost when a box is destroyed; won when every wave has come and no zombie is left.
 */
public final class ExtraMode extends GameMode {
    /** Damage per second of a zombie at a box (a box has 100). */
    static final float WRECK = 15f;

    public ExtraMode(GameScene game, LevelData level, int mode) {
        super(game, level, mode);
        spawner.slots = slots(GameObject.SUPPLY);
    }

    @Override
    float aim(Enemy enemy, float x) {
        float aim = x;
        float best = 160f;
        for (int i = 0; i < spawner.slots.length; i++) {
            GameObject box = spawner.slots[i].object;
            if (spawner.slots[i].alive() && box.w() > enemy.w() && Math.abs(box.v() - x) < best) {
                best = Math.abs(box.v() - x);
                aim = box.v();
            }
        }
        return aim;
    }

    @Override
    void step() {
        Enumeration e = tracker.entries.elements();
        while (e.hasMoreElements()) {
            Enemy enemy = (Enemy) e.nextElement();
            if (tracker.halted || enemy.frozenUntil > time) {
                continue;
            }
            for (int i = 0; i < spawner.slots.length; i++) {
                Slot slot = spawner.slots[i];
                if (slot.alive() && Math.hypot(slot.object.v() - enemy.v(), slot.object.w() - enemy.w())
                        < slot.object.x() / 2 + 22f) {
                    slot.hp -= WRECK * STEP_MS / 1000f;
                    if (slot.hp <= 0f) {
                        slot.destroy();
                    }
                }
            }
        }
    }

    @Override
    boolean failed() {
        for (int i = 0; i < spawner.slots.length; i++) {
            if (!spawner.slots[i].alive()) {
                return true;
            }
        }
        return false;
    }

    @Override
    boolean goalReached() {
        return wavesDone() && tracker.entries.isEmpty();
    }
}
