/*
 * Covers the ways out of the game. Back on the main menu is consumed, and the volume keys step the
 * music stream. Message 1 on shootActivity.handler opens an exit dialog: cancel lets play go on,
 * and confirm kills the process with progress kept. The menu's exit button opens a dialog that
 * holds the music off until it is cancelled.
 */
package yc.shoot.app;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.media.AudioManager.STREAM_MUSIC;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import yc.shoot.Host;
import yc.shoot.core.AudioManager;
import yc.shoot.core.GameEvents;
import yc.shoot.core.PlayerStats;

@RunWith(RobolectricTestRunner.class)
public class QuitTest {
    /**
     * A full down and up pair goes through dispatchKeyEvent, so the activity's own key handling
     * sees the press as it would on a device.
     */
    private static void press(Host host, int code) {
        host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** Waits for the dialog's own thread (MenuThread), then lets the main looper catch up. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times, 10 ms apart, about 5 s. The dialog is driven from another
        // thread that idling the main looper does not run. The closing idle then runs whatever
        // that thread posted.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void backIsConsumedAndVolumeKeysStepTheMusicVolume() {
        Host host = Host.menu();
        press(host, KeyEvent.KEYCODE_BACK);
        host.run(100);
        // The activity is not finishing and the scene is unchanged, which shows back was consumed.
        assertFalse(host.activity.isFinishing());
        assertSame(GameEvents.MAIN_MENU_SCENE, host.scene());

        android.media.AudioManager audio = host.activity.getSystemService(android.media.AudioManager.class);
        // Starting at 5, one up gives 6 and two downs give 4, so each press moves exactly one
        // step.
        audio.setStreamVolume(STREAM_MUSIC, 5, 0);
        press(host, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(6, audio.getStreamVolume(STREAM_MUSIC));
        press(host, KeyEvent.KEYCODE_VOLUME_DOWN);
        press(host, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(4, audio.getStreamVolume(STREAM_MUSIC));
    }

    @Test
    public void exitDialogCancelGoesOnAndConfirmKeepsProgressAndEnds() {
        Host host = Host.menu();
        PlayerStats.coins = 5000;
        // Coins are saved here, but killCount 7 is only set in memory. Finding it after the
        // restart shows that the confirm path saves progress itself.
        PlayerStats.save();
        PlayerStats.killCount = 7;
        shootActivity.handler.sendEmptyMessage(1);
        host.run(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(BUTTON_NEGATIVE).performClick();
        host.run(100);
        assertFalse(dialog.isShowing());
        // Reaching PLAY_SCENE from the play button shows the menu still takes input after the
        // cancel.
        host.tap(115, 104);
        assertSame(GameEvents.PLAY_SCENE, host.scene());

        shootActivity.handler.sendEmptyMessage(1);
        host.run(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        host.run(100);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Host.start loads the kept data again, so both values must have been written before the
        // process was killed.
        Host.start();
        assertEquals(5000, PlayerStats.coins);
        assertEquals(7, PlayerStats.killCount);
    }

    @Test
    public void menuExitButtonPausesBehindTheQuitDialogUntilCancelled() throws InterruptedException {
        Host host = Host.menu();
        host.tap(115, 305);
        // Both the showing dialog and the stopped music are waited for, because they come from the
        // dialog's thread rather than the main looper.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing() && !AudioManager.menuMusic.isPlaying());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(BUTTON_NEGATIVE).performClick();
        await(() -> !dialog.isShowing());
        // Cancel brings the music back and leaves the process alive.
        assertTrue(AudioManager.menuMusic.isPlaying());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        host.tap(115, 104);
        assertSame(GameEvents.PLAY_SCENE, host.scene());
    }
}
