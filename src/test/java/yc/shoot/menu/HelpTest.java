/*
 * Checks the help page: its first description is shown on entry, and a category button makes only
 * its own group visible and swaps the text shown.
 */
package yc.shoot.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yc.shoot.Host;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /**
     * A description counts as shown when some non-empty on-screen text is a prefix of it. Empty
     * labels are skipped because every string starts with the empty string, so they would match
     * anything.
     */
    private static boolean shows(Host host, String description) {
        return host.texts().stream().anyMatch(t -> !t.isEmpty() && description.startsWith(t));
    }

    @Test
    public void categoryButtonsShowTheirPage() {
        Host host = Host.menu().tap(115, 238);
        MainMenu help = (MainMenu) host.scene();
        assertTrue(shows(host, MainMenu.itemDescriptions[0]));

        // The third category button: afterwards exactly group 2 of the four is visible, its button
        // reports true, and description 6 replaces description 0.
        host.tap(60, 170);
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 2, help.modeGroups[i].r());
        }
        assertTrue(help.modeButtons[2].a());
        assertTrue(shows(host, MainMenu.itemDescriptions[6]));
        assertFalse(shows(host, MainMenu.itemDescriptions[0]));
    }
}
