// Stands in for the carrier billing service: every order is answered unpaid.
package billing;

import android.app.Activity;

public final class Billing {
    /** Answers an order: true when it was paid. */
    public interface Store {
        boolean order(String productCode);
    }

    /** Receives the answer to an order. */
    public interface Callback {
        void onResult(String productCode, boolean paid);
    }

    /** The answering side; only test code replaces it. */
    public static Store store = new Store() {
        public boolean order(String productCode) {
            return false;
        }
    };

    /** The service would bind to the activity here; the stand-in needs nothing. */
    public static void init(Activity activity) {
    }

    public static void order(Activity activity, String productCode, Callback callback) {
        callback.onResult(productCode, store.order(productCode));
    }
}
