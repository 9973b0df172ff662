package yc.shoot.core;

import org.j2droid.a.b_2;
import org.j2droid.a.d.a_2;
import org.j2droid.event.Event;
import org.j2droid.event.EventListener;

import yc.shoot.app.shootActivity;
import yc.shoot.menu.IntroScene;
import yc.shoot.menu.LevelSelect;
import yc.shoot.menu.LevelSelectScene;
import yc.shoot.menu.MainMenu;
import yc.shoot.menu.MainMenuScene;
import yc.shoot.menu.MainMenuScene2;
import yc.shoot.menu.MainMenuScreen;
import yc.shoot.menu.OptionsScene;
import yc.shoot.menu.SplashScene;

/**
 * Built once by shootActivity.onCreate: loads the player's data, sets up audio and builds the
 * scenes. The splash leads to the intro on the first run, else to the main menu.
 */
public final class Game {
    /** The first scene shown: the splash. */
    public static a_2 defaultMode;

    public Game() {
        PlayerStats.load();
        AudioManager.init(b_2.f().m());
        GameEvents.owner = shootActivity.instance;
        GameEvents.MAIN_MENU_SCENE = new MainMenuScene2();
        GameEvents.PLAY_SCENE = new LevelSelectScene();
        GameEvents.STAGE_SELECT_SCENE = new LevelSelect();
        GameEvents.HELP_SCENE = new MainMenu();
        GameEvents.ACHIEVEMENTS_SCENE = new MainMenuScene();
        GameEvents.ABOUT_SCENE = new MainMenuScreen();
        GameEvents.OPTIONS_SCENE = new OptionsScene();
        GameEvents.transitionScene = new TransitionScene();
        final IntroScene intro = new IntroScene();
        intro.nextScene = GameEvents.MAIN_MENU_SCENE;
        SplashScene splash = new SplashScene();
        splash.onFinished.add(new EventListener() {
            public void onEvent(Event event) {
                event.propagate = false;
                if (PlayerStats.introSeen) {
                    AudioManager.playMusic();
                    b_2.f().a(GameEvents.MAIN_MENU_SCENE);
                } else {
                    b_2.f().a(intro);
                }
            }
        });
        defaultMode = splash;
    }
}
