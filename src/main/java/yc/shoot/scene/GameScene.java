/*
 * Runs one level of the shooting game as a scene. The constructor loads the level data, places the
 * HUD under modal groups for score, goods, list, shop, upgrade and notice (all created hidden),
 * gives each level object a physics body, and builds the GameMode that matches
 * level.settings.mode. b() steps the physics world and the mode logic while play is not paused,
 * then destroys the bodies queued in pendingRemovals. a(event) handles win and lose events, touch
 * shots and button presses. Each show* method toggles one group, passes the opposite flag to
 * rootLayer and calls updateControls, while the static pendingAction tells the notice's first
 * button what to buy.
 */
package yc.shoot.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import java.util.Enumeration;
import java.util.Vector;

import org.j2droid.a.b_2;
import org.j2droid.a.d.a_2;
import org.jbox2d.dynamics.Body;

import yc.shoot.app.shootActivity;
import yc.shoot.core.AudioManager;
import yc.shoot.core.GameEvents;
import yc.shoot.core.LevelTable;
import yc.shoot.core.PlayerStats;
import yc.shoot.core.SceneRequest;
import yc.shoot.effect.EffectRenderer;
import yc.shoot.entity.Cannon;
import yc.shoot.entity.Enemy;
import yc.shoot.entity.GameObject;
import yc.shoot.entity.ShapeType;
import yc.shoot.entity.Target;
import yc.shoot.entity.tracking.Tracker;
import yc.shoot.input.InputLogger;
import yc.shoot.level.LevelData;
import yc.shoot.level.LevelObject;
import yc.shoot.physics.PhysicsEngine;
import yc.shoot.shop.Payment;
import yc.shoot.shop.Shop;
import yc.shoot.shop2.BattleScene;
import yc.shoot.shop2.FreeGameLayer;
import yc.shoot.shop2.GameOverlay;
import yc.shoot.shop2.HintTimer;
import yc.shoot.shop2.LevelScene;
import yc.shoot.shop2.NoticeLayer;
import yc.shoot.shop2.ShopGoodsPanel;
import yc.shoot.shop2.ShopListPanel;
import yc.shoot.shop2.ShopScreen;
import yc.shoot.shop2.ShopSidePanel;
import yc.shoot.shop2.ShopUpgradePanel;
import yc.shoot.shop2.TutorialStage;
import yc.shoot.util.TipRenderer;

public final class GameScene extends a_2 implements org.j2droid.b.a {
    /**
     * Copied from level.settings.mode in the constructor: 0 hard, 1 normal, 2 bonus, 3 extra and 4
     * extreme, matching the class built for each; any other value leaves logic null. Because the
     * field is static, it holds the mode of the most recently built scene.
     */
    public static int mode;
    public static GameScene instance;
    /**
     * Tells the notice's first button what to buy: 0 buys item 7, 1 buys item 13, 2 buys item 14,
     * 3 buys item 8, 4 buys item 0 and 5 buys item 1, while -1 matches nothing. Only 3, 4 and 5
     * also close the notice after the purchase.
     */
    public static int pendingAction;
    public static boolean debug = false;
    /**
     * Computed once when the class loads, from the given strings; a(event) compares event.b()
     * against these two values.
     */
    public static final int winEvent = b_2.b("game.play.gamewin");
    public static final int loseEvent = b_2.b("game.play.gamelose");
    public Physics world;
    /**
     * Set by the first requestExit. A second requestExit while it is true ends the round as lost;
     * advanceLevel and restartLevel clear it.
     */
    public boolean exitPending;
    public boolean finished;
    /**
     * Both counters grow by one in each b() call, paused or not, and drop to 0 when a shot fires,
     * so a shot can fire as soon as play resumes.
     */
    long singleShotTicks;
    long multiShotTicks;
    /**
     * While true, moveCannon ignores every position change.
     */
    public boolean cannonLocked;
    /**
     * Set by the win and lose paths; while either is true, touches fire no shots. loadLevelObjects
     * and restartLevel clear both.
     */
    private boolean won;
    private boolean lost;
    /**
     * Counts the advanceLevel calls made on this scene.
     */
    private int levelCount;
    /**
     * Written only by updateControls and o(). While it is true, b() skips the physics and logic
     * step, and the draw passes skip effects, input logs, tips and hints.
     */
    public boolean paused;
    /**
     * Makes logic.setState(0) run only once, through startGame or the shop close button, until
     * restartLevel sets the state again itself.
     */
    boolean gameStarted;
    public final org.j2droid.b.b winTrigger = new org.j2droid.b.b(GameScene.winEvent);
    public final org.j2droid.b.b loseTrigger = new org.j2droid.b.b(GameScene.loseEvent);
    /**
     * Drained at the end of every b(), after the physics step; null entries are skipped and the
     * vector is cleared afterwards.
     */
    public Vector pendingRemovals = new Vector();
    public GameScene self;
    /**
     * Set here so that in modes 1 and 2 HintTimer.begin runs once, on the first b() call that is
     * not paused.
     */
    public boolean hintPending;
    LevelData level;
    public org.j2droid.a.c.b rootLayer;
    org.j2droid.a.b.c hudGroup;
    public BattleScene hud;
    org.j2droid.a.b.c scoreGroup;
    LevelScene scoreBoard;
    org.j2droid.a.b.c goodsGroup;
    ShopGoodsPanel goodsPanel;
    org.j2droid.a.b.c listGroup;
    public ShopListPanel listPanel;
    public org.j2droid.a.b.c shopGroup;
    public ShopScreen shopScreen;
    org.j2droid.a.b.c upgradeGroup;
    ShopUpgradePanel upgradePanel;
    org.j2droid.a.b.c noticeGroup;
    NoticeLayer notice;
    public ShopSidePanel sidePanel;
    org.j2droid.a.c.b overlay;
    public Controls controls;
    public GameMode logic;
    Bitmap boomBitmap;
    public org.j2droid.a.e.e boomEffect;
    Bitmap bloodBitmap;
    public org.j2droid.a.e.e bloodEffect;
    Bitmap backgroundBitmap;
    public Cannon cannon;
    org.j2droid.a.b.c freeGameGroup;
    FreeGameLayer freeGame;
    public org.j2droid.a.e.e cannonEffect;
    public boolean pauseOnClose;
    public yc.shoot.entity.Weapon fireButton;
    public Defense defense;

    public GameScene(int chapter, int stage) {
        // With the cheat flag, coins, unlocks and item counts are overwritten before anything in
        // the level is built.
        if (PlayerStats.isCheat()) {
            PlayerStats.coins = 999999;
            PlayerStats.unlocked = new boolean[]{true, true, true, true};
            PlayerStats.itemCounts = new int[]{50, 50, 50};
        }
        instance = this;
        self = this;
        HintTimer.reset();
        hintPending = true;
        // chapter and stage index LevelTable.levels directly, so both must be in range for that
        // table.
        level = new LevelData(LevelTable.levels[chapter][stage]);
        mode = level.settings.mode;
        // rootLayer holds the HUD group and the cannon; each show* method passes it the opposite
        // of its own flag.
        rootLayer = new org.j2droid.a.b.c();
        rootLayer.a(101);
        a(rootLayer);
        hudGroup = new org.j2droid.a.b.c();
        hudGroup.a(101);
        hud = new BattleScene(this, mode);
        hudGroup.a(hud);
        rootLayer.a(hudGroup);
        scoreGroup = new org.j2droid.a.b.c();
        a(scoreGroup);
        // Each modal group starts with d(false) and c(false), the same calls showShop(false) makes.
        scoreGroup.c(Color.BLACK);
        scoreGroup.b(138);
        scoreBoard = new LevelScene();
        scoreGroup.a(scoreBoard);
        scoreGroup.d(false);
        scoreGroup.c(false);
        scoreGroup.a(200);
        goodsGroup = new org.j2droid.a.b.c();
        a(goodsGroup);
        goodsGroup.c(Color.BLACK);
        goodsGroup.b(138);
        goodsPanel = new ShopGoodsPanel();
        goodsGroup.a(goodsPanel);
        goodsGroup.d(false);
        goodsGroup.c(false);
        goodsGroup.a(200);
        listGroup = new org.j2droid.a.b.c();
        a(listGroup);
        listGroup.c(Color.BLACK);
        listGroup.b(138);
        listPanel = new ShopListPanel();
        listGroup.a(listPanel);
        listGroup.d(false);
        listGroup.c(false);
        listGroup.a(200);
        shopGroup = new org.j2droid.a.b.c();
        a(shopGroup);
        shopGroup.c(Color.BLACK);
        shopGroup.b(138);
        shopScreen = new ShopScreen();
        shopGroup.a(shopScreen);
        // The shop close button, the two notice buttons and, in the free build, the buy and close
        // buttons are each given this scene through G.a; a(event) tells them apart by comparing
        // event.a().
        shopScreen.itemPanel.closeButton.G.a(this);
        shopGroup.d(false);
        shopGroup.c(false);
        shopGroup.a(200);
        upgradeGroup = new org.j2droid.a.b.c();
        a(upgradeGroup);
        upgradePanel = new ShopUpgradePanel();
        upgradeGroup.a(upgradePanel);
        upgradeGroup.d(false);
        upgradeGroup.c(false);
        upgradeGroup.a(200);
        noticeGroup = new org.j2droid.a.b.c();
        noticeGroup.a(200);
        a(noticeGroup);
        notice = new NoticeLayer();
        noticeGroup.a(notice);
        noticeGroup.d(false);
        noticeGroup.c(false);
        notice.firstButton.G.a(this);
        notice.secondButton.G.a(this);
        sidePanel = new ShopSidePanel();
        a(sidePanel);
        sidePanel.a(110);
        sidePanel.d(false);
        sidePanel.c(false);
        overlay = new GameOverlay(this);
        overlay.a(99);
        a(overlay);
        controls = new Controls(this);
        // Level objects and their physics bodies exist before the mode logic below is constructed.
        loadLevelObjects();
        // Mode ids are not in class order: 3 builds ExtraMode and 2 builds BonusMode. Only mode 4
        // creates cannonEffect, so it stays null in every other mode.
        if (mode == 0) {
            logic = new HardMode(this, level, mode);
        } else if (mode == 1) {
            logic = new NormalMode(this, level, mode);
        } else if (mode == 3) {
            logic = new ExtraMode(this, level, mode);
        } else if (mode == 2) {
            logic = new BonusMode(this, level, mode);
        } else if (mode == 4) {
            logic = new ExtremeMode(this, level, mode);
            cannonEffect = org.j2droid.a.e.f.a(52, 4);
        }
        // The boom sheet is loaded through b_2.f().H and released the same way in j(), while the
        // blood image is loaded and released through b_2.a; each load must stay paired with its
        // own release call.
        boomBitmap = b_2.f().H.a(this, "gamerun/boom.png");
        org.j2droid.a.e.g boomFrames = new org.j2droid.a.e.g();
        boomFrames.a = 67;
        boomFrames.b = 81;
        boomFrames.c = new int[]{20, 20};
        boomEffect = org.j2droid.a.e.f.a(boomBitmap, boomFrames);
        bloodBitmap = b_2.a(this, "gamerun/blood.png");
        org.j2droid.a.e.g bloodFrames = new org.j2droid.a.e.g();
        // The blood frame record takes the bitmap's own width and height and a single 600 entry,
        // unlike the fixed 67 and 81 used for the boom record.
        bloodFrames.a = bloodBitmap.getWidth();
        bloodFrames.b = bloodBitmap.getHeight();
        bloodFrames.c = new int[]{600};
        bloodEffect = org.j2droid.a.e.f.a(bloodBitmap, bloodFrames);
        // Owned by the scene from here on; j() releases it through b_2.f().H.
        backgroundBitmap = level.background;
        cannon = new Cannon(this);
        fireButton = cannon.weapon;
        defense = new Defense(this);
        cannon.a(1);
        // n() / 2 is integer division: 481 gives 240.0.
        cannon.e(b_2.f().n() / 2);
        cannon.f(b_2.f().q());
        rootLayer.a(cannon);
        // The free-build group and layer are created only when PlayerStats.isFree() is true and
        // stay null otherwise. a(event) checks freeGame for null before comparing its buttons, and
        // showOverlay needs this branch to have run.
        if (PlayerStats.isFree()) {
            freeGameGroup = new org.j2droid.a.b.c();
            freeGameGroup.d(false);
            freeGameGroup.c(false);
            freeGameGroup.c(Color.BLACK);
            freeGameGroup.b(138);
            freeGameGroup.a(200);
            freeGame = new FreeGameLayer();
            freeGameGroup.a(freeGame);
            freeGame.buyButton.G.a(this);
            freeGame.closeButton.G.a(this);
            a(freeGameGroup);
        }
    }

    public static GameScene getInstance() {
        return instance;
    }

    // First call offers a message; a second call ends the round as lost.
    private void requestExit() {
        // Progress is saved on both calls, before either branch runs.
        PlayerStats.save();
        if (!exitPending) {
            exitPending = true;
            // Uses action 0, so the first button buys item 7, while the second button calls back
            // here with exitPending still true and so ends the round.
            showMessage(Shop.itemTexts[7][1], true, 0);
        } else {
            // The losing branch plays sound 2, shows goodsGroup with both flags true, pauses the
            // controls and resets Shop last.
            AudioManager.pause();
            AudioManager.SoundPlayer.play(2);
            lost = true;
            rootLayer.a(false);
            goodsGroup.d(true);
            goodsGroup.c(true);
            updateControls(true);
            Shop.reset();
        }
    }

    /**
     * Clears won and lost, then adds one GameObject per level object, copying its visibility,
     * layer, alpha and angle.
     */
    private void loadLevelObjects() {
        won = false;
        lost = false;
        Enumeration enumeration = level.objects.elements();
        while (enumeration.hasMoreElements()) {
            LevelObject obj = (LevelObject) enumeration.nextElement();
            GameObject gameObject = new GameObject(obj.type, obj.x, obj.y);
            gameObject.d(obj.visible);
            gameObject.a(obj.layer);
            gameObject.b(obj.alpha);
            gameObject.h(obj.angle);
            gameObject.a(1);
            a(gameObject);
        }
        world = new Physics();
        world.create();
        // Give every game object a physics body matching its shape
        Enumeration children = q.elements();
        while (children.hasMoreElements()) {
            org.j2droid.a.c.b child = (org.j2droid.a.c.b) children.nextElement();
            if (child instanceof GameObject) {
                GameObject gameObject = (GameObject) child;
                if (gameObject.shape == ShapeType.Circle) {
                    // Circles receive half of x() as their radius argument, and boxes receive half
                    // of x() and half of y(), so an x() of 40 passes 20.0.
                    gameObject.body = world.engine.createCircle(gameObject.v(), gameObject.w(), gameObject.x() / 2.0F,
                            gameObject.M(), 0.0F, 1.0F);
                } else {
                    gameObject.body = world.engine.createBox(gameObject.v(), gameObject.w(), gameObject.x() / 2.0F,
                            gameObject.y() / 2.0F, gameObject.M(), 0.0F, 1.0F);
                }
                // The user data links each body back to its GameObject.
                gameObject.body.setUserData(gameObject);
                gameObject.body.setAwake(true);
                gameObject.body.setActive(true);
            }
        }
    }

    public static void playEffect(int i) {
        AudioManager.SoundPlayer.play(i);
    }

    /**
     * Does nothing while a tutorial is running. A pause always goes through. A resume goes through
     * only when the shop, score, goods, list, upgrade and notice groups and the side panel all
     * return false from r(), so closing one panel while another is still open leaves paused true.
     * On resume, the logic stays paused when controls.states[2] is true, but the controls are
     * still re-enabled.
     */
    private void updateControls(boolean paused) {
        if (!TutorialStage.running && (paused || !shopGroup.r() && !scoreGroup.r() && !goodsGroup.r() && !listGroup.r()
                && !upgradeGroup.r() && !noticeGroup.r() && !sidePanel.r())) {
            this.paused = paused;
            if (this.paused || !controls.states[2]) {
                logic.setPaused(this.paused);
            }
            controls.setPaused(paused);
        }
    }

    public final boolean isWon() {
        return won;
    }

    public final boolean isLost() {
        return lost;
    }

    public final int getLevelCount() {
        return levelCount;
    }

    /**
     * Starts the next round in place. It raises Shop.sessionCount and levelCount, resets the
     * cannon and controls, restores the mode counters (10 robots in mode 1, 5 in mode 2, every
     * spawner slot in mode 3), and hides the notice with pendingAction 0.
     */
    public final void advanceLevel() {
        Shop.sessionCount++;
        exitPending = false;
        levelCount++;
        cannon.reset();
        if (mode == 1) {
            instance.logic.robotCount = 10;
        }
        if (mode == 2) {
            instance.logic.robotCount = 5;
        }
        if (mode == 3) {
            for (int i = 0; i < instance.logic.spawner.slots.length; i++) {
                instance.logic.spawner.slots[i].reset();
            }
        }
        controls.reset();
        PlayerStats.nextRound();
        showMessage(null, false, 0);
    }

    /**
     * Leaves the scene by giving the shared transition scene a request with code 3; the free
     * build's close button uses code 1 instead.
     */
    public final void nextLevel() {
        GameEvents.transitionScene.reset();
        GameEvents.transitionScene.setRequest(new SceneRequest(GameEvents.owner, 3));
        b_2.f().a(GameEvents.transitionScene);
    }

    /**
     * Opens the free-build group with all three flags true and passes false to scoreGroup.a.
     */
    public final void showOverlay() {
        freeGameGroup.a(true);
        freeGameGroup.c(true);
        freeGameGroup.d(true);
        scoreGroup.a(false);
    }

    /**
     * Restarts the same level. It refills energy to its cap by copying values[2] into values[1],
     * restores every Target's health, restarts the logic at state 0, and reopens the shop, which
     * pauses play again through showShop(true).
     */
    public final void restartLevel() {
        exitPending = false;
        // Hides the notice but passes the current pendingAction, so its value is kept.
        showMessage(null, false, pendingAction);
        won = false;
        lost = false;
        scoreGroup.d(false);
        scoreGroup.c(false);
        goodsGroup.d(false);
        goodsGroup.c(false);
        cannon.energy.values[1] = cannon.energy.values[2];
        logic.reset();
        logic.setState(0);
        logic.start();
        showUpgrade(false);
        controls.reset();
        Enumeration enumeration = q.elements();
        while (enumeration.hasMoreElements()) {
            org.j2droid.a.c.b child = (org.j2droid.a.c.b) enumeration.nextElement();
            if (child instanceof Target) {
                Target target = (Target) child;
                target.health = target.maxHealth;
            }
        }
        Shop.reset();
        instance.shopScreen.itemPanel.refreshChecks();
        instance.hud.buttonPanel.reset();
        AudioManager.stop();
        showShop(true);
    }

    public final void startGame() {
        showShop(false);
        if (!gameStarted) {
            gameStarted = true;
            logic.setState(0);
        }
    }

    /**
     * Has no effect while the scene is paused.
     */
    public final void resumeLogic() {
        if (!paused) {
            logic.setPaused(false);
        }
    }

    /**
     * Only while play is not paused: it halts the tracker and stops the motion of each emitter.
     */
    public final void stopTargets() {
        if (!paused) {
            logic.tracker.setHalted(true);
            for (int i = 0; i < logic.emitters.length; i++) {
                logic.emitters[i].motion.stop();
            }
            return;
        }
    }

    /**
     * Adds 2E08 and then clamps to values[2], so for any cap below that the result is the full
     * cap; for example, 30 of 100 becomes 100.
     */
    public final void refillEnergy() {
        cannon.energy.values[1] += 2E08F;
        if (cannon.energy.values[1] > cannon.energy.values[2]) {
            cannon.energy.values[1] = cannon.energy.values[2];
        }
    }

    public final void resetCombo() {
        hud.comboCounter.reset();
    }

    /**
     * Removes each entry's body from the tracker and destroys the enemy, then clears the tracker;
     * every entry must be an Enemy or the cast fails.
     */
    public final void clearTracked() {
        Tracker tracker = logic.tracker;
        Enumeration enumeration = tracker.entries.elements();
        while (enumeration.hasMoreElements()) {
            Enemy enemy = (Enemy) enumeration.nextElement();
            tracker.remove(enemy.getBody());
            enemy.destroy();
        }
        tracker.clear();
    }

    /**
     * true shows the notice with the text and pauses; false hides it and tries to resume.
     * pendingAction is stored for the OK handler, so callers closing with -1 disarm the button.
     */
    public final void showMessage(String text, boolean show, int pendingAction) {
        GameScene.pendingAction = pendingAction;
        notice.setText(text);
        noticeGroup.d(show);
        noticeGroup.c(show);
        noticeGroup.a(show);
        noticeGroup.b(show);
        rootLayer.a(!show);
        updateControls(show);
    }

    /**
     * Every branch that handles an event sets event.a to false before it acts.
     */
    @Override
    public final void a(org.j2droid.b.b event) {
        // A win plays sound 3, records the win, passes logic.getScore() to the scoreboard, shows
        // scoreGroup and pauses the controls.
        if (event.b() == winEvent) {
            event.a = false;
            AudioManager.pause();
            AudioManager.SoundPlayer.play(3);
            PlayerStats.recordWin();
            won = true;
            scoreBoard.setLevelCount(logic.getScore());
            rootLayer.a(false);
            scoreGroup.d(true);
            scoreGroup.c(true);
            updateControls(true);
            Shop.reset();
        } else if (event.b() == loseEvent) {
            event.a = false;
            // Shop.sessionCount rises once per advanceLevel. After two advances it is 2, so the
            // next lose sets it back to 0 and opens the side panel instead of offering the exit
            // notice.
            if (Shop.sessionCount >= 2) {
                Shop.sessionCount = 0;
                showSidePanel(true);
            } else {
                requestExit();
            }
        } else if (event.b() == x && event.a() == this) {
            event.a = false;
            if (!paused && !won && !lost) {
                MotionEvent motionEvent = (MotionEvent) event.b[0];
                if (this.cannon.weapon.getAmmo().getType() == 3) {
                    // Multi-target shot, limited to one every 6 ticks
                    if (multiShotTicks >= 6L) {
                        multiShotTicks = 0L;
                        // A null result from pickAll, rather than an array of nulls, is what opens
                        // the miss notice with action 3 (buy item 8); null entries inside the
                        // array are skipped.
                        Target[] targets = cannon.weapon.pickAll(motionEvent.getX(), motionEvent.getY());
                        if (targets != null) {
                            for (int i = 0; i < targets.length; i++) {
                                if (targets[i] != null) {
                                    a(targets[i]);
                                    PhysicsEngine.applyImpact(targets[i].hitBody, targets[i].getImpulse());
                                }
                            }
                        } else {
                            instance.showMessage(Shop.itemTexts[8][1], true, 3);
                        }
                    }
                } else if (singleShotTicks >= 3L) {
                    // Single shot, limited to one every 3 ticks
                    singleShotTicks = 0L;
                    Target target = cannon.weapon.pick(motionEvent.getX(), motionEvent.getY());
                    if (target != null) {
                        a(target);
                        PhysicsEngine.applyImpact(target.hitBody, target.getImpulse());
                    } else {
                        instance.showMessage(Shop.itemTexts[8][1], true, 3);
                    }
                }
            }
        } else if (event.b() == F) {
            if (mode == 2 && event.a() == hud.repairRobotButton.skillButton) {
                event.a = false;
                logic.useSkillB();
                AudioManager.SoundPlayer.play(10);
            } else if (event.a() == notice.firstButton) {
                event.a = false;
                if (pendingAction == 1) {
                    Shop.purchase(13);
                } else if (pendingAction == 2) {
                    Shop.purchase(14);
                } else if (pendingAction == 0) {
                    Shop.purchase(7);
                } else if (pendingAction == 4) {
                    Shop.purchase(0);
                    showMessage(null, false, -1);
                } else if (pendingAction == 5) {
                    Shop.purchase(1);
                    showMessage(null, false, -1);
                } else if (pendingAction == 3) {
                    Shop.purchase(8);
                    showMessage(null, false, -1);
                }
            } else if (event.a() == notice.secondButton) {
                event.a = false;
                // The action is read before showMessage overwrites pendingAction with -1.
                int action = pendingAction;
                showMessage(null, false, -1);
                if (action == 0) {
                    requestExit();
                    // Cleared after the call, so the next exit request offers the notice again
                    // instead of ending the round at once.
                    exitPending = false;
                }
                AudioManager.SoundPlayer.play(10);
            } else if (event.a() == shopScreen.itemPanel.closeButton) {
                event.a = false;
                AudioManager.SoundPlayer.play(10);
                int shown;
                // A stateTable entry of -1 means this chapter and stage have no tutorial;
                // otherwise the tutorial starts.
                if (TutorialStage.stateTable[PlayerStats.chapter][PlayerStats.stage] != -1) {
                    TutorialStage.startLevel(TutorialStage.stateTable[PlayerStats.chapter][PlayerStats.stage]);
                    shown = 1;
                } else {
                    shown = 0;
                }
                // With a tutorial running, only the shop group's d and c flags are cleared, so
                // rootLayer keeps its earlier state and the controls are not resumed. The other
                // branch does what startGame does.
                if (shown != 0) {
                    shopGroup.d(false);
                    shopGroup.c(false);
                } else {
                    showShop(false);
                    if (!gameStarted) {
                        gameStarted = true;
                        logic.setState(0);
                    }
                }
            } else if (freeGame != null && event.a() == freeGame.buyButton) {
                event.a = false;
                AudioManager.SoundPlayer.play(10);
                Payment.pay(shootActivity.instance, Payment.ACTIVATION);
                // The registration check follows Payment.pay immediately, so the overlay closes
                // here only if isRegistered is already true when pay returns.
                if (PlayerStats.isRegistered()) {
                    // undoes showOverlay
                    freeGameGroup.a(false);
                    freeGameGroup.c(false);
                    scoreGroup.a(true);
                }
            } else if (freeGame != null && event.a() == freeGame.closeButton) {
                event.a = false;
                AudioManager.SoundPlayer.play(10);
                GameEvents.transitionScene.reset();
                GameEvents.transitionScene.setRequest(new SceneRequest(GameEvents.owner, 1));
                b_2.f().a(GameEvents.transitionScene);
            } else if (!won && lost) {}
        }
    }

    @Override
    protected final boolean a(MotionEvent event) {
        return super.a(event);
    }

    /**
     * The tick counters advance before the pause check, and hint timing starts only on an unpaused
     * tick.
     */
    @Override
    protected final void b() {
        super.b();
        singleShotTicks += 1L;
        multiShotTicks += 1L;
        if (!paused) {
            world.step();
            logic.update();
            if ((mode == 1 || mode == 2) && hintPending) {
                hintPending = false;
                HintTimer.begin();
            }
        }
        // Destroy the bodies queued for removal
        if (pendingRemovals.size() > 0) {
            // The loop destroys the queued bodies only after world.step has finished for this
            // tick.
            for (int i = 0; i < pendingRemovals.size(); i++) {
                Body body = (Body) pendingRemovals.elementAt(i);
                if (body != null) {
                    world.engine.destroyBody(body);
                }
            }
            pendingRemovals.clear();
            return;
        }
    }

    @Override
    protected final boolean b(MotionEvent event) {
        return true;
    }

    /**
     * The background bitmap is drawn at the origin after super.c, using the scene's paint o_2.
     */
    @Override
    protected final void c(Canvas canvas) {
        super.c(canvas);
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, 0.0F, 0.0F, o_2);
        }
    }

    public final void addObject(org.j2droid.a.c.b object) {
        a(object);
    }

    @Override
    protected final boolean c(MotionEvent event) {
        return super.c(event);
    }

    @Override
    protected final void d() {
        super.d();
    }

    /**
     * Effects are skipped while paused, but the controls are drawn whenever they exist.
     */
    @Override
    protected final void d(Canvas canvas) {
        super.d(canvas);
        if (!paused) {
            EffectRenderer.draw(canvas);
        }
        if (controls != null) {
            controls.draw(canvas, o_2);
        }
    }

    public final void moveCannon(int position) {
        if (!cannonLocked) {
            cannon.e(position);
        }
    }

    /**
     * The tutorial level is drawn even while paused, and the debug flag adds the logic and physics
     * overlays.
     */
    @Override
    protected final void e(Canvas canvas) {
        super.e(canvas);
        if (!paused) {
            InputLogger.draw(canvas);
            TipRenderer.draw(canvas);
            HintTimer.draw(canvas, o_2);
        }
        if (debug) {
            logic.drawDebug(canvas, o_2);
            world.drawDebug(canvas);
        }
        TutorialStage.renderLevel(canvas, o_2);
    }

    /**
     * The three shop flags follow show and rootLayer gets the opposite; showing pauses play, and
     * hiding tries to resume it through updateControls.
     */
    public final void showShop(boolean show) {
        shopGroup.d(show);
        shopGroup.a(show);
        shopGroup.c(show);
        rootLayer.a(!show);
        updateControls(show);
    }

    /**
     * Coordinates are divided by b_2.a_6 and b_2.b_4 and truncated before logging; for example, x
     * 300 divided by 1.5 logs 200.
     */
    @Override
    protected final boolean e(MotionEvent event) {
        InputLogger.log(null, InputLogger.TOUCH, 1, (int) (event.getX() / b_2.a_6), (int) (event.getY() / b_2.b_4), 0, 0, 0,
                null);
        return super.e(event);
    }

    /**
     * Each f() call reopens the shop, so play is paused behind it.
     */
    @Override
    protected final void f() {
        super.f();
        showShop(true);
    }

    /**
     * Purchased marks are refreshed before the list group's flags are toggled.
     */
    public final void showList(boolean show) {
        listPanel.refreshPurchased();
        listGroup.d(show);
        listGroup.c(show);
        rootLayer.a(!show);
        updateControls(show);
    }

    @Override
    protected final boolean f(MotionEvent event) {
        return super.f(event);
    }

    public final void selectControl(int index) {
        controls.select(index);
    }

    /**
     * Uses the side panel's a and b flags, where the other groups use d and c.
     */
    public final void showSidePanel(boolean show) {
        sidePanel.a(show);
        sidePanel.b(show);
        rootLayer.a(!show);
        updateControls(show);
    }

    /**
     * Stops both the music and the sound effects after super.h().
     */
    @Override
    protected final void h() {
        super.h();
        AudioManager.stop();
        AudioManager.stopEffects();
    }

    public final void showUpgrade(boolean show) {
        upgradeGroup.d(show);
        upgradeGroup.c(show);
        rootLayer.a(!show);
        updateControls(show);
    }

    public final void setCannonLocked(boolean cannonLocked) {
        this.cannonLocked = cannonLocked;
    }

    /**
     * Releases logs, effects, level data, the physics world, both effects, the logic, all three
     * bitmaps and the controls, setting each field it frees to null.
     */
    @Override
    protected final void j() {
        super.j();
        InputLogger.clear();
        EffectRenderer.clear();
        level.release();
        world.destroy();
        world = null;
        boomEffect.b();
        boomEffect = null;
        bloodEffect.b();
        bloodEffect = null;
        logic.release();
        b_2.f().H.a(this, backgroundBitmap);
        backgroundBitmap = null;
        b_2.f().H.a(this, boomBitmap);
        boomBitmap = null;
        b_2.a(this, bloodBitmap);
        bloodBitmap = null;
        controls.release();
        // Cleared only if it still points to this scene, so a newer scene's instance is kept.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected final void l() {
        super.l();
        // menuMusic is stopped and released before AudioManager.release(), and the field is nulled
        // so a repeat call skips it.
        if (AudioManager.menuMusic != null) {
            AudioManager.menuMusic.stop();
            AudioManager.menuMusic.release();
            AudioManager.menuMusic = null;
        }
        AudioManager.release();
    }

    /**
     * Pauses audio, logic and controls unconditionally, bypassing the tutorial and panel checks in
     * updateControls.
     */
    @Override
    protected final void o() {
        super.o();
        AudioManager.pause();
        logic.setPaused(true);
        paused = true;
        if (paused || !controls.states[2]) {
            logic.setPaused(paused);
        }
        controls.setPaused(paused);
    }

    /**
     * Resuming goes through updateControls, so play stays paused while a tutorial runs or any
     * modal group returns true from r().
     */
    @Override
    protected final void p() {
        super.p();
        AudioManager.resume();
        updateControls(false);
    }

    @Override
    protected final void u() {
        super.u();
    }
}
