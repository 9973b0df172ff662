/*
 * Follows the score panel's next button through consecutive stages for a player who has not
 * registered. It covers the star count taken from remaining HP, the saved attempt counter, the
 * free-game group that appears from stage 9, and how paid and unpaid billing change it.
 */
package yc.shoot.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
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
import yc.shoot.shop.Shop;

/** "Next" of an unregistered player, the buy-game page, and the request codes. */
@RunWith(RobolectricTestRunner.class)
public class TrialTest {
    Host host;

    @Before
    public void start() {
        Shop.reset();
        host = Host.start();
    }

    @After
    public void unpaid() {
        Billing.store = Host.UNPAID;
    }

    /** Starts play, wins the round with HP left as its mode does, lets the stars play in and presses next. */
    GameScene next(float hp) {
        // Starts play from the pack shop, sets HP, then fires the win trigger directly instead of
        // playing the round.
        GameScene game = (GameScene) host.tap(320, 307).scene();
        game.cannon.energy.values[1] = hp;
        game.winTrigger.a((Object) game);
        host.run(4000);
        // 4000 ms lets the stars play in; (374, 302) is next, and it must open a new battle scene.
        host.tap(374, 302).run(200);
        assertNotSame(game, host.scene());
        return (GameScene) host.scene();
    }

    @Test
    public void nextOpensTheBattleThenTheBuyGamePage() {
        // Each next adds one attempt: 13 → 14 → 15.
        PlayerStats.attempts = 13;
        host.battle(0, 7);
        // HP 39 earns 1 star on stage 7 and HP 40 earns 2 on stage 8, so 40 is a star boundary.
        GameScene game = next(39);
        assertEquals(1, PlayerStats.starCounts[0][7]);
        assertEquals(14, PlayerStats.attempts);
        assertEquals(8, PlayerStats.stage);
        assertFalse(game.freeGameGroup.r());

        game = next(40);
        assertEquals(2, PlayerStats.starCounts[0][8]);
        assertEquals(15, PlayerStats.attempts);
        assertEquals(9, PlayerStats.stage);
        // Reaching stage 9 shows the free-game group. Its button at (320, 335) with unpaid billing
        // sets the free flag but leaves the group up.
        assertTrue(game.freeGameGroup.r());
        host.tap(320, 335);
        assertTrue(PlayerStats.isFree());
        assertTrue(game.freeGameGroup.r());
        host.tap(600, 25).run(200);
        assertEquals(GameEvents.MAIN_MENU_SCENE, host.scene());

        // The attempt count survives a restart.
        Host.start();
        assertEquals(15, PlayerStats.attempts);
        host = Host.start().battle(0, 10);
        game = next(100);
        assertTrue(game.freeGameGroup.r());
        // With a paying store the same button registers the player and hides the group. The next
        // win then moves from stage 10 to 12 and attempts to 16.
        Billing.store = code -> true;
        host.tap(320, 335);
        assertTrue(PlayerStats.isRegistered());
        assertFalse(game.freeGameGroup.r());
        game = next(100);
        assertEquals(16, PlayerStats.attempts);
        assertEquals(12, PlayerStats.stage);
    }
}
