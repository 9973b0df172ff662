package yc.shoot.scene;

import yc.shoot.level.LevelData;
import yc.shoot.physics.PhysicsEngine;
import yc.shoot.shop.Shop;
import yc.shoot.unit.Boss;
import yc.shoot.unit.Health;

/**
 * Mode 4, boss: the boss comes down to the top of the field, patrols and fires at the hero every
 * 2.5 s while the waves come. When it dies no more zombies come; won once the boss is dead and no
 * zombie is left.
 */
public final class ExtremeMode extends GameMode {
    static final float BOSS_Y = 120f;
    static final float BOSS_HURT = 8f;
    static final int BOSS_COINS = 300;
    boolean bossKilled;
    float direction = 1f;
    long nextFire;

    public ExtremeMode(GameScene game, LevelData level, int mode) {
        super(game, level, mode);
    }

    @Override
    public void start() {
        super.start();
        if (boss == null && !bossKilled) {
            boss = Boss.createBoss(new Health(level.settings.boss));
            boss.image = images[5];
            boss.shotLimit = Integer.MAX_VALUE;
            boss.body = game.world.engine.createCircle(320f, -40f, 28f, 4f, 0f, 0f);
            boss.body.setUserData(boss);
            boss.a(320f);
            boss.b(-40f);
            game.addObject(boss);
            nextFire = time + 3000L;
        }
    }

    @Override
    void step() {
        if (boss != null) {
            PhysicsEngine engine = game.world.engine;
            float x = engine.getX(boss.body);
            float y = engine.getY(boss.body);
            if (x < 120f) {
                direction = 1f;
            } else if (x > 520f) {
                direction = -1f;
            }
            engine.steer(boss.body, direction * 40f, Math.max(-40f, Math.min(40f, BOSS_Y - y)), 0.2f);
            if (time >= nextFire) {
                nextFire = time + 2500L;
                float hx = game.cannon.v();
                float hy = game.cannon.w() - 32f;
                boss.fire(hx - x, hy - y, (int) hx, (int) hy);
                game.defense.hit(BOSS_HURT);
            }
        }
    }

    @Override
    public void damageBoss(float damage) {
        boss.getHealth().hit((int) (Shop.powerPackActive ? damage * 1.5f : damage));
        if (boss.getHealthValue() <= 0) {
            reward(boss.v(), boss.w(), BOSS_COINS, game.boomEffect);
            // Boss.b() removes it and queues its body once the shot limit is reached
            boss.shotCount = boss.shotLimit;
            boss = null;
            bossKilled = true;
            wave = level.settings.waves.length;
        }
    }

    @Override
    boolean goalReached() {
        return bossKilled && tracker.entries.isEmpty();
    }

    @Override
    public void reset() {
        super.reset();
        if (boss != null) {
            game.pendingRemovals.add(boss.body);
            boss.I();
            boss = null;
        }
        bossKilled = false;
    }
}
