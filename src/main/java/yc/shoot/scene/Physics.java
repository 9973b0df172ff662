package yc.shoot.scene;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.jbox2d.dynamics.Body;

import yc.shoot.physics.PhysicsEngine;

/**
 * GameScene's physics world: create() builds the engine, step() advances it one fixed step,
 * destroy() drops it with all its bodies.
 */
public final class Physics {
    public PhysicsEngine engine;

    public void create() {
        engine = new PhysicsEngine();
    }

    public void step() {
        engine.step();
    }

    public void destroy() {
        engine = null;
    }

    /** Marks every active body with a small cross (GameScene.debug only). */
    public void drawDebug(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.MAGENTA);
        for (Body b = engine.world.getBodyList(); b != null; b = b.getNext()) {
            if (b.isActive()) {
                float x = b.getPosition().x * PhysicsEngine.SCALE;
                float y = b.getPosition().y * PhysicsEngine.SCALE;
                canvas.drawLine(x - 6, y, x + 6, y, paint);
                canvas.drawLine(x, y - 6, x, y + 6, paint);
            }
        }
    }
}
