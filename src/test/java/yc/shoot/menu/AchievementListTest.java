/*
 * Walks the achievement list. Entry lighting follows PlayerStats.achieved, and choosing an entry
 * draws its description. The arrows page forward and back. Leaving and reopening starts again at
 * page 0 with nothing selected.
 */
package yc.shoot.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yc.shoot.Host;
import yc.shoot.core.PlayerStats;
import yc.shoot.shop2.Achievements;

@RunWith(RobolectricTestRunner.class)
public class AchievementListTest {
    @Test
    public void earnedShowBrightChoosingShowsTheDescriptionArrowsPage() {
        Host host = Host.menu();
        // This is set before the list opens so that its buttons are built with the flag. Only
        // button 0 then has f_4 set.
        PlayerStats.achieved[1] = true;
        host.tap(115, 173);
        MainMenuScene list = (MainMenuScene) host.scene();
        assertTrue(list.stageSelect.achievementButtons[0].f_4);
        assertFalse(list.stageSelect.achievementButtons[1].f_4);

        // Tapping the first entry at (220, 90) draws Achievements.getDescription(1).
        host.tap(220, 90);
        assertTrue(host.texts().contains(Achievements.getDescription(1)));

        // Three right-arrow presses end on page 2. There buttons up to index 11 exist, 12 is null,
        // and the chosen description is no longer drawn.
        host.tap(602, 163).tap(602, 163).tap(602, 163);
        assertEquals(2, list.currentPage);
        assertNotNull(list.stageSelect.achievementButtons[11]);
        assertNull(list.stageSelect.achievementButtons[12]);
        assertFalse(host.texts().contains(Achievements.getDescription(1)));
        host.tap(38, 163);
        assertEquals(1, list.currentPage);

        // Back at (42, 356), a short wait, then the list is reopened. The page and selection
        // asserted below show that reopening resets the list.
        host.tap(220, 90).tap(42, 356).run(600).tap(115, 173);
        assertEquals(0, list.currentPage);
        assertEquals(-1, list.selectedIndex);
        host.run(100);
    }
}
