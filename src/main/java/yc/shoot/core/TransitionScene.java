package yc.shoot.core;

import org.j2droid.a.b_2;
import org.j2droid.a.d.a_2;

import yc.shoot.scene.GameScene;

/**
 * An empty scene that, when entered, acts on its SceneRequest and moves on at once: 1 the main
 * menu; 3 a new battle of PlayerStats.chapter and stage; 2 the same with the buy-game page over
 * it.
 */
public final class TransitionScene extends a_2 {
    private SceneRequest request;

    public void reset() {
        request = null;
    }

    public void setRequest(SceneRequest request) {
        this.request = request;
    }

    @Override
    protected void f() {
        super.f();
        SceneRequest r = request;
        request = null;
        if (r == null) {
            return;
        }
        // keeps what led here: a battle's coins and skills, the trial's count of next presses
        PlayerStats.save();
        if (r.code == 1) {
            AudioManager.playMusic();
            b_2.f().a(GameEvents.MAIN_MENU_SCENE);
        } else if (r.code == 2 || r.code == 3) {
            GameScene game = new GameScene(PlayerStats.chapter, PlayerStats.stage);
            // The buy-game page exists only for an unregistered player.
            if (r.code == 2 && PlayerStats.isFree()) {
                game.showOverlay();
            }
            b_2.f().a(game);
        }
    }
}
