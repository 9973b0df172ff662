package yc.shoot.core;

/**
 * A request for the transition scene: 1 main menu, 3 the battle of PlayerStats.chapter and
 * stage, 2 that battle behind the buy-game page.
 */
public final class SceneRequest {
    public final Object owner;
    public final int code;

    public SceneRequest(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }
}
