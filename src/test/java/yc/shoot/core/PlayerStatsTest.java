package yc.shoot.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yc.shoot.Host;
import yc.shoot.shop.Shop;

@RunWith(RobolectricTestRunner.class)
public class PlayerStatsTest {
    @Before
    public void start() {
        Arrays.fill(Shop.purchased, false);
        Host.start();
    }

    /** Sets some of everything kept and saves it. */
    private static void play() {
        PlayerStats.coins = 4321;
        PlayerStats.selectLevel(1);
        PlayerStats.stage = 7;
        PlayerStats.updateProgress();
        PlayerStats.setResult(3);
        PlayerStats.unlocked[2] = true;
        PlayerStats.itemCounts[1] = 9;
        PlayerStats.achieved[12] = true;
        PlayerStats.killCount = 77;
        PlayerStats.introSeen = true;
        PlayerStats.attempts = 5;
        PlayerStats.save();
        Shop.purchased[1] = true;
        PlayerStats.saveShop();
    }

    @Test
    public void keptAcrossARestart() {
        play();
        Arrays.fill(Shop.purchased, false);
        PlayerStats.coins = 0;
        Host.start();
        assertEquals(4321, PlayerStats.coins);
        assertEquals(1, PlayerStats.chapter);
        assertEquals(8, PlayerStats.stage);
        assertTrue(PlayerStats.getUnlocked()[8]);
        assertEquals(3, PlayerStats.getStars()[8]);
        assertArrayEquals(new boolean[] {true, false, true, false}, PlayerStats.unlocked);
        assertArrayEquals(new int[] {3, 9, 3}, PlayerStats.itemCounts);
        assertTrue(PlayerStats.achieved[12]);
        assertEquals(77, PlayerStats.killCount);
        assertTrue(PlayerStats.introSeen);
        assertEquals(5, PlayerStats.attempts);
        assertTrue(Shop.purchased[1]);
    }

    @Test
    public void resetClearsWhatIsKept() {
        play();
        PlayerStats.reset();
        Host.start();
        assertEquals(1000, PlayerStats.coins);
        assertEquals(0, PlayerStats.chapter);
        assertArrayEquals(new boolean[] {true, false, false, false}, PlayerStats.getUnlockedLevels());
        assertFalse(PlayerStats.unlocked[2]);
        assertFalse(PlayerStats.achieved[12]);
        assertFalse(PlayerStats.introSeen);
        assertFalse(Shop.purchased[1]);
    }

    @Test
    public void winsMoveOnIntoTheNextChapterAndKeepTheBestStars() {
        PlayerStats.stage = 13;
        PlayerStats.updateProgress();
        assertEquals(14, PlayerStats.stage);
        assertTrue(PlayerStats.getUnlocked()[14]);
        assertFalse(PlayerStats.getUnlockedLevels()[1]);
        PlayerStats.updateProgress();
        assertEquals(1, PlayerStats.chapter);
        assertEquals(0, PlayerStats.stage);
        assertTrue(PlayerStats.getUnlockedLevels()[1]);
        PlayerStats.setResult(2);
        PlayerStats.setResult(1);
        assertEquals(2, PlayerStats.getStars()[0]);
        PlayerStats.setResult(3);
        assertEquals(3, PlayerStats.getStars()[0]);
    }
}
