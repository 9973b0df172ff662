package yc.shoot.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

import org.j2droid.a.b_2;

import yc.shoot.core.PlayerStats;
import yc.shoot.effect.EffectRenderer;
import yc.shoot.entity.Enemy;
import yc.shoot.entity.GameObject;
import yc.shoot.entity.tracking.Tracker;
import yc.shoot.input.InputLogger;
import yc.shoot.level.LevelData;
import yc.shoot.physics.PhysicsEngine;
import yc.shoot.shop.Shop;
import yc.shoot.shop2.Achievements;
import yc.shoot.unit.BitmapSprite;
import yc.shoot.unit.Boss;
import yc.shoot.unit.Effects;

/**
 * The rules of a battle, common to the five modes. Zombies come in the level's waves from the
 * emitters at the top and walk down; one passing BOTTOM hurts the hero and is gone. Hit points 0
 * (or the mode's own failure) fire game.loseTrigger, the mode's goal fires game.winTrigger. Kills
 * pay coins and feed the combo, the kill count and the achievements. Modes 1 and 2 send robots
 * from the hero to a target object. Time runs (field time, ms) only in update() while playing.
 */
public abstract class GameMode {
    static final long STEP_MS = 33L;
    /** The line zombies must not pass (layout slot 0/9). */
    static final float BOTTOM = org.j2droid.a.g.a.a(0, 9)[1];
    static final float HURT = 10f;
    static final long WAVE_PAUSE = 4000L;
    static final int KILL_COINS = 10;
    static final float ROBOT_SPEED = 70f;

    /** Halts an emitter; setPaused(false) starts it again. */
    public static final class Motion {
        boolean stopped;

        public void stop() {
            stopped = true;
        }
    }

    /** A place on the top edge where zombies come in. */
    public static final class Emitter {
        final float x;
        public final Motion motion = new Motion();

        Emitter(float x) {
            this.x = x;
        }
    }

    /** A level object the rules care about (device, supply box), with its hit points. */
    public static final class Slot {
        final GameObject object;
        final PhysicsEngine engine;
        float hp;

        Slot(GameObject object, PhysicsEngine engine) {
            this.object = object;
            this.engine = engine;
            hp = 100f;
        }

        boolean alive() {
            return hp > 0f;
        }

        /** Gone: hidden, and its body collides no more. */
        void destroy() {
            hp = 0f;
            object.c(false);
            engine.setActive(object.body, false);
            EffectRenderer.add(GameScene.getInstance().boomEffect, object.v(), object.w());
        }

        public void reset() {
            hp = 100f;
            object.c(true);
            engine.setActive(object.body, true);
        }
    }

    /** The guarded objects of a mode (the supply boxes in guard mode). */
    public static final class Spawner {
        public Slot[] slots = new Slot[0];
    }

    public final GameScene game;
    final LevelData level;
    final int mode;
    public final Tracker tracker = new Tracker();
    public final Emitter[] emitters = {new Emitter(90f), new Emitter(240f), new Emitter(400f), new Emitter(550f)};
    public final Spawner spawner = new Spawner();
    /** Robots left (modes 1 and 2). */
    public int robotCount;
    /** The boss while it lives (mode 4). */
    public Boss boss;
    /** Time of the round in ms; it runs only while playing. */
    public long time;
    /** zombie, frozen zombie, burning zombie, bomb robot, repair robot, boss */
    public final Bitmap[] images = new Bitmap[6];
    final Vector robots = new Vector();
    final Random random = new Random();
    int state = -1;
    boolean paused;
    int wave;
    int spawned;
    long nextSpawn;
    boolean winFired;
    boolean loseFired;
    float lastHp;

    GameMode(GameScene game, LevelData level, int mode) {
        this.game = game;
        this.level = level;
        this.mode = mode;
        String[] names = {"zombie", "zombie_frozen", "zombie_burning", "robot_bomb", "robot_repair", "boss"};
        for (int i = 0; i < names.length; i++) {
            images[i] = b_2.f().H.a(this, "battle/" + names[i] + ".png");
        }
        // the scene handles the outcome events this logic fires
        game.winTrigger.a(game);
        game.loseTrigger.a(game);
        refresh();
    }

    /** The level objects of one type as slots. */
    Slot[] slots(int type) {
        Vector found = new Vector();
        Enumeration e = game.world.engine.owners().elements();
        while (e.hasMoreElements()) {
            Object o = e.nextElement();
            if (o instanceof GameObject && ((GameObject) o).type == type) {
                found.addElement(new Slot((GameObject) o, game.world.engine));
            }
        }
        Slot[] slots = new Slot[found.size()];
        found.copyInto(slots);
        return slots;
    }

    /** The mode's goal is reached. */
    abstract boolean goalReached();

    /** The mode's own way to lose, besides the hero's hit points. */
    boolean failed() {
        return fullRobots() > 0 && robotCount <= 0 && robots.isEmpty() && !unlimitedRobots();
    }

    /** Per-tick rules of the mode. */
    void step() {
    }

    /** The x a walking zombie heads for. */
    float aim(Enemy enemy, float x) {
        return x;
    }

    int fullRobots() {
        return 0;
    }

    boolean unlimitedRobots() {
        return false;
    }

    /** Where a robot at x, y heads; null when there is nothing left to go to. */
    Slot robotTarget(float x, float y) {
        return null;
    }

    /** A robot reached its target. */
    void arrive(Slot target) {
    }

    public void setState(int state) {
        this.state = state;
        if (state == 0) {
            start();
        }
    }

    /** (Re)starts the round: the waves from the first, robots full. */
    public void start() {
        wave = 0;
        spawned = 0;
        nextSpawn = time + 1000L;
        refresh();
        if (game.cannon != null) {
            lastHp = game.cannon.energy.values[1];
        }
    }

    /** Back to the state before the round: no zombies or robots, objects whole, hit points full. */
    public void reset() {
        Enumeration e = tracker.entries.elements();
        while (e.hasMoreElements()) {
            ((Enemy) e.nextElement()).destroy();
        }
        tracker.clear();
        tracker.setHalted(false);
        while (!robots.isEmpty()) {
            removeRobot((BitmapSprite) robots.elementAt(0), false);
        }
        for (int i = 0; i < spawner.slots.length; i++) {
            spawner.slots[i].reset();
        }
        for (int i = 0; i < emitters.length; i++) {
            emitters[i].motion.stopped = false;
        }
        time = 0L;
        state = -1;
        paused = false;
        winFired = false;
        loseFired = false;
        if (game.cannon != null) {
            game.cannon.energy.values[2] = 100f;
            game.cannon.energy.values[1] = 100f;
            game.defense.wall = 0f;
        }
    }

    /** Holds robotCount at the mode's full count. */
    public void refresh() {
        robotCount = fullRobots();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused) {
            for (int i = 0; i < emitters.length; i++) {
                emitters[i].motion.stopped = false;
            }
        }
    }

    public void useSkillA() {
    }

    public void useSkillB() {
    }

    public int getCurrentShield() {
        return 0;
    }

    public int getMaxShield() {
        return 1;
    }

    /** 3 stars with 80 % of the hit points left, 2 with 40 %, else 1. */
    public int getScore() {
        float[] hp = game.cannon.energy.values;
        return hp[1] >= hp[2] * 0.8f ? 3 : hp[1] >= hp[2] * 0.4f ? 2 : 1;
    }

    public void update() {
        PhysicsEngine engine = game.world.engine;
        if (state != 0 || paused) {
            halt(engine);
            return;
        }
        time += STEP_MS;
        spawn();
        Enumeration e = tracker.entries.elements();
        while (e.hasMoreElements()) {
            Enemy enemy = (Enemy) e.nextElement();
            if (enemy.getBody() == null) {
                continue;
            }
            if (enemy.burnUntil > time) {
                enemy.health -= enemy.burnDamage * STEP_MS / 1000f;
                if (enemy.health <= 0f) {
                    kill(enemy);
                    continue;
                }
            }
            float x = engine.getX(enemy.getBody());
            if (engine.getY(enemy.getBody()) > BOTTOM) {
                game.defense.hit(HURT);
                tracker.remove(enemy.getBody());
                enemy.destroy();
            } else if (tracker.halted || enemy.frozenUntil > time) {
                engine.steer(enemy.getBody(), 0f, 0f, 1f);
            } else {
                float vx = Math.max(-enemy.speed / 2, Math.min(enemy.speed / 2, aim(enemy, x) - x));
                engine.steer(enemy.getBody(), vx, enemy.speed, 0.2f);
            }
        }
        moveRobots(engine);
        step();
        float[] hp = game.cannon.energy.values;
        if (hp[1] > lastHp) {
            Effects.effectPlaying = true;
        }
        lastHp = hp[1];
        if (hp[1] <= 0f || failed()) {
            if (!loseFired) {
                loseFired = true;
                PlayerStats.deathCount++;
                Achievements.checkCategory((byte) 5);
                game.loseTrigger.a((Object) game);
            }
        } else {
            loseFired = false;
            if (!winFired && goalReached()) {
                winFired = true;
                game.winTrigger.a((Object) game);
            }
        }
    }

    /** Stops every body (time stop, pause). */
    void halt(PhysicsEngine engine) {
        Enumeration e = tracker.entries.elements();
        while (e.hasMoreElements()) {
            Enemy enemy = (Enemy) e.nextElement();
            if (enemy.getBody() != null) {
                engine.steer(enemy.getBody(), 0f, 0f, 1f);
            }
        }
        for (int i = 0; i < robots.size(); i++) {
            engine.steer(((BitmapSprite) robots.elementAt(i)).body, 0f, 0f, 1f);
        }
        if (boss != null) {
            engine.steer(boss.body, 0f, 0f, 1f);
        }
    }

    boolean wavesDone() {
        return wave >= level.settings.waves.length;
    }

    private void spawn() {
        if (wavesDone() || time < nextSpawn) {
            return;
        }
        Emitter emitter = emitters[random.nextInt(emitters.length)];
        if (emitter.motion.stopped) {
            return;
        }
        Enemy enemy = new Enemy(this, emitter.x + random.nextInt(61) - 30, -16f, level.settings.hp,
                level.settings.speed);
        enemy.a(2);
        game.addObject(enemy);
        tracker.add(enemy);
        if (++spawned >= level.settings.waves[wave]) {
            wave++;
            spawned = 0;
            nextSpawn = time + WAVE_PAUSE;
        } else {
            nextSpawn = time + level.settings.gap;
        }
    }

    /** A shot's damage: the power pack adds 50 %, the freeze gun (1) stops, the flame gun (2) burns. */
    public void damage(Enemy enemy, float damage, int weapon) {
        boolean power = Shop.powerPackActive;
        enemy.health -= power ? damage * 1.5f : damage;
        if (weapon == 1) {
            enemy.frozenUntil = time + (power ? 4000L : 2000L);
        } else if (weapon == 2) {
            enemy.burnUntil = time + (power ? 6000L : 3000L);
            enemy.burnDamage = power ? 9f : 6f;
        }
        if (enemy.health <= 0f) {
            kill(enemy);
        }
    }

    /** The boss image covers the stage point. */
    public boolean bossAt(float x, float y) {
        float half = images[5].getWidth() / 2f;
        return Math.abs(boss.v() - x) < half && Math.abs(boss.w() - y) < half;
    }

    public void damageBoss(float damage) {
    }

    void kill(Enemy enemy) {
        reward(enemy.v(), enemy.w(), KILL_COINS, game.bloodEffect);
        tracker.remove(enemy.getBody());
        enemy.destroy();
    }

    /** What a kill gives: coins, combo, kill count, achievements, and the kill effect. */
    void reward(float x, float y, int coins, org.j2droid.a.e.e effect) {
        PlayerStats.addCoins(coins);
        PlayerStats.killCount++;
        Achievements.checkCategory((byte) 1);
        game.hud.comboCounter.addCombo();
        EffectRenderer.add(effect, x, y);
        InputLogger.log(game.rootLayer, InputLogger.KILL, 1, (int) x, (int) y, 0, 0, 0, game);
    }

    /** Sends a robot from the hero (modes 1 and 2); none left offers the refill (item 14). */
    void sendRobot(int image) {
        if (robotCount <= 0 && !unlimitedRobots()) {
            game.showMessage(Shop.itemTexts[14][1], true, 2);
            return;
        }
        // the robot button's 5 s cool-down
        if (!(mode == 1 ? game.hud.bombRobotButton.tryActivate()
                : game.hud.repairRobotButton.tryActivate())) {
            return;
        }
        if (!unlimitedRobots()) {
            robotCount--;
        }
        float x = game.cannon.v();
        BitmapSprite robot = new BitmapSprite(images[image], null, 0f);
        robot.body = game.world.engine.createCircle(x, BOTTOM, 10f, 1f, 0f, 0f);
        // robots pass obstacles and zombies (a zombie within reach sets one off, see moveRobots)
        robot.body.getFixtureList().setSensor(true);
        robot.body.setUserData(robot);
        robot.d(3);
        robot.a(2);
        robot.a(x);
        robot.b(BOTTOM);
        game.addObject(robot);
        robots.addElement(robot);
    }

    void removeRobot(BitmapSprite robot, boolean boom) {
        robots.removeElement(robot);
        if (boom) {
            EffectRenderer.add(game.boomEffect, robot.v(), robot.w());
        }
        game.pendingRemovals.add(robot.body);
        robot.I();
    }

    /** Robots head for their target; a zombie in the way destroys one, a bomb robot takes it along. */
    private void moveRobots(PhysicsEngine engine) {
        for (int i = robots.size() - 1; i >= 0; i--) {
            BitmapSprite robot = (BitmapSprite) robots.elementAt(i);
            float x = engine.getX(robot.body);
            float y = engine.getY(robot.body);
            Slot target = robotTarget(x, y);
            Enemy zombie = nearest(x, y, 26f);
            if (target == null) {
                removeRobot(robot, false);
            } else if (zombie != null) {
                removeRobot(robot, true);
                if (mode == 1) {
                    Enumeration e = tracker.entries.elements();
                    while (e.hasMoreElements()) {
                        Enemy enemy = (Enemy) e.nextElement();
                        if (enemy.getBody() != null && Math.hypot(enemy.v() - x, enemy.w() - y) < 50) {
                            kill(enemy);
                        }
                    }
                }
            } else {
                float dx = target.object.v() - x;
                float dy = target.object.w() - y;
                float d = (float) Math.hypot(dx, dy);
                if (d < target.object.x() / 2 + 16f) {
                    removeRobot(robot, mode == 1);
                    arrive(target);
                } else {
                    engine.steer(robot.body, dx / d * ROBOT_SPEED, dy / d * ROBOT_SPEED, 0.3f);
                }
            }
        }
    }

    /** The zombie nearest to x, y within reach, or null. */
    Enemy nearest(float x, float y, float reach) {
        Enemy found = null;
        Enumeration e = tracker.entries.elements();
        while (e.hasMoreElements()) {
            Enemy enemy = (Enemy) e.nextElement();
            float d = (float) Math.hypot(enemy.v() - x, enemy.w() - y);
            if (enemy.getBody() != null && d < reach) {
                reach = d;
                found = enemy;
            }
        }
        return found;
    }

    public void drawDebug(Canvas canvas, Paint paint) {
        paint.setColor(0xFFFF0000);
        canvas.drawLine(0f, BOTTOM, b_2.f().n(), BOTTOM, paint);
        canvas.drawText("mode " + mode + " wave " + wave + " zombies " + tracker.entries.size() + " t " + time,
                10f, 60f, paint);
    }

    public void release() {
        for (int i = 0; i < images.length; i++) {
            b_2.f().H.a(this, images[i]);
        }
    }
}
