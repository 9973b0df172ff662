// Stands in for a j2droid helper the activity registers with (short name h.a; no readable twin).
package org.j2droid.h;

import android.app.Activity;

/** a().a(activity): a plain registration of the running activity. */
public final class a {
    private static final a INSTANCE = new a();
    private Activity activity;

    public static a a() {
        return INSTANCE;
    }

    public void a(Activity activity) {
        this.activity = activity;
    }
}
