// Stands in for the j2droid engine's node (short name a.c.b; readable twin org.j2droid.engine.scene.Layer extends it).
package org.j2droid.a.c;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.j2droid.a.b_2;
import org.j2droid.engine.Director;
import org.j2droid.engine.anim.Animation;

/**
 * Node of the scene tree, in stage units (640 x 384). Its position is the anchor point (J2ME bits,
 * default 20 = top-left) relative to the parent's top-left; its size comes from its image or from
 * c(float)/d(float). Adding a child runs the child's create step d() at once unless it ran since
 * the last destroy; destroying runs j() and releases and drops the children. Update b() reaches
 * every child, hidden ones too; the draw pass is c, d, children by z, painters, e; touches go to
 * children top z first. Readable names used by the other dialect sit beside the short ones.
 */
public class b {
    /** Event id of a click, fired by a node's G. */
    public static final int F = 1;
    public Paint o_2 = new Paint();
    /** Scratch slot for layout lookups. */
    public short[] M;
    /** Absolute rectangle, refreshed before the node draws or is hit-tested. */
    public final c d_3 = new c();
    /** The children, in the order they were added. */
    public final Vector<b> q = new Vector<>();
    /** Click event: id F, source the node, b[0] the MotionEvent in view pixels. */
    public final org.j2droid.b.b G = new org.j2droid.b.b(F);
    /** True between a touch down on this node and the matching up. */
    protected boolean pressed;

    /** The node pressed by the touch in progress. */
    static b down;
    private static Paint fill;

    b parent;
    boolean created;
    private float px, py, width, height, angle;
    private int anchor = 20, order, alpha = 255, background;
    private boolean hasBackground, visible = true, enabled = true, active = true;
    private final List<e> painters = new ArrayList<>();
    private final List<Animation> animations = new ArrayList<>();

    public b() {
    }

    // ---- children

    /** Adds (or moves to the top of its z) a child and runs its create step if due. */
    public void a(b child) {
        if (child.parent != null) {
            child.parent.q.remove(child);
        }
        child.parent = this;
        q.add(child);
        if (!child.created) {
            child.created = true;
            child.d();
        }
    }

    public void addChild(b child) {
        a(child);
    }

    public void a(e painter) {
        painters.add(painter);
    }

    /** Registers a tween, ticked by this node's update. */
    public void a(Animation animation) {
        animations.add(animation);
    }

    /** Removes a child without destroying it. */
    public void b(b child) {
        if (q.remove(child)) {
            child.parent = null;
        }
    }

    /** Removes this node from its parent and destroys it. */
    public void I() {
        if (parent != null) {
            parent.b(this);
        }
        i();
    }

    /** Destroys this node: j() if it was created, then its children are released and dropped. */
    public void i() {
        boolean wasCreated = created;
        created = false;
        if (wasCreated) {
            j();
        }
        drop();
    }

    public b B() {
        return parent;
    }

    // ---- geometry and switches

    public void a(float x) {
        px = x;
    }

    public void b(float y) {
        py = y;
    }

    public void c(float width) {
        this.width = width;
    }

    public void d(float height) {
        this.height = height;
    }

    /** Rotation in radians, applied to the node's drawing and its children's. */
    public void h(float radians) {
        angle = radians;
    }

    public void a(int zOrder) {
        order = zOrder;
    }

    /** Alpha of the node's own drawing, held to 0..255. */
    public void b(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    public int z() {
        return alpha;
    }

    /** Background fill (ARGB), stage-sized when the node has no size; it also blocks touches. */
    public void c(int argb) {
        background = argb;
        hasBackground = true;
    }

    public void d(int anchor) {
        this.anchor = anchor;
    }

    public void c(boolean visible) {
        this.visible = visible;
    }

    public void d(boolean enabled) {
        this.enabled = enabled;
    }

    /** Active: an inactive subtree gets no touches but still updates and draws. */
    public void a(boolean active) {
        this.active = active;
    }

    /** Shown: visible and enabled together. */
    public void b(boolean shown) {
        visible = shown;
        enabled = shown;
    }

    /** Pressed or selected; only buttons (a.g.h) ever report true. */
    public boolean a() {
        return false;
    }

    /** Resets position, anchor and angle; image, size and children stay. */
    public void J() {
        px = 0;
        py = 0;
        anchor = 20;
        angle = 0;
    }

    /** Positions take effect when set, so there is nothing to commit. */
    public void q() {
    }

    public boolean r() {
        return visible;
    }

    public boolean s() {
        return enabled;
    }

    public float v() {
        return px;
    }

    public float w() {
        return py;
    }

    public float x() {
        return width;
    }

    public float y() {
        return height;
    }

    /** Absolute left. */
    public float E() {
        float dx = (anchor & 1) != 0 ? width / 2 : (anchor & 8) != 0 ? width : 0;
        return (parent == null ? 0 : parent.E()) + px - dx;
    }

    /** Absolute top. */
    public float G() {
        float dy = (anchor & 2) != 0 ? height / 2 : (anchor & 32) != 0 ? height : 0;
        return (parent == null ? 0 : parent.G()) + py - dy;
    }

    /** Absolute centre x. */
    public float F() {
        return E() + width / 2;
    }

    /** Absolute centre y. */
    public float H() {
        return G() + height / 2;
    }

    public float C() {
        return F();
    }

    public float D() {
        return H();
    }

    // ---- readable twins

    public void setX(float x) {
        a(x);
    }

    public void setY(float y) {
        b(y);
    }

    public void setAnchor(int anchor) {
        d(anchor);
    }

    public void setVisible(boolean visible) {
        c(visible);
    }

    public void setEnabled(boolean enabled) {
        d(enabled);
    }

    public float getWidth() {
        return x();
    }

    public float getHeight() {
        return y();
    }

    public void setWidth(float width) {
        c(width);
    }

    public void setHeight(float height) {
        d(height);
    }

    public void reset() {
        J();
    }

    public void applyPosition() {
        q();
    }

    // ---- lifecycle (the project overrides these and calls super)

    /** Update: ticks the registered tweens, then every child, hidden ones too. */
    protected void b() {
        for (Animation animation : animations.toArray(new Animation[0])) {
            animation.tick();
        }
        for (b child : q.toArray(new b[0])) {
            if (child.parent == this) {
                child.b();
            }
        }
    }

    /** Create step: builds children and loads resources. */
    protected void d() {
    }

    /** Enter, on every entry of the scene. */
    protected void f() {
        for (b child : q.toArray(new b[0])) {
            child.f();
        }
    }

    /** Start, after enter. */
    protected void h() {
        for (b child : q.toArray(new b[0])) {
            child.h();
        }
    }

    /** Release: destroys the children and empties the list. */
    protected void j() {
        drop();
    }

    /** Exit, before the scene is destroyed. */
    protected void l() {
        for (b child : q.toArray(new b[0])) {
            child.l();
        }
    }

    protected void o() {
        for (b child : q.toArray(new b[0])) {
            child.o();
        }
    }

    protected void p() {
        for (b child : q.toArray(new b[0])) {
            child.p();
        }
    }

    /** Background phase: the fill set with c(int). */
    protected void c(Canvas canvas) {
        if (hasBackground) {
            if (fill == null) {
                fill = new Paint();
            }
            fill.setColor(background);
            fill.setAlpha((background >>> 24) * alpha / 255);
            if (width > 0 && height > 0) {
                canvas.drawRect(d_3.i, d_3.j, d_3.i + width, d_3.j + height, fill);
            } else {
                canvas.drawRect(0, 0, Director.getStageWidth(), Director.getStageHeight(), fill);
            }
        }
    }

    /** Content phase, below the children. */
    protected void d(Canvas canvas) {
    }

    /** Foreground phase, above the children. */
    protected void e(Canvas canvas) {
    }

    /** The draw pass: c, d, children by z (higher on top), painters, e. */
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        rect();
        int saved = -1;
        if (angle != 0) {
            saved = canvas.save();
            canvas.rotate((float) Math.toDegrees(angle), d_3.i + width / 2, d_3.j + height / 2);
        }
        c(canvas);
        d(canvas);
        for (b child : sorted()) {
            child.draw(canvas);
        }
        for (e painter : painters.toArray(new e[0])) {
            painter.a(canvas, d_3);
        }
        e(canvas);
        if (saved >= 0) {
            canvas.restoreToCount(saved);
        }
    }

    /**
     * Touch hook: offers the touch to the visible, enabled, active children, top z first; then a
     * node with click listeners or a select-mode button under the point takes it (down presses it,
     * up on the pressed node clicks); a node with a background fill swallows what reaches it.
     * Returns true when taken.
     */
    protected boolean e(MotionEvent ev) {
        b[] children = sorted();
        for (int n = children.length - 1; n >= 0; n--) {
            b child = children[n];
            if (child.parent == this && child.visible && child.enabled && child.active && child.e(ev)) {
                return true;
            }
        }
        rect();
        float x = ev.getX() / b_2.a_6;
        float y = ev.getY() / b_2.b_4;
        boolean inside = x >= d_3.i && x < d_3.i + width && y >= d_3.j && y < d_3.j + height;
        boolean selectable = this instanceof org.j2droid.a.g.h && ((org.j2droid.a.g.h) this).selectable;
        if (inside && (!G.listeners.isEmpty() || selectable)) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                release();
                down = this;
                pressed = true;
            } else if (action == MotionEvent.ACTION_UP && down == this) {
                release();
                click(ev);
            }
            return true;
        }
        return hasBackground && parent != null && (inside || width <= 0 || height <= 0);
    }

    private void click(MotionEvent ev) {
        G.dispatch(this, new Object[] {ev});
        if (this instanceof org.j2droid.a.g.h) {
            org.j2droid.a.g.h button = (org.j2droid.a.g.h) this;
            if (button.selectable) {
                if (button.selected) {
                    button.ad.dispatch(this, null);
                } else {
                    button.selected = true;
                    button.ab.dispatch(this, null);
                }
            }
        }
    }

    static void release() {
        if (down != null) {
            down.pressed = false;
            down = null;
        }
    }

    private void rect() {
        d_3.i = E();
        d_3.j = G();
        d_3.c = width;
        d_3.d = height;
    }

    private b[] sorted() {
        b[] children = q.toArray(new b[0]);
        Arrays.sort(children, (m, n) -> Integer.compare(m.order, n.order));
        return children;
    }

    private void drop() {
        for (b child : q.toArray(new b[0])) {
            child.parent = null;
            child.i();
        }
        q.clear();
        painters.clear();
        animations.clear();
    }
}
