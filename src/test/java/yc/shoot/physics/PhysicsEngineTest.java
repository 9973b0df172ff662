/*
 * Checks PhysicsEngine on its own, without Android: a steered circle comes to rest on a static
 * box, an impulse pushes it sideways, and destroying a body removes it from the owner list even
 * when asked twice.
 */
package yc.shoot.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.junit.Test;

/** The battle's physics: obstacles stop walkers, shots push, removed bodies leave the world. */
public class PhysicsEngineTest {
    @Test
    public void obstaclesStopWalkersShotsPushAndRemovedBodiesLeave() {
        PhysicsEngine engine = new PhysicsEngine();
        Body rock = engine.createBox(320f, 200f, 30f, 20f, 0f, 0f, 1f);
        Body zombie = engine.createCircle(320f, 100f, 12f, 1f, 0f, 0f);
        rock.setUserData("rock");
        zombie.setUserData("zombie");
        // 120 steps steering the zombie toward larger y at 40 each; the box stops it, and the box
        // itself never moves.
        for (int i = 0; i < 120; i++) {
            engine.steer(zombie, 0f, 40f, 1f);
            engine.step();
        }
        // 168 is 200 − 20 − 12: the rock's centre, less the box's fourth size argument, less the
        // circle's radius, within 2.
        assertEquals(168f, engine.getY(zombie), 2f);
        assertEquals(200f, engine.getY(rock), 0f);

        // A leftward impulse and one step move the zombie below x = 318, starting from about 320.
        PhysicsEngine.applyImpact(zombie, new Vec2(-90f, 0f));
        engine.step();
        assertTrue(engine.getX(zombie) < 318f);

        // The second destroy of the same body must do no harm; afterwards only the rock is left
        // among the owners.
        engine.destroyBody(zombie);
        engine.destroyBody(zombie);
        assertEquals(1, engine.owners().size());
    }
}
