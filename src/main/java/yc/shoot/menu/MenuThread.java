/*
 * Shows the quit dialog from a new thread: run prepares a Looper for that thread, asks the
 * activity for the dialog, then loops.
 */
package yc.shoot.menu;

import android.os.Looper;

import yc.shoot.app.shootActivity;

final class MenuThread extends Thread
{
	final MainMenuScene2 scene;

	MenuThread(MainMenuScene2 scene)
	{
		super();

		this.scene = scene;
	}

	public final void run()
	{
		// The dialog is shown from this worker thread, so it needs its own looper.
		Looper.prepare();
		shootActivity.instance.showQuitDialog();
		Looper.loop();
	}
}
