/*
 * Runs Payment.pay for one shop item on a new thread that prepares and loops its own Looper, after
 * recording the item as Shop.currentItem.
 */
package yc.shoot.shop;

import android.os.Looper;

import yc.shoot.app.shootActivity;

final class PurchaseThread extends Thread {
    private final int itemIndex;

    PurchaseThread(int idx) {
        this.itemIndex = idx;
    }

    @Override
    public final void run() {
        Looper.prepare();
        Shop.currentItem = this.itemIndex;
        Payment.pay(shootActivity.instance, Shop.productCodes[this.itemIndex]);
        Looper.loop();
    }
}
