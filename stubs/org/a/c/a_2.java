// Stands for the physics library's body org.a.c.a_2, handing on to a JBox2D body.
package org.a.c;

import org.jbox2d.dynamics.Body;

public class a_2 {
    /** The JBox2D body; yc.shoot.physics.PhysicsEngine creates and destroys it. */
    public final Body body;

    public a_2(Body body) {
        this.body = body;
    }

    /** The body's angle in radians. */
    public float e() {
        return body.getAngle();
    }

    /** Sets the owner (user data) of the body. */
    public void a(Object owner) {
        body.setUserData(owner);
    }

    /** Wakes the body. */
    public void u() {
        body.setAwake(true);
    }

    /** Lets the body take part in the simulation. */
    public void t() {
        body.setActive(true);
    }
}
