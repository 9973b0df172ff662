/*
 * Checks that onPause freezes the game. Frames stop, so the splash outlasts its usual time, and
 * menu music stops. After onResume both go on again.
 */
package yc.shoot.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yc.shoot.Host;
import yc.shoot.core.AudioManager;
import yc.shoot.menu.IntroScene;
import yc.shoot.menu.SplashScene;

@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {
    @Test
    public void pausedActivityStopsFramesAndMusicUntilResumed() {
        Host host = Host.start().run(500);
        host.activity.onPause();
        host.run(5000);
        // 5500 ms have passed in total, while StartTest already sees the intro at 4000 ms. The
        // splash can only still be up because no frames ran while paused.
        assertTrue(host.scene() instanceof SplashScene);
        host.activity.onResume();
        host.run(4000);
        assertTrue(host.scene() instanceof IntroScene);

        assertTrue(AudioManager.menuMusic.isPlaying());
        host.activity.onPause();
        assertFalse(AudioManager.menuMusic.isPlaying());
        host.activity.onResume();
        assertTrue(AudioManager.menuMusic.isPlaying());
    }
}
