package yc.shoot.scene;

import java.util.Random;

import yc.shoot.shop.Shop;
import yc.shoot.unit.Effects;

/**
 * Damage to the hero. Invincibility (skill 1) takes none; with the protection pack half the hits
 * miss, the rest do half damage and the walls absorb up to 2000 first.
 */
public final class Defense {
    final GameScene game;
    final Random random = new Random();
    /** Damage the reinforced walls still absorb. */
    float wall;

    public Defense(GameScene game) {
        this.game = game;
    }

    /** The protection pack: maximum hit points x5 and reinforced walls. */
    public void apply() {
        float[] hp = game.cannon.energy.values;
        hp[1] += hp[2] * 4f;
        hp[2] *= 5f;
        wall = 2000f;
        Effects.effectPlaying = true;
    }

    public void hit(float damage) {
        if (game.controls.states[1]) {
            return;
        }
        if (Shop.protectionPackActive) {
            if (random.nextBoolean()) {
                return;
            }
            damage /= 2f;
            float absorbed = Math.min(wall, damage);
            wall -= absorbed;
            damage -= absorbed;
        }
        float[] hp = game.cannon.energy.values;
        hp[1] = Math.max(0f, hp[1] - damage);
    }
}
