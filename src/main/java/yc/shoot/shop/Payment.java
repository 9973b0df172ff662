package yc.shoot.shop;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;

import org.j2droid.a.b_2;

import billing.Billing;
import yc.shoot.core.PlayerStats;
import yc.shoot.shop2.Achievements;
import yc.shoot.util.TipRenderer;

/**
 * Asks billing for a product. State: 0 idle, 50 waiting for the answer, 100 paid. A paid shop
 * item is granted through Shop.onPurchaseSuccess; a paid ACTIVATION registers the game.
 */
public final class Payment {
    /** Product code of the buy-game page. */
    public static final String ACTIVATION = "PAYCODE_11";
    private static byte state;

    public static byte getState() {
        return state;
    }

    public static void setState(byte s) {
        state = s;
    }

    /**
     * Orders the product; the answer is handled on the main thread. On a thread of its own
     * Looper (PurchaseThread) that looper is quit after asking, so the thread ends.
     */
    public static void pay(final Activity activity, String productCode) {
        Billing.order(activity, productCode, new Billing.Callback() {
            public void onResult(final String code, final boolean paid) {
                Runnable answer = new Runnable() {
                    public void run() {
                        answer(code, paid);
                    }
                };
                if (activity != null) {
                    activity.runOnUiThread(answer);
                } else {
                    answer.run();
                }
            }
        });
        Looper looper = Looper.myLooper();
        if (looper != null && looper != Looper.getMainLooper()) {
            looper.quit();
        }
    }

    private static void answer(String code, boolean paid) {
        if (!paid) {
            state = 0;
            TipRenderer.show("支付未完成！", b_2.f().n() / 2, (b_2.f().q() / 2) - 20, Color.BLUE);
        } else if (ACTIVATION.equals(code)) {
            PlayerStats.activated = true;
            PlayerStats.save();
            Achievements.checkCategory((byte) 8);
            state = 0;
        } else {
            PlayerStats.spent++;
            Achievements.checkCategory((byte) 3);
            state = 100;
            Shop.onPurchaseSuccess(Shop.currentItem);
        }
    }
}
