/*
 * Saves a full set of progress and wipes the in-memory copy. It then starts the game again and
 * checks that coins, items, unlocks, achievements, stars, the shop flag and the music setting all
 * come back from the kept data.
 */
package yc.shoot.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yc.shoot.Host;
import yc.shoot.core.AudioManager;
import yc.shoot.core.GameEvents;
import yc.shoot.core.PlayerStats;
import yc.shoot.shop.Shop;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
    /**
     * Shop.purchased is static, so the flag this test sets is cleared after it.
     */
    @After
    public void clearShop() {
        Arrays.fill(Shop.purchased, false);
    }

    @Test
    public void progressIsKeptAcrossARestart() {
        // These two taps must leave music off. The check after the restart shows that this setting
        // is kept as well.
        Host host = Host.menu().tap(544, 290).tap(320, 234);
        assertFalse(AudioManager.isMusicOn());
        PlayerStats.coins = 4321;
        PlayerStats.itemCounts[2] = 7;
        PlayerStats.unlocked[2] = true;
        PlayerStats.achieved[5] = true;
        PlayerStats.stage = 14;
        // setResult runs before updateProgress because updateProgress moves past stage 14 into
        // chapter 1. The 2 stars are therefore checked at starCounts[0][14].
        PlayerStats.setResult(2);
        PlayerStats.updateProgress();
        Shop.purchased[0] = true;
        PlayerStats.save();
        PlayerStats.saveShop();
        // Fresh arrays replace the loaded ones, so the values checked after the restart can only
        // come from what save and saveShop wrote.
        PlayerStats.coins = 0;
        PlayerStats.itemCounts = new int[3];
        PlayerStats.unlocked = new boolean[4];
        PlayerStats.achieved = new boolean[42];
        PlayerStats.starCounts = new int[4][15];
        Shop.purchased[0] = false;

        host = Host.menu();
        assertEquals(4321, PlayerStats.coins);
        assertEquals(7, PlayerStats.itemCounts[2]);
        assertTrue(PlayerStats.unlocked[2] && PlayerStats.achieved[5] && Shop.purchased[0]);
        assertEquals(2, PlayerStats.starCounts[0][14]);
        assertFalse(AudioManager.isMusicOn() || AudioManager.menuMusic.isPlaying());
        host.tap(115, 104).tap(266, 212);
        assertSame(GameEvents.STAGE_SELECT_SCENE, host.scene());
        assertEquals(1, PlayerStats.chapter);
    }
}
