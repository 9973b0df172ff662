/*
 * Follows chapter 0's stage grid into the pre-battle panel: a refused cell, an open cell, a coin
 * purchase, closing the panel, and starting play from it.
 */
package yc.shoot.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yc.shoot.Host;
import yc.shoot.core.GameEvents;
import yc.shoot.core.PlayerStats;
import yc.shoot.scene.GameScene;
import yc.shoot.shop2.MenuScene;

@RunWith(RobolectricTestRunner.class)
public class StageGridTest {
    @Test
    public void openStageOpensThePanelWhoseBuyBackAndStartWork() {
        Host host = Host.menu().tap(115, 104).tap(149, 212);
        MenuScene panel = ((LevelSelect) host.scene()).selector;
        // Stage is set to 9 so the tap on a cell that opens no panel is seen to leave it
        // unchanged.
        PlayerStats.stage = 9;
        host.tap(240, 218);
        assertFalse(panel.confirmPanel.r());
        assertEquals(9, PlayerStats.stage);

        // The first cell opens the panel and writes its stage index 0.
        host.tap(140, 118);
        assertTrue(panel.confirmPanel.r());
        assertEquals(0, PlayerStats.stage);
        assertTrue(panel.buyWeapon1Button.r() && !panel.weapon1OwnedBadge.r());
        // 2000 coins less the purchase leaves 500, so the weapon bought at (175, 159) costs 1500,
        // as the owned badge replacing the buy button confirms.
        PlayerStats.coins = 2000;
        host.tap(175, 159);
        assertEquals(500, PlayerStats.coins);
        assertTrue(panel.weapon1OwnedBadge.r() && !panel.buyWeapon1Button.r());

        // The panel's close button at (180, 321) hides it; the back button then returns to the
        // chapter list.
        host.tap(180, 321);
        assertFalse(panel.confirmPanel.r());
        host.tap(42, 356);
        assertSame(GameEvents.PLAY_SCENE, host.scene());
        // Reopens chapter 0 and stage 0; the panel's start button at (460, 321) enters the battle
        // scene.
        host.tap(149, 212).tap(140, 118).tap(460, 321);
        assertTrue(host.scene() instanceof GameScene);
    }
}
