/*
 * Plays one stage of each mode to its win and to its own way of losing, sharing BattleTest's
 * helpers. A new host and cleared static shop, payment and tutorial state come before each test.
 */
package yc.shoot.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import billing.Billing;
import yc.shoot.Host;
import yc.shoot.core.PlayerStats;
import yc.shoot.shop.Payment;
import yc.shoot.shop.Shop;
import yc.shoot.shop2.TutorialStage;

/** Each mode's goal and its own way to lose (mode 0 battle: BattleTest). */
@RunWith(RobolectricTestRunner.class)
public class ModesTest {
    Host host;

    @Before
    public void clear() {
        Shop.reset();
        Payment.setState((byte) 0);
        TutorialStage.running = false;
        host = Host.start();
    }

    /** Plays until the round is won or lost: taps the robot button if asked, shoots every zombie. */
    void playOut(GameScene game, boolean robots) {
        // Stops on a win or on a shown notice, which means a loss; otherwise each 300 ms round may
        // tap the robot button and then shoots. At most 200 rounds are played.
        for (int i = 0; i < 200 && !game.isWon() && !game.noticeGroup.r(); i++) {
            if (robots) {
                host.tap(557, 354);
            }
            BattleTest.shootAll(host, game);
            host.run(300);
        }
    }

    /** The revive offer is up: the round is lost. */
    static void assertLost(GameScene game) {
        assertTrue(game.noticeGroup.r());
        // pendingAction 0 is the revive offer, which only a loss raises.
        assertEquals(0, GameScene.pendingAction);
        assertFalse(game.isWon());
    }

    @Test
    public void demolitionWinsWhenEveryDeviceIsDownAndLosesWithoutRobots() {
        // Stage 11 is won while robots are used.
        GameScene game = BattleTest.play(host, 0, 11);
        playOut(game, true);
        assertTrue(game.isWon());

        game = BattleTest.play(host, 0, 11);
        // With one robot, used at once, none are left, so the goal is never reached and the round
        // is lost.
        game.logic.robotCount = 1;
        host.tap(557, 354);
        playOut(game, false);
        assertLost(game);
        assertFalse(game.logic.goalReached());
    }

    @Test
    public void repairWinsWhenTheGaugeIsFullAndLosesWithoutRobots() throws Exception {
        Billing.store = code -> true;
        // A paying store buys the repair-robot pack in the pack shop before play; the unpaid store
        // is restored right after.
        host.battle(0, 12).tap(510, 140).awaitPayment(); // the fourth item: the repair robot pack
        Billing.store = Host.UNPAID;
        Vector<org.j2droid.a.c.b> panel = ((GameScene) host.scene()).shopScreen.itemPanel.q;
        // The bought mark is the second-to-last element of the item panel.
        assertTrue(Shop.repairRobotPackActive && panel.get(panel.size() - 2).r()); // its bought mark
        host.tap(320, 307);
        GameScene game = (GameScene) host.scene();
        playOut(game, true);
        assertTrue(game.isWon());
        // A repair win leaves the shield gauge full at 100. The same stage with its single robot
        // spent ends lost at 25.
        assertEquals(100, game.logic.getCurrentShield());

        game = BattleTest.play(host, 0, 12);
        game.logic.robotCount = 1;
        host.tap(557, 354);
        playOut(game, false);
        assertLost(game);
        assertEquals(25, game.logic.getCurrentShield());
    }

    @Test
    public void guardLosesWithABoxAndWinsWhenTheWavesAreBeaten() {
        // Stage 9 is left idle for up to 60 s; it is lost although HP is still above 0.
        GameScene game = BattleTest.play(host, 0, 9);
        for (int i = 0; i < 120 && !game.noticeGroup.r(); i++) {
            host.run(500);
        }
        assertLost(game);
        assertTrue(game.cannon.energy.values[1] > 0);

        // Decline, back to the pack shop, start again, then shooting every zombie wins.
        host.tap(425, 285).tap(250, 275).tap(320, 307);
        playOut(game, false);
        assertTrue(game.isWon());
    }

    @Test
    public void bossWinsOnceTheBossIsDeadAndItsShotsHurt() {
        GameScene game = BattleTest.play(host, 0, 14);
        // Stage 14 has a one-step tutorial: 600 ms, a tap, then a frame to end it.
        host.run(600).tap(320, 200).run(Host.FRAME_MS);
        assertFalse(TutorialStage.running);
        int coins = PlayerStats.coins;
        for (int i = 0; i < 300 && !game.isWon(); i++) {
            GameMode logic = game.logic;
            // The boss is targeted whenever it is in the field below y 100; otherwise the other
            // zombies are shot. Up to 300 rounds of 100 ms are played.
            if (logic.boss != null && logic.boss.w() > 100) {
                host.tap(logic.boss.v(), logic.boss.w());
            } else {
                BattleTest.shootAll(host, game);
            }
            host.run(100);
        }
        assertTrue(game.isWon());
        // Beating the boss pays at least 300 coins.
        assertTrue(PlayerStats.coins >= coins + 300);

        game = BattleTest.play(host, 0, 14);
        host.run(600).tap(320, 200);
        // At 8 HP, 3.5 s of the boss's shots are enough to lose.
        game.cannon.energy.values[1] = 8;
        host.run(3500);
        assertLost(game);
    }
}
