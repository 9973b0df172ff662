package yc.shoot.entity;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

/**
 * Something a shot reaches. Weapon.pick returns one per shot: hitBody is the body hit (null on a
 * miss) and getImpulse() the push it takes; GameScene adds it to the scene, where it removes
 * itself on its first tick. Enemy extends it with the hit points.
 */
public class Target extends org.j2droid.a.c.b {
    public Body hitBody;
    public float health;
    public float maxHealth;
    Vec2 impulse;
    boolean shot;

    Target() {
    }

    Target(Body hitBody, Vec2 impulse) {
        this.hitBody = hitBody;
        this.impulse = impulse;
        shot = true;
    }

    public Vec2 getImpulse() {
        return impulse;
    }

    @Override
    protected void b() {
        super.b();
        if (shot && B() != null) {
            I();
        }
    }
}
