package yc.shoot.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.jbox2d.dynamics.Body;

import yc.shoot.scene.GameMode;

/**
 * A zombie: a body in the physics world that its mode walks down the field, drawn centred on the
 * body with its normal, frozen or burning look. Times are in the mode's time (GameMode.time).
 */
public final class Enemy extends Target {
    final GameMode mode;
    Body body;
    public float speed;
    public long frozenUntil;
    public long burnUntil;
    /** Burn damage per second while burning. */
    public float burnDamage;

    public Enemy(GameMode mode, float x, float y, float health, float speed) {
        this.mode = mode;
        this.health = health;
        maxHealth = health;
        this.speed = speed;
        c((float) mode.images[0].getWidth());
        d((float) mode.images[0].getHeight());
        d(3);
        a(x);
        b(y);
        body = mode.game.world.engine.createCircle(x, y, 12f, 1f, 0f, 0f);
        body.setUserData(this);
        hitBody = body;
    }

    public Body getBody() {
        return body;
    }

    /** Removes the zombie from the scene and queues its body for destruction. */
    public void destroy() {
        if (body != null) {
            mode.game.pendingRemovals.add(body);
            body = null;
        }
        if (B() != null) {
            I();
        }
    }

    @Override
    protected void b() {
        super.b();
        if (body != null && mode.game.world != null) {
            a(mode.game.world.engine.getX(body));
            b(mode.game.world.engine.getY(body));
        }
    }

    @Override
    protected void d(Canvas canvas) {
        super.d(canvas);
        Bitmap look = mode.images[frozenUntil > mode.time ? 1 : burnUntil > mode.time ? 2 : 0];
        if (look != null) {
            canvas.drawBitmap(look, E(), G(), o_2);
        }
    }
}
