/*
 * Follows the launch by game time: splash at 2 s, then the intro by 4 s. An intro left to play
 * without a skip still shows on the next start. Once PlayerStats.introSeen is set to false, the
 * splash goes straight to the main menu.
 */
package yc.shoot.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yc.shoot.Host;
import yc.shoot.core.AudioManager;
import yc.shoot.core.GameEvents;
import yc.shoot.core.PlayerStats;
import yc.shoot.menu.IntroScene;
import yc.shoot.menu.SplashScene;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashThenIntroOnTheFirstRunOnlyThenMainMenu() {
        Host host = Host.start().run(2000);
        assertTrue(host.scene() instanceof SplashScene);
        host.run(2000);
        assertTrue(host.scene() instanceof IntroScene);
        host.run(20000);
        host = Host.start().run(4000);
        assertTrue(host.scene() instanceof IntroScene);
        host.run(17000).tap(130, 340); // launched again before a skip: plays from the start to its skip icon
        assertSame(GameEvents.MAIN_MENU_SCENE, host.scene());
        assertTrue(AudioManager.menuMusic.isPlaying());

        // This makes the next start reach MAIN_MENU_SCENE at 4 s, the same time at which earlier
        // starts were in the intro.
        PlayerStats.introSeen = false;
        host = Host.start().run(2000);
        assertTrue(host.scene() instanceof SplashScene);
        host.run(2000);
        assertSame(GameEvents.MAIN_MENU_SCENE, host.scene());
    }
}
