package yc.shoot.physics;

import java.util.Vector;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

/**
 * The physics world of a battle: JBox2D without gravity, stepped at a fixed 1/30 s. Positions,
 * sizes, speeds and impulses are in stage units; SCALE stage units make one JBox2D metre.
 */
public final class PhysicsEngine {
    public static final float SCALE = 32f;
    static final float STEP = 1f / 30f;
    public final World world = new World(new Vec2(0f, 0f));

    /** A circle of radius r centred at x, y; density 0 makes a static obstacle. */
    public org.a.c.a_2 createCircle(float x, float y, float r, float density, float friction, float restitution) {
        CircleShape shape = new CircleShape();
        shape.m_radius = r / SCALE;
        return create(x, y, shape, density, friction, restitution);
    }

    /** A box of half width hw and half height hh centred at x, y; density 0 makes a static obstacle. */
    public org.a.c.a_2 createBox(float x, float y, float hw, float hh, float density, float friction, float restitution) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(hw / SCALE, hh / SCALE);
        return create(x, y, shape, density, friction, restitution);
    }

    private org.a.c.a_2 create(float x, float y, Shape shape, float density, float friction, float restitution) {
        BodyDef def = new BodyDef();
        def.type = density > 0f ? BodyType.DYNAMIC : BodyType.STATIC;
        def.position.set(x / SCALE, y / SCALE);
        def.fixedRotation = true;
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;
        fixture.density = density;
        fixture.friction = friction;
        fixture.restitution = restitution;
        Body body = world.createBody(def);
        body.createFixture(fixture);
        return new org.a.c.a_2(body);
    }

    /** Call only outside step(); GameScene queues bodies in pendingRemovals for this. */
    public void destroyBody(org.a.c.a_2 body) {
        if (body.body.getFixtureList() != null) {
            world.destroyBody(body.body);
        }
    }

    /** Changes the body's velocity by impulse (stage units per second); null bodies are skipped. */
    public static void applyImpact(org.a.c.a_2 body, org.a.b.f impulse) {
        if (body != null && impulse != null) {
            Body b = body.body;
            b.applyLinearImpulse(new Vec2(impulse.c_3 * b.getMass() / SCALE, impulse.d * b.getMass() / SCALE),
                    b.getWorldCenter());
        }
    }

    public float getX(org.a.c.a_2 body) {
        return body.body.getPosition().x * SCALE;
    }

    public float getY(org.a.c.a_2 body) {
        return body.body.getPosition().y * SCALE;
    }

    public void setPosition(org.a.c.a_2 body, org.a.b.f position) {
        body.body.setTransform(new Vec2(position.c_3 / SCALE, position.d / SCALE), body.body.getAngle());
    }

    /**
     * Moves the body's velocity the share k (0..1) of the way towards vx, vy (stage units per
     * second), so a push from a shot fades out while the body keeps walking.
     */
    public void steer(org.a.c.a_2 body, float vx, float vy, float k) {
        Vec2 v = body.body.getLinearVelocity();
        body.body.setLinearVelocity(new Vec2(v.x + (vx / SCALE - v.x) * k, v.y + (vy / SCALE - v.y) * k));
    }

    /** An inactive body stays in the world but collides with nothing. */
    public void setActive(org.a.c.a_2 body, boolean active) {
        body.body.setActive(active);
    }

    /** The owners (user data) of all bodies. */
    public Vector owners() {
        Vector owners = new Vector();
        for (Body b = world.getBodyList(); b != null; b = b.getNext()) {
            if (b.getUserData() != null) {
                owners.addElement(b.getUserData());
            }
        }
        return owners;
    }

    public void step() {
        world.step(STEP, 8, 3);
    }
}
