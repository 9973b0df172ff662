/*
 * Opens the about page with a tap at (536, 346) and checks that all five MainMenuScreen.lines are
 * among the texts the scene draws.
 */
package yc.shoot.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yc.shoot.Host;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void showsTheNameAndContactLines() {
        Host host = Host.menu().tap(536, 346);
        assertEquals(5, MainMenuScreen.lines.length);
        assertTrue(host.texts().containsAll(Arrays.asList(MainMenuScreen.lines)));
    }
}
