package yc.shoot.entity;

import java.util.Enumeration;
import java.util.Vector;

import org.j2droid.a.b_2;
import org.jbox2d.common.Vec2;

import yc.shoot.core.AudioManager;
import yc.shoot.core.PlayerStats;
import yc.shoot.input.InputLogger;
import yc.shoot.scene.GameMode;
import yc.shoot.scene.GameScene;
import yc.shoot.shop.Shop;

/**
 * The hero's gun with its four slots: 0 pistol, 1 freeze gun, 2 flame gun, 3 spread gun (hits
 * every zombie near the tap). Each shot costs PRICES coins (halved by the coin pack); without
 * the coins pick/pickAll return null and nothing is fired.
 */
public final class Weapon {
    static final int[] PRICES = {0, 6, 10, 20};
    static final float[] DAMAGE = {10f, 8f, 8f, 10f};
    static final float[] PUSH = {80f, 30f, 50f, 120f};
    /** Distance from the tap within which a zombie is hit; the spread gun reaches further. */
    static final float REACH = 28f, SPREAD = 70f;

    public static final class Ammo {
        int type;

        public int getType() {
            return type;
        }
    }

    final GameScene game;
    final Ammo ammo = new Ammo();
    boolean active = true;

    public Weapon(GameScene game) {
        this.game = game;
    }

    public Ammo getAmmo() {
        return ammo;
    }

    public void selectSlot(int slot) {
        ammo.type = slot;
    }

    /** An inactive gun fires nothing. */
    public void setActive(boolean active) {
        this.active = active;
    }

    /** Shoots at a view point (pixels): the nearest zombie in reach, or the boss. */
    public Target pick(float viewX, float viewY) {
        Target[] targets = fire(viewX / b_2.a_6, viewY / b_2.b_4, REACH);
        return targets == null ? null : targets[0];
    }

    /** Shoots at a view point (pixels): every zombie in reach and the boss. */
    public Target[] pickAll(float viewX, float viewY) {
        return fire(viewX / b_2.a_6, viewY / b_2.b_4, SPREAD);
    }

    private Target[] fire(float x, float y, float reach) {
        int type = ammo.type;
        int price = Shop.coinPackActive ? PRICES[type] / 2 : PRICES[type];
        if (PlayerStats.coins < price) {
            return null;
        }
        if (!active) {
            return new Target[]{new Target(null, null)};
        }
        PlayerStats.coins -= price;
        AudioManager.SoundPlayer.play(0);
        InputLogger.log(game.rootLayer, InputLogger.SHOT, 1, (int) x, (int) y, 0, 0, 0, game);
        GameMode logic = game.logic;
        Vector hits = new Vector();
        Enemy nearest = null;
        float best = reach;
        Enumeration e = logic.tracker.entries.elements();
        while (e.hasMoreElements()) {
            Enemy enemy = (Enemy) e.nextElement();
            float d = (float) Math.hypot(enemy.v() - x, enemy.w() - y);
            if (enemy.getBody() != null && d < reach) {
                if (type == 3) {
                    hits.addElement(enemy);
                } else if (d < best) {
                    best = d;
                    nearest = enemy;
                }
            }
        }
        if (nearest != null) {
            hits.addElement(nearest);
        }
        Vector targets = new Vector();
        for (int i = 0; i < hits.size(); i++) {
            Enemy enemy = (Enemy) hits.elementAt(i);
            targets.addElement(new Target(enemy.getBody(), push(enemy.v(), enemy.w(), type)));
            logic.damage(enemy, DAMAGE[type], type);
        }
        if (logic.boss != null && (type == 3 || hits.isEmpty()) && logic.bossAt(x, y)) {
            targets.addElement(new Target(logic.boss.body, push(logic.boss.v(), logic.boss.w(), type)));
            logic.damageBoss(DAMAGE[type]);
        }
        if (targets.isEmpty()) {
            targets.addElement(new Target(null, null));
        }
        Target[] result = new Target[targets.size()];
        targets.copyInto(result);
        return result;
    }

    /** A push away from the hero. */
    private Vec2 push(float x, float y, int type) {
        float dx = x - game.cannon.v();
        float dy = y - game.cannon.w();
        float d = Math.max(1f, (float) Math.hypot(dx, dy));
        return new Vec2(dx / d * PUSH[type], dy / d * PUSH[type]);
    }
}
