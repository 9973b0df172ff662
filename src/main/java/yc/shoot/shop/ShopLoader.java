package yc.shoot.shop;

import android.app.Activity;

import billing.Billing;
import yc.shoot.core.PlayerStats;

/** Loads the kept shop flags (PlayerStats.saveShop's twin) and hands the activity to billing. */
public final class ShopLoader {
    public static void init(Activity activity) {
        String flags = activity.getSharedPreferences(PlayerStats.PREFS, 0).getString(PlayerStats.SHOP_KEY, "");
        for (int i = 0; i < Shop.purchased.length && i < flags.length(); i++) {
            Shop.purchased[i] = flags.charAt(i) == '1';
        }
        Billing.init(activity);
    }
}
