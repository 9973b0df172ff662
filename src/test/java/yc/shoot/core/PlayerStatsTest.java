/*
 * Drives updateProgress and setResult after a fresh start. A win on stage 13 opens stage 14 but
 * not chapter 1. A win on stage 14 moves to chapter 1, stage 0, and unlocks that chapter.
 */
package yc.shoot.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yc.shoot.Host;

@RunWith(RobolectricTestRunner.class)
public class PlayerStatsTest {
    @Before
    public void start() {
        Host.start();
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
        // Results of 2 then 1 leave 2 in getStars()[0], so a lower result never lowers the kept
        // stars. A later 3 raises it to 3.
        PlayerStats.setResult(2);
        PlayerStats.setResult(1);
        assertEquals(2, PlayerStats.getStars()[0]);
        PlayerStats.setResult(3);
        assertEquals(3, PlayerStats.getStars()[0]);
    }
}
