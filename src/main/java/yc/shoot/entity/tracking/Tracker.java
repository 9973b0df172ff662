package yc.shoot.entity.tracking;

import java.util.Enumeration;
import java.util.Vector;

import org.jbox2d.dynamics.Body;

import yc.shoot.entity.Enemy;

/**
 * The zombies on the field. remove() and clear() replace entries rather than change it, so a
 * loop over an earlier entries.elements() may remove while it runs (GameScene.clearTracked).
 */
public final class Tracker {
    public Vector entries = new Vector();
    /** While halted (time stop) no zombie moves. */
    public boolean halted;

    public void add(Enemy enemy) {
        Vector next = (Vector) entries.clone();
        next.addElement(enemy);
        entries = next;
    }

    public void remove(Body body) {
        Vector next = new Vector();
        Enumeration e = entries.elements();
        while (e.hasMoreElements()) {
            Enemy enemy = (Enemy) e.nextElement();
            if (enemy.getBody() != body) {
                next.addElement(enemy);
            }
        }
        entries = next;
    }

    public void clear() {
        entries = new Vector();
    }

    public void setHalted(boolean halted) {
        this.halted = halted;
    }
}
