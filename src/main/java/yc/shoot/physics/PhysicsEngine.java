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
    public Body createCircle(float x, float y, float r, float density, float friction, float restitution) {
        CircleShape shape = new CircleShape();
        shape.m_radius = r / SCALE;
        return create(x, y, shape, density, friction, restitution);
    }

    /** A box of half width hw and half height hh centred at x, y; density 0 makes a static obstacle. */
    public Body createBox(float x, float y, float hw, float hh, float density, float friction, float restitution) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(hw / SCALE, hh / SCALE);
        return create(x, y, shape, density, friction, restitution);
    }

    private Body create(float x, float y, Shape shape, float density, float friction, float restitution) {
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
        return body;
    }

    /** Call only outside step(); GameScene queues bodies in pendingRemovals for this. */
    public void destroyBody(Body body) {
        if (body.getFixtureList() != null) {
            world.destroyBody(body);
        }
    }

    /** Changes the body's velocity by impulse (stage units per second); null bodies are skipped. */
    public static void applyImpact(Body body, Vec2 impulse) {
        if (body != null && impulse != null) {
            body.applyLinearImpulse(new Vec2(impulse.x * body.getMass() / SCALE, impulse.y * body.getMass() / SCALE),
                    body.getWorldCenter());
        }
    }

    public float getX(Body body) {
        return body.getPosition().x * SCALE;
    }

    public float getY(Body body) {
        return body.getPosition().y * SCALE;
    }

    public void setPosition(Body body, Vec2 position) {
        body.setTransform(new Vec2(position.x / SCALE, position.y / SCALE), body.getAngle());
    }

    /**
     * Moves the body's velocity the share k (0..1) of the way towards vx, vy (stage units per
     * second), so a push from a shot fades out while the body keeps walking.
     */
    public void steer(Body body, float vx, float vy, float k) {
        Vec2 v = body.getLinearVelocity();
        body.setLinearVelocity(new Vec2(v.x + (vx / SCALE - v.x) * k, v.y + (vy / SCALE - v.y) * k));
    }

    /** An inactive body stays in the world but collides with nothing. */
    public void setActive(Body body, boolean active) {
        body.setActive(active);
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
