/*
 * Covers Shop.purchase's refusals, the single order it starts while a payment is waiting, and the
 * grants of a paid order, recording each product code the billing store receives.
 */
package yc.shoot.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import billing.Billing;
import yc.shoot.Host;
import yc.shoot.core.PlayerStats;
import yc.shoot.menu.LevelSelect;

/** Shop.purchase's branches and Payment's states. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * The billing call adds to it away from the test thread, as the polling loop shows, hence a
     * thread-safe list.
     */
    private final List<String> orders = new CopyOnWriteArrayList<>();
    private Host host;

    /**
     * Also clears owned flags and the stage-select instance, so PurchaseTest can use it to start
     * from no purchases.
     */
    static void clearShop() {
        Shop.reset();
        Arrays.fill(Shop.purchased, false);
        Payment.setState((byte) 0);
        LevelSelect.instance = null;
    }

    private void answer(boolean paid) {
        Billing.store = code -> {
            orders.add(code);
            return paid;
        };
    }

    @Before
    public void setUp() {
        clearShop();
        host = Host.start();
        answer(false);
    }

    @After
    public void restore() {
        Billing.store = Host.UNPAID;
    }

    @Test
    public void refusesWhatIsOwnedOrActiveAndGrantsNothingUnpaid() throws Exception {
        Shop.purchased[0] = true;
        Shop.protectionPackActive = Shop.repairRobotPackActive = Shop.bombRobotPackActive = Shop.powerPackActive = true;
        // Owned item 0 and the four active packs, items 3 to 6, are each refused with the owned
        // tip and no payment state.
        for (int idx : new int[] {0, 3, 4, 5, 6}) {
            Shop.purchase(idx);
            assertEquals(0, Payment.getState());
            assertEquals("已经购买！", Host.tip());
        }
        Shop.reset();
        // After a reset, buying item 3 enters state 50 while waiting. Its order code is
        // PAYCODE_04, and without payment the pack stays inactive.
        Shop.purchase(3);
        assertEquals(50, Payment.getState());
        host.awaitPayment();
        assertEquals(Collections.singletonList("PAYCODE_04"), orders);
        assertFalse(Shop.protectionPackActive);
        assertEquals("支付未完成！", Host.tip());
    }

    @Test
    public void aPurchaseWhileWaitingStartsNothing() throws Exception {
        Semaphore gate = new Semaphore(0);
        // The store blocks on the semaphore, holding the payment in its waiting state until
        // released.
        Billing.store = code -> {
            orders.add(code);
            gate.acquireUninterruptibly();
            return true;
        };
        Shop.purchase(1);
        // Polls for up to 5 s until the first order has reached the store.
        for (int i = 0; i < 500 && orders.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // A purchase during the wait keeps state 50 and sends no order. Only PAYCODE_02 is sent,
        // and neither item 1's counts nor item 0's grants change.
        Shop.purchase(0);
        assertEquals(50, Payment.getState());
        gate.release();
        host.awaitPayment();
        assertEquals(Collections.singletonList("PAYCODE_02"), orders);
        assertArrayEquals(new int[] {13, 13, 13}, PlayerStats.itemCounts);
        assertFalse(Shop.purchased[0]);
        assertFalse(PlayerStats.unlocked[1]);
    }

    @Test
    public void paidBillingGrantsTheItemOnce() throws Exception {
        answer(true);
        Shop.purchase(0);
        host.awaitPayment();
        // A paid item 0 unlocks weapons 1 to 3 and with that achievement 41. Spending 1 meets
        // category 3's first threshold, achievement 15.
        assertTrue(PlayerStats.unlocked[1] && PlayerStats.unlocked[2] && PlayerStats.unlocked[3]);
        assertTrue(Shop.purchased[0]);
        assertTrue(PlayerStats.achieved[41]);
        assertTrue(PlayerStats.achieved[15]);
        assertEquals(Shop.itemTexts[0][2], Host.tip());
        Shop.purchase(1);
        host.awaitPayment();
        // Item 1's counts stay at 13 after both the paid order and a direct success call.
        Shop.onPurchaseSuccess(1);
        assertArrayEquals(new int[] {13, 13, 13}, PlayerStats.itemCounts);
        // Reloading the saved stats keeps the unlock and counts 2 spent across the two paid
        // orders.
        PlayerStats.load();
        assertTrue(PlayerStats.unlocked[3]);
        assertEquals(2, PlayerStats.spent);
    }
}
