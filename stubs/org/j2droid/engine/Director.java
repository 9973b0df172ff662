// Stands in for the j2droid engine core (readable name; org.j2droid.engine.Platform and the short org.j2droid.a.b_2 extend it).
package org.j2droid.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.j2droid.a.b_2;
import org.j2droid.a.d.a_2;
import org.j2droid.engine.scene.change.SceneChange;

/**
 * Readable face of the engine singleton, which is an org.j2droid.a.b_2 (the frame loop lives
 * there). The stage is 640 x 384 units; scaleX/scaleY are view pixels per stage unit.
 */
public abstract class Director {
    /** View pixels per stage unit (the same values as b_2.a_6 / b_2.b_4); 1 until the view has a size. */
    public static float scaleX = 1, scaleY = 1;
    /** Frames per second, set by org.j2droid.a.e.f.a(int). */
    public static int frameRate = 30;
    public final Resources resources = new Resources();
    public final Clock clock = new Clock();
    private static final Map<String, Integer> EVENT_IDS = new HashMap<>();

    public static Director getInstance() {
        return b_2.f();
    }

    /** A fixed id per event name. */
    public static int getEventId(String name) {
        Integer id = EVENT_IDS.get(name);
        if (id == null) {
            id = 100 + EVENT_IDS.size();
            EVENT_IDS.put(name, id);
        }
        return id;
    }

    public static Bitmap loadBitmap(Object owner, String path) {
        return getInstance().resources.loadBitmap(owner, path);
    }

    public static void releaseBitmap(Object owner, Bitmap bitmap) {
        getInstance().resources.releaseBitmap(owner, bitmap);
    }

    public static int getStageWidth() {
        return 640;
    }

    public static int getStageHeight() {
        return 384;
    }

    public int getViewWidth() {
        return getStageWidth();
    }

    public int getViewHeight() {
        return getStageHeight();
    }

    public int getCanvasWidth() {
        return getStageWidth();
    }

    public int getCanvasHeight() {
        return getStageHeight();
    }

    /** Shows the change's scene from the next frame on. */
    public abstract void changeScene(SceneChange change);

    /** The scene on screen (null before the first frame). */
    public abstract a_2 getScene();

    /** The last frame drawn, 640 x 384 (null before the first frame). */
    public abstract Bitmap getStageBitmap();

    /** The engine clock: SystemClock.uptimeMillis(). */
    public static final class Clock {
        public long currentTime() {
            return SystemClock.uptimeMillis();
        }
    }

    /**
     * The one bitmap registry behind every load and release entry point (b_2.a, b_2.f().H,
     * resources, Director/Platform statics, frame sets): asset path to Bitmap. Release forgets
     * the path and never recycles, since nodes may still draw the bitmap.
     */
    public static final class Resources {
        private final Map<String, Bitmap> bitmaps = new HashMap<>();

        public Bitmap loadBitmap(Object owner, String path) {
            Bitmap bitmap = bitmaps.get(path);
            if (bitmap == null) {
                try (InputStream in = b_2.f().m().getAssets().open(path)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    throw new IllegalStateException("missing asset " + path, e);
                }
                if (bitmap == null) {
                    throw new IllegalStateException("cannot decode asset " + path);
                }
                bitmaps.put(path, bitmap);
            }
            return bitmap;
        }

        public void releaseBitmap(Object owner, Bitmap bitmap) {
            bitmaps.values().remove(bitmap);
        }

        public Bitmap a(Object owner, String path) {
            return loadBitmap(owner, path);
        }

        public void a(Object owner, Bitmap bitmap) {
            releaseBitmap(owner, bitmap);
        }
    }
}
