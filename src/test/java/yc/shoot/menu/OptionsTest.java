/*
 * Works the option switches from the main menu's options button, checking the audio flags, whether
 * the menu music plays, and which on or off button each switch shows.
 */
package yc.shoot.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yc.shoot.Host;
import yc.shoot.core.AudioManager;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    @Test
    public void switchesTurnSoundAndMusicOffAndOn() {
        Host host = Host.menu().tap(544, 290);
        OptionsScene options = (OptionsScene) host.scene();
        // One tap on the sound switch and one on the music switch turn both off, so each off
        // button shows and each on button hides.
        host.tap(320, 164).tap(320, 234);
        assertFalse(AudioManager.isSoundOn() || AudioManager.isMusicOn());
        assertFalse(AudioManager.menuMusic.isPlaying());
        assertTrue(options.soundOffButton.r() && options.musicOffButton.r());
        assertFalse(options.soundOnButton.r() || options.musicOnButton.r());

        // A second music tap turns only music back on and restarts the menu music; sound stays
        // off.
        host.tap(320, 234);
        assertTrue(AudioManager.isMusicOn() && AudioManager.menuMusic.isPlaying());
        assertTrue(options.musicOnButton.r() && !options.musicOffButton.r());
    }
}
