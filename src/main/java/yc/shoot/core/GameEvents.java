package yc.shoot.core;

import org.j2droid.a.d.a_2;

/**
 * The scenes of the game, built once by Game, and the transition scene that answers
 * SceneRequests.
 */
public final class GameEvents {
    /** Main menu (MainMenuScene2). */
    public static a_2 MAIN_MENU_SCENE;
    /** Chapter select (LevelSelectScene). */
    public static a_2 PLAY_SCENE;
    /** Stage grid of the chosen chapter (LevelSelect). */
    public static a_2 STAGE_SELECT_SCENE;
    /** Help pages (MainMenu). */
    public static a_2 HELP_SCENE;
    /** Achievements list (MainMenuScene). */
    public static a_2 ACHIEVEMENTS_SCENE;
    /** About page (MainMenuScreen). */
    public static a_2 ABOUT_SCENE;
    /** Options (OptionsScene). */
    public static a_2 OPTIONS_SCENE;
    public static TransitionScene transitionScene;
    /** The activity, passed along in every SceneRequest. */
    public static Object owner;
}
