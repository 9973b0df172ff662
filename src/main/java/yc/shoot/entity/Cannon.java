package yc.shoot.entity;

import yc.shoot.scene.GameScene;
import yc.shoot.unit.Hero;

/**
 * The hero's post at the bottom centre: the hero sprite, the gun and the hero's hit points
 * (energy.values[1] of energy.values[2]).
 */
public final class Cannon extends org.j2droid.a.c.b {
    public static final class Energy {
        /** [1] current hit points, [2] maximum. */
        public final float[] values = {0f, 100f, 100f};
    }

    public final Energy energy = new Energy();
    public final Weapon weapon;
    /** The same gun; the HUD weapon slots select through it. */
    public final Weapon slotPanel;

    public Cannon(GameScene game) {
        weapon = new Weapon(game);
        slotPanel = weapon;
        Hero hero = new Hero();
        hero.b(-32f);
        a(hero);
    }

    /** Full hit points again (a revive). */
    public void reset() {
        energy.values[1] = energy.values[2];
    }

    public void e(float x) {
        a(x);
    }

    public void f(float y) {
        b(y);
    }
}
