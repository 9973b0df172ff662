package yc.shoot.entity;

/**
 * Something a shot reaches. Weapon.pick returns one per shot: hitBody is the body hit (null on a
 * miss) and getImpulse() the push it takes; GameScene adds it to the scene, where it removes
 * itself on its first tick. Enemy extends it with the hit points.
 */
public class Target extends org.j2droid.a.c.b {
    public org.a.c.a_2 hitBody;
    public float health;
    public float maxHealth;
    org.a.b.f impulse;
    boolean shot;

    Target() {
    }

    Target(org.a.c.a_2 hitBody, org.a.b.f impulse) {
        this.hitBody = hitBody;
        this.impulse = impulse;
        shot = true;
    }

    public org.a.b.f getImpulse() {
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
