package yc.shoot.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;

import org.j2droid.a.b_2;

import yc.shoot.app.R;

/**
 * Sound effects through a SoundPool and the menu music through one looping MediaPlayer. The
 * sound and music switches are kept in PlayerStats.PREFS and obeyed: with music off the player
 * is paused and silent even if someone starts it.
 */
public final class AudioManager {
    /** The looping menu music; created by init, released when a battle ends. */
    public static MediaPlayer menuMusic;
    private static boolean musicOn = true;
    private static boolean soundOn = true;
    /** Whether pause() stopped playing music that resume() should restart (a second pause keeps it). */
    private static boolean musicPaused;

    /** Sound effects by id: 0 shot, 2 lose, 3 win, 9 star, 10 click, 26 bought. */
    public static final class SoundPlayer {
        private static SoundPool pool;
        private static final int[] ids = new int[27];

        static void init(Context context) {
            pool = new SoundPool.Builder().setMaxStreams(4).build();
            ids[0] = pool.load(context, R.raw.sound_0, 1);
            ids[2] = pool.load(context, R.raw.sound_2, 1);
            ids[3] = pool.load(context, R.raw.sound_3, 1);
            ids[9] = pool.load(context, R.raw.sound_9, 1);
            ids[10] = pool.load(context, R.raw.sound_10, 1);
            ids[26] = pool.load(context, R.raw.sound_26, 1);
        }

        public static void play(int id) {
            if (soundOn && pool != null && id >= 0 && id < ids.length && ids[id] != 0) {
                pool.play(ids[id], 1f, 1f, 0, 0, 1f);
            }
        }
    }

    /** Reads the kept switches, loads the sound effects and creates the menu music. */
    public static void init(Context context) {
        SharedPreferences p = context.getSharedPreferences(PlayerStats.PREFS, 0);
        musicOn = p.getBoolean("music", true);
        soundOn = p.getBoolean("sound", true);
        SoundPlayer.init(context);
        createMusic();
    }

    private static void createMusic() {
        if (menuMusic == null) {
            menuMusic = org.j2droid.f.a.a(b_2.f().m(), R.raw.sound_menu);
            menuMusic.setLooping(true);
        }
        float volume = musicOn ? 1f : 0f;
        menuMusic.setVolume(volume, volume);
    }

    /** Starts the menu music (creating it again after a battle released it) when music is on. */
    public static void playMusic() {
        createMusic();
        if (musicOn && !menuMusic.isPlaying()) {
            menuMusic.start();
        }
    }

    public static void pause() {
        if (menuMusic != null && menuMusic.isPlaying()) {
            musicPaused = true;
            menuMusic.pause();
        }
        if (SoundPlayer.pool != null) {
            SoundPlayer.pool.autoPause();
        }
    }

    public static void resume() {
        if (musicPaused && musicOn && menuMusic != null) {
            menuMusic.start();
        }
        musicPaused = false;
        if (SoundPlayer.pool != null) {
            SoundPlayer.pool.autoResume();
        }
    }

    /** Stops the music; it starts again from the beginning. */
    public static void stop() {
        musicPaused = false;
        if (menuMusic != null && menuMusic.isPlaying()) {
            menuMusic.pause();
            menuMusic.seekTo(0);
        }
    }

    public static void stopEffects() {
        if (SoundPlayer.pool != null) {
            SoundPlayer.pool.autoPause();
        }
    }

    /** Releases the music player; the sound effects stay loaded for the menus. */
    public static void release() {
        musicPaused = false;
        if (menuMusic != null) {
            menuMusic.release();
            menuMusic = null;
        }
    }

    public static boolean isMusicOn() {
        return musicOn;
    }

    public static void setMusicOn(boolean on) {
        musicOn = on;
        keep("music", on);
        if (on) {
            playMusic();
        } else if (menuMusic != null) {
            menuMusic.setVolume(0f, 0f);
            if (menuMusic.isPlaying()) {
                menuMusic.pause();
            }
        }
    }

    public static boolean isSoundOn() {
        return soundOn;
    }

    public static void setSoundOn(boolean on) {
        soundOn = on;
        keep("sound", on);
    }

    private static void keep(String key, boolean on) {
        b_2.f().m().getSharedPreferences(PlayerStats.PREFS, 0).edit().putBoolean(key, on).commit();
    }
}
