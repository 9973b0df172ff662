package yc.shoot.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.j2droid.a.b_2;
import org.j2droid.engine.Director;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs shootActivity with Robolectric as the host and plays the commands of the file
 * named by -Dplay, one a line (none: 10 seconds of game time):
 * tap X Y (stage units), wait MS, key back, shot NAME (target/play/NAME.png).
 * Run with: mvn -q test -Dtest=Play -Dplay=FILE
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class Play {
    /** A little over one engine frame (30 a second). */
    private static final int FRAME_MS = 40;

    private shootActivity activity;

    @Test
    public void play() throws Exception {
        activity = Robolectric.buildActivity(shootActivity.class).setup().get();
        String file = System.getProperty("play");
        List<String> lines = file == null || file.isEmpty() ? Collections.singletonList("wait 10000")
                : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        for (String line : lines) {
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty()) {
                continue;
            }
            run(w);
            Object scene = Director.getInstance().getScene();
            System.out.println(line.trim() + " -> " + (scene == null ? "none" : scene.getClass().getSimpleName()));
        }
    }

    private void run(String[] w) throws Exception {
        if (w[0].equals("tap") && w.length == 3) {
            float x = Float.parseFloat(w[1]) * b_2.a_6;
            float y = Float.parseFloat(w[2]) * b_2.b_4;
            long down = SystemClock.uptimeMillis();
            touch(down, MotionEvent.ACTION_DOWN, x, y);
            idle(2 * FRAME_MS);
            touch(down, MotionEvent.ACTION_UP, x, y);
            idle(2 * FRAME_MS);
        } else if (w[0].equals("wait") && w.length == 2) {
            idle(Long.parseLong(w[1]));
        } else if (w[0].equals("key") && w.length == 2 && w[1].equals("back")) {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            idle(FRAME_MS);
        } else if (w[0].equals("shot") && w.length == 2) {
            File dir = new File("target/play");
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(new File(dir, w[1] + ".png"))) {
                Director.getInstance().getStageBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } else {
            throw new IllegalArgumentException("unknown command: " + String.join(" ", w));
        }
    }

    private void touch(long down, int action, float x, float y) {
        MotionEvent ev = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        activity.surfaceView.dispatchTouchEvent(ev);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
