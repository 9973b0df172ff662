package yc.shoot.app;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.j2droid.engine.Director;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yc.shoot.Host;

/**
 * The start: runs shootActivity with Robolectric as the host and plays the commands of the file
 * named by -Dplay, one a line (none: 10 seconds of game time):
 * tap X Y (stage units), wait MS, key back, shot NAME (target/play/NAME.png).
 * Run with: mvn -q test -Dtest=Play -Dplay=FILE
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
    @Test
    public void play() throws Exception {
        Host host = Host.start();
        String file = System.getProperty("play");
        List<String> lines = file == null || file.isEmpty() ? Collections.singletonList("wait 10000")
                : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        for (String line : lines) {
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty()) {
                continue;
            }
            if (w[0].equals("tap") && w.length == 3) {
                host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
            } else if (w[0].equals("wait") && w.length == 2) {
                host.run(Long.parseLong(w[1]));
            } else if (w[0].equals("key") && w.length == 2 && w[1].equals("back")) {
                host.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                host.run(Host.FRAME_MS);
            } else if (w[0].equals("shot") && w.length == 2) {
                File dir = new File("target/play");
                dir.mkdirs();
                try (OutputStream out = new FileOutputStream(new File(dir, w[1] + ".png"))) {
                    Director.getInstance().getStageBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } else {
                throw new IllegalArgumentException("unknown command: " + line);
            }
            Object scene = host.scene();
            System.out.println(line.trim() + " -> " + (scene == null ? "none" : scene.getClass().getSimpleName()));
        }
    }
}
