/*
 * Buys a weapon with coins in the pre-battle panel, then checks that a weapon the coins cannot pay
 * for raises the buy-coins offer, and that an unpaid order changes nothing.
 */
package yc.shoot.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.j2droid.a.b_2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yc.shoot.Host;
import yc.shoot.core.GameEvents;
import yc.shoot.core.PlayerStats;
import yc.shoot.menu.LevelSelect;
import yc.shoot.shop2.MenuScene;

/** Buying in the pre-battle panel. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    @Before
    public void clear() {
        ShopTest.clearShop();
    }

    @Test
    public void buysWithCoinsAndIsToldWhenBillingDoesNotPay() throws Exception {
        Host host = Host.start().run(500);
        PlayerStats.coins = 2500;
        b_2.f().a(GameEvents.STAGE_SELECT_SCENE);
        // Waits for the stage grid, taps the first cell and waits for the panel to open.
        host.run(1000).tap(140, 118).run(500);
        MenuScene panel = LevelSelect.instance.selector;

        host.tap(175, 159); // freeze gun, 1500 coins
        // 2500 − 1500 = 1000; the tip is the item's third text.
        assertEquals(1000, PlayerStats.coins);
        assertTrue(panel.weapon1OwnedBadge.r());
        assertFalse(panel.buyWeapon1Button.r());
        assertEquals(Shop.itemTexts[10][2], Host.tip());

        // 2000 exceeds the 1000 left, so the buy-coins offer, level 3, opens and the buy button
        // stays.
        host.tap(320, 159); // fire gun, 2000 coins: the buy-coins offer
        assertEquals(3, MenuScene.level);
        assertTrue(panel.buyWeapon2Button.r());
        host.tap(215, 285).awaitPayment(); // the offer's Buy asks billing
        assertEquals("支付未完成！", Host.tip());
        assertEquals(1000, PlayerStats.coins);
    }
}
