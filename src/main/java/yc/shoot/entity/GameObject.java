package yc.shoot.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.j2droid.a.b_2;
import org.jbox2d.dynamics.Body;

/**
 * A level object (obstacle, device, radar or supply box), drawn centred on its position. GameScene
 * gives it a body of its shape and size once it is a child of the scene.
 */
public final class GameObject extends org.j2droid.a.c.b {
    /** Types the rules look for; 0 rock and 1 barrel are plain obstacles. */
    public static final int DEVICE = 2, RADAR = 3, SUPPLY = 4;
    static final String[] IMAGES = {"battle/rock.png", "battle/barrel.png", "battle/device.png", "battle/radar.png",
            "battle/supply.png"};
    static final ShapeType[] SHAPES = {ShapeType.Box, ShapeType.Circle, ShapeType.Box, ShapeType.Circle,
            ShapeType.Box};
    public final int type;
    public ShapeType shape;
    public Body body;
    Bitmap image;

    public GameObject(int type, float x, float y) {
        this.type = type;
        shape = SHAPES[type];
        image = b_2.f().H.a(this, IMAGES[type]);
        c((float) image.getWidth());
        d((float) image.getHeight());
        d(3);
        a(x);
        b(y);
    }

    /** Density of the body: level objects are static obstacles. */
    public float M() {
        return 0f;
    }

    @Override
    protected void d(Canvas canvas) {
        super.d(canvas);
        if (image != null) {
            canvas.drawBitmap(image, E(), G(), o_2);
        }
    }

    @Override
    protected void j() {
        super.j();
        b_2.f().H.a(this, image);
        image = null;
    }
}
