/*
 * Walks each main-menu button in turn, checking that it opens its scene and that the back button
 * leads to the main menu again.
 */
package yc.shoot.menu;

import static org.junit.Assert.assertSame;

import org.j2droid.a.d.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yc.shoot.Host;
import yc.shoot.core.GameEvents;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void eachButtonOpensItsSceneWhoseBackReturns() {
        Host host = Host.menu();
        // Parallel to the scenes array: the tap point at index i must open scene i.
        float[][] buttons = {{115, 104}, {115, 173}, {115, 238}, {536, 346}, {544, 290}};
        a_2[] scenes = {GameEvents.PLAY_SCENE, GameEvents.ACHIEVEMENTS_SCENE, GameEvents.HELP_SCENE,
                GameEvents.ABOUT_SCENE, GameEvents.OPTIONS_SCENE};
        for (int i = 0; i < buttons.length; i++) {
            host.tap(buttons[i][0], buttons[i][1]);
            assertSame(scenes[i], host.scene());
            // The back button sits at (42, 356); 600 ms are run so the return finishes before the
            // main-menu check.
            host.tap(42, 356).run(600);
            assertSame(GameEvents.MAIN_MENU_SCENE, host.scene());
        }
    }
}
