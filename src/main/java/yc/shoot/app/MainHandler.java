/*
 * Passes handler messages to the activity: a message whose what is 1 opens the static exit dialog,
 * and other values are ignored.
 */
package yc.shoot.app;

import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler {
    final shootActivity activity;

    MainHandler(shootActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
    	switch(msg.what) {
    	case 1:
    		shootActivity.showExitDialog();
    		break;
    	}
    }
}
