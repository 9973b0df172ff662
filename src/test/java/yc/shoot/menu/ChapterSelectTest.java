/*
 * Drives the chapter list opened by the main menu's first button in a Robolectric host. A tap on
 * one chapter slot keeps the scene, shows a tip and leaves the chapter index alone, while a tap on
 * the other moves to the stage grid.
 */
package yc.shoot.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yc.shoot.Host;
import yc.shoot.core.GameEvents;
import yc.shoot.core.PlayerStats;

@RunWith(RobolectricTestRunner.class)
public class ChapterSelectTest {
    @Test
    public void lockedChapterShowsTheTipAndAnOpenOneItsGrid() {
        Host host = Host.menu().tap(115, 104);
        LevelSelectScene chapters = (LevelSelectScene) host.scene();
        assertEquals(0, chapters.levelButtons[0].q.size());
        assertEquals(1, chapters.levelButtons[1].q.size());
        // Set to 3 so that the later drop to 0 proves the open chapter writes its own index, and
        // the refused tap is seen to leave it unchanged.
        PlayerStats.chapter = 3;

        host.tap(266, 212);
        assertSame(chapters, host.scene());
        assertEquals("关卡尚未开启！", Host.tip());
        assertEquals(3, PlayerStats.chapter);

        host.tap(149, 212);
        assertSame(GameEvents.STAGE_SELECT_SCENE, host.scene());
        assertEquals(0, PlayerStats.chapter);
    }
}
