/*
 * Raises each achievement category's counter to one below and then exactly at each of its five
 * thresholds. An achievement unlocks only at its threshold and shows its tip once; categories 8
 * and 9 use flags instead of thresholds.
 */
package yc.shoot.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.function.IntConsumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yc.shoot.Host;
import yc.shoot.core.PlayerStats;
import yc.shoot.shop2.Achievements;
import yc.shoot.util.TipRenderer;

@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
    /** The counter of each of the categories 0-7. */
    private static final IntConsumer[] COUNTERS = {
            n -> PlayerStats.comboCount = n, n -> PlayerStats.killCount = n, n -> PlayerStats.coins = n,
            n -> PlayerStats.spent = n, n -> PlayerStats.levelsCleared = n, n -> PlayerStats.deathCount = n,
            n -> PlayerStats.reviveCount = n, n -> PlayerStats.starCounts[2][7] = n};

    @Before
    public void start() {
        Host.start();
    }

    private static void check(int category, int index, boolean unlocked) {
        Achievements.checkCategory((byte) category);
        assertEquals("achievement " + index, unlocked, PlayerStats.achieved[index]);
    }

    @Test
    public void eachUnlocksAtItsThresholdOnceWithATip() {
        for (int c = 0; c < 8; c++) {
            for (int i = 0; i < 5; i++) {
                int index = 5 * c + i;
                COUNTERS[c].accept(Achievements.thresholds[c][i] - 1);
                check(c, index, false);
                COUNTERS[c].accept(Achievements.thresholds[c][i]);
                check(c, index, true);
                // The tip is the achievement text up to its first '|' plus a fixed suffix.
                assertEquals(Achievements.achievementTexts[index].split("\\|")[0] + "(已达成)", Host.tip());
            }
            // After the tip is cleared, rechecking a fully unlocked category must show nothing, so
            // an unlock tips only once.
            TipRenderer.show(null, 0, 0, 0);
            Achievements.checkCategory((byte) c);
            assertNull(Host.tip());
        }
        PlayerStats.activated = true;
        // Category 8 unlocks achievement 40 from the activated flag. Category 9 needs all four
        // unlocked entries: with the last false, 41 stays locked.
        check(8, 40, true);
        PlayerStats.unlocked = new boolean[] {true, true, true, false};
        check(9, 41, false);
        PlayerStats.unlocked[3] = true;
        check(9, 41, true);
    }
}
