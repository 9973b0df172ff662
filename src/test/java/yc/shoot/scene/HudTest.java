/*
 * Exercises the battle HUD buttons: pause and resume, the locked and unlocked item list, the pack
 * shop, the offer notices, the music toggle, weapon switching, the three skill items with their
 * cooldowns, and the robot refill with its hint. Static shop and payment state is reset first, and
 * battles start through BattleTest's helper.
 */
package yc.shoot.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yc.shoot.Host;
import yc.shoot.core.AudioManager;
import yc.shoot.core.GameEvents;
import yc.shoot.core.PlayerStats;
import yc.shoot.shop.Payment;
import yc.shoot.shop.Shop;
import yc.shoot.shop2.HintTimer;

/** The HUD buttons in battle. */
@RunWith(RobolectricTestRunner.class)
public class HudTest {
    @Before
    public void clear() {
        Shop.reset();
        Payment.setState((byte) 0);
    }

    @Test
    public void pauseShopsSkillsMusicAndWeapons() throws Exception {
        Host host = Host.start();
        // Weapon 1 is unlocked and item 1 emptied, so the weapon-1 button switches ammo while item
        // 1's button raises its buy offer.
        PlayerStats.unlocked[1] = true;
        PlayerStats.itemCounts[1] = 0;
        GameScene game = BattleTest.play(host, 0, 5);
        // (604, 23) pauses and opens the upgrade group; (320, 137) in it resumes play.
        host.tap(604, 23);
        assertTrue(game.upgradeGroup.r() && game.paused);
        host.tap(320, 137);
        assertFalse(game.upgradeGroup.r() || game.paused);

        // With no level cleared the list button only shows a tip. After one cleared level it opens
        // the list and pauses.
        host.tap(472, 23);
        assertEquals("商城尚未开启！", Host.tip());
        assertFalse(game.listGroup.r());
        PlayerStats.levelsCleared = 1;
        host.tap(472, 23);
        assertTrue(game.listGroup.r() && game.paused);
        // A buy in the list asks the unpaid store and gets the unpaid tip; (42, 358) closes the
        // list and resumes.
        host.tap(178, 104).awaitPayment();
        assertEquals("支付未完成！", Host.tip());
        host.tap(42, 358);
        assertFalse(game.listGroup.r() || game.paused);
        host.tap(538, 23);
        assertTrue(game.shopGroup.r());
        host.tap(320, 307);
        assertFalse(game.shopGroup.r() || game.paused);
        // (159, 71) raises offer 3; (425, 285) declines it.
        host.tap(159, 71);
        assertTrue(game.noticeGroup.r());
        assertEquals(3, GameScene.pendingAction);
        host.tap(425, 285);

        // The music button flips the music flag, and a second tap restores it.
        boolean music = AudioManager.isMusicOn();
        host.tap(406, 23);
        assertEquals(!music, AudioManager.isMusicOn());
        host.tap(406, 23);
        assertEquals(music, AudioManager.isMusicOn());

        host.tap(107, 354);
        assertEquals(1, game.cannon.weapon.getAmmo().getType());
        // (175, 354) switches to a weapon that is not owned, so offer 4 is raised instead.
        host.tap(175, 354);
        assertEquals(4, GameScene.pendingAction);
        host.tap(425, 285);
        assertFalse(game.noticeGroup.r());

        // 6 s of play lets at least two zombies enter.
        host.run(6000);
        int zombies = game.logic.tracker.entries.size();
        assertTrue(zombies >= 2);
        // Item 0's skill removes every tracked zombie, adds one combo per zombie and starts its
        // cooldown. A second tap during the cooldown uses no item, so the count stays at 2.
        host.tap(403, 354);
        assertEquals(2, PlayerStats.itemCounts[0]);
        assertTrue(game.logic.tracker.entries.isEmpty());
        assertEquals(zombies, PlayerStats.comboCount);
        assertTrue(game.hud.buttonPanel.coolingDown[0]);
        host.tap(403, 354);
        assertEquals(2, PlayerStats.itemCounts[0]);
        // Item 1 was emptied, so its button raises offer 5.
        host.tap(453, 354);
        assertEquals(5, GameScene.pendingAction);
        // Item 2 halts the tracker and uses one item. After 5.5 s the halt has ended and its
        // cooldown has begun.
        host.tap(425, 285).tap(503, 354);
        assertTrue(game.controls.states[2] && game.logic.tracker.halted);
        assertEquals(2, PlayerStats.itemCounts[2]);
        host.run(5500);
        assertFalse(game.controls.states[2] || game.logic.tracker.halted);
        assertTrue(game.hud.buttonPanel.coolingDown[2]);

        // From the pause menu, (320, 205) returns to the pack shop and (320, 273) returns to the
        // main menu.
        host.tap(604, 23).tap(320, 205);
        assertTrue(game.shopGroup.r());
        host.tap(320, 307).tap(604, 23).tap(320, 273).run(200);
        assertEquals(GameEvents.MAIN_MENU_SCENE, host.scene());
    }

    @Test
    public void robotsRefillAndHint() {
        Host host = Host.start();
        // In stage 12 the robot hint is not yet up at 14 s but is by 15.5 s.
        GameScene game = BattleTest.play(host, 0, 12);
        host.run(14000);
        assertFalse(HintTimer.visible);
        host.run(1500);
        assertTrue(HintTimer.visible);
        // The robot button hides the hint, and the count reads 4 afterwards. A repeat tap is
        // refused with the cooldown tip and leaves the count alone.
        host.tap(557, 354);
        assertFalse(HintTimer.visible);
        assertEquals(4, game.logic.robotCount);
        host.tap(557, 354);
        assertEquals("技能CD中", Host.tip());
        assertEquals(4, game.logic.robotCount);
        // (610, 354) raises refill offer 2. With 1500 coins, buying spends all 1500 and adds one
        // robot, 4 → 5.
        host.tap(610, 354);
        assertEquals(2, GameScene.pendingAction);
        PlayerStats.coins = 1500;
        host.tap(215, 285);
        assertEquals(0, PlayerStats.coins);
        assertEquals(5, game.logic.robotCount);

        // Stage 11 starts with 10 robots and one tap uses one. With 0 coins left, buying the
        // refill turns into offer 3.
        game = BattleTest.play(host, 0, 11);
        assertEquals(10, game.logic.robotCount);
        host.tap(557, 354);
        assertEquals(9, game.logic.robotCount);
        host.tap(610, 354);
        assertEquals(2, GameScene.pendingAction);
        host.tap(215, 285);
        assertEquals(3, GameScene.pendingAction);
        assertTrue(game.noticeGroup.r());
    }
}
