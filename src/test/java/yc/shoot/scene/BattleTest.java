/*
 * Plays whole battles in a Robolectric host, using static game state that each test resets first.
 * One test goes through the pack shop, the tutorial, shooting every zombie to a win, the star
 * award and its persistence across a restart. The other covers losing: the revive offer when
 * billing does not pay, giving up, retrying from the shop, two paid revives, and the side panel
 * that replaces a third. The helpers are shared with HudTest and ModesTest.
 */
package yc.shoot.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import billing.Billing;
import yc.shoot.Host;
import yc.shoot.core.GameEvents;
import yc.shoot.core.PlayerStats;
import yc.shoot.entity.Enemy;
import yc.shoot.shop.Payment;
import yc.shoot.shop.Shop;
import yc.shoot.shop2.TutorialStage;

@RunWith(RobolectricTestRunner.class)
public class BattleTest {
    /**
     * Shop, payment state and the tutorial flag are static and outlive a test, so each test starts
     * from a known state.
     */
    @Before
    public void clear() {
        Shop.reset();
        Payment.setState((byte) 0);
        TutorialStage.running = false;
    }

    /**
     * Tests swap in paying stores; restoring the unpaid one keeps them from leaking into later
     * tests.
     */
    @After
    public void unpaid() {
        Billing.store = Host.UNPAID;
    }

    /** Opens a stage without a tutorial and starts play from its pack shop. */
    static GameScene play(Host host, int chapter, int stage) {
        // (320, 307) is the pack shop's start button; afterwards the scene is the battle.
        host.battle(chapter, stage).tap(320, 307);
        return (GameScene) host.scene();
    }

    /** The hero's hit points run out; the next frame sees it. */
    static void die(Host host, GameScene game) {
        // Hit points in values[1] are set to 0 directly, so no enemy has to do the damage.
        game.cannon.energy.values[1] = 0;
        host.run(Host.FRAME_MS);
    }
    /** Taps every zombie in the play field once. */
    static void shootAll(Host host, GameScene game) {
        // Only zombies with y above 100 and a live physics body are tapped; v() and w() are the
        // tap point.
        for (Object o : game.logic.tracker.entries) {
            Enemy zombie = (Enemy) o;
            if (zombie.w() > 100 && zombie.getBody() != null) {
                host.tap(zombie.v(), zombie.w());
            }
        }
    }

    @Test
    public void packShopTutorialShootAndWin() {
        // Stage 0 of chapter 0 opens on the pack shop and, after start, runs the tutorial.
        Host host = Host.start().battle(0, 0);
        GameScene game = (GameScene) host.scene();
        assertTrue(game.shopGroup.r());
        host.tap(320, 307);
        assertTrue(TutorialStage.running);
        // Each tutorial step is given 600 ms and a tap at the field's centre, for at most 20
        // steps. Play must not begin while the tutorial runs.
        for (int i = 0; i < 20 && TutorialStage.running; i++) {
            assertFalse(game.gameStarted);
            host.run(600).tap(320, 200);
        }
        // One more frame lets the game notice the tutorial has ended and start play.
        host.run(Host.FRAME_MS);
        assertFalse(TutorialStage.running);
        assertEquals(TutorialStage.stageData[0].length, TutorialStage.step);
        assertTrue(game.gameStarted);
        assertFalse(game.shopGroup.r());
        // Shoots everything and waits 300 ms per round, for up to 150 rounds, until the round is
        // won.
        for (int i = 0; i < 150 && !game.isWon(); i++) {
            shootAll(host, game);
            host.run(300);
        }
        assertTrue(game.isWon());
        // This stage's round ends after 9 kills; coins and combo are only bounded from below
        // because they depend on timing.
        assertEquals(9, PlayerStats.killCount);
        assertTrue(PlayerStats.coins >= 1090);
        assertTrue(PlayerStats.comboCount >= 2);
        assertTrue(game.scoreGroup.r());
        // 4000 ms lets the score panel's stars play in, then the three stars are recorded.
        host.run(4000);
        assertEquals(3, PlayerStats.starCounts[0][0]);
        // (230, 302) on the score panel returns to the main menu.
        host.tap(230, 302).run(200);
        assertEquals(GameEvents.MAIN_MENU_SCENE, host.scene());
        // A fresh start reloads the saved stats: the stars and the next stage's unlock must
        // survive it.
        Host.start();
        assertEquals(3, PlayerStats.getStars()[0]);
        assertTrue(PlayerStats.getUnlocked()[1]);
    }

    @Test
    public void lossOffersReviveThenGameOverAndAfterTwoContinuesTheSidePanel() throws Exception {
        Host host = Host.start();
        // Stage 5 of chapter 0 is played with 10 HP, waiting up to 30 s for enemies to bring it to
        // 0 and for the revive notice, pendingAction 0.
        GameScene game = play(host, 0, 5);
        game.cannon.energy.values[1] = 10;
        for (int i = 0; i < 60 && !game.noticeGroup.r(); i++) {
            host.run(500);
        }
        assertEquals(0, game.cannon.energy.values[1], 0);
        assertEquals(0, GameScene.pendingAction);
        // Buy on the notice with the unpaid store leaves HP at 0 and the notice up with the unpaid
        // tip text.
        host.tap(215, 285).awaitPayment();
        assertEquals(0, game.cannon.energy.values[1], 0);
        assertTrue(game.noticeGroup.r());
        assertTrue(host.texts().contains("支付未完成！"));
        // Declining marks the round lost and shows the goods group. (250, 275) there returns to
        // the pack shop with HP restored to 100.
        host.tap(425, 285);
        assertTrue(game.isLost());
        assertTrue(game.goodsGroup.r());
        host.tap(250, 275);
        assertFalse(game.goodsGroup.r());
        assertTrue(game.shopGroup.r());
        assertEquals(100, game.cannon.energy.values[1], 0);
        host.tap(320, 307);
        die(host, game);
        // The second loss is declined, then (410, 275) goes back to the main menu.
        host.tap(425, 285).tap(410, 275).run(200);
        assertEquals(GameEvents.MAIN_MENU_SCENE, host.scene());

        // With a store that always pays, each of two revives restores 100 HP and closes the
        // notice.
        Billing.store = code -> true;
        game = play(host, 0, 5);
        for (int i = 0; i < 2; i++) {
            die(host, game);
            host.tap(215, 285).awaitPayment();
            assertFalse(game.noticeGroup.r());
            assertEquals(100, game.cannon.energy.values[1], 0);
        }
        // A third death shows the side panel instead of the revive notice.
        die(host, game);
        assertTrue(game.sidePanel.r());
        Billing.store = Host.UNPAID;
        // The side panel's buy with an unpaid store keeps it open; (235, 257) closes it and brings
        // up the notice.
        host.tap(405, 257).awaitPayment();
        assertTrue(game.sidePanel.r());
        host.tap(235, 257);
        assertFalse(game.sidePanel.r());
        assertTrue(game.noticeGroup.r());
    }
}
