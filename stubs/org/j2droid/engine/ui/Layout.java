// Stands in for the j2droid engine's layout table (readable name; short twin org.j2droid.a.g.a).
package org.j2droid.engine.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.j2droid.a.b_2;

/**
 * Slots read from assets/layout.txt: one line "group index x y w h" per slot, '#' starts a
 * comment. Each lookup returns a new short[4] {x, y, w, h}, since callers change it in place.
 */
public final class Layout {
    private static Map<String, short[]> slots;

    private Layout() {
    }

    public static short[] getRect(int group, int index) {
        if (slots == null) {
            try (Reader in = new InputStreamReader(b_2.f().m().getAssets().open("layout.txt"), StandardCharsets.UTF_8)) {
                slots = read(in);
            } catch (IOException e) {
                throw new IllegalStateException("missing asset layout.txt", e);
            }
        }
        short[] slot = slots.get(group + " " + index);
        if (slot == null) {
            throw new IllegalArgumentException("layout.txt has no slot " + group + " " + index);
        }
        return slot.clone();
    }

    static Map<String, short[]> read(Reader reader) throws IOException {
        Map<String, short[]> table = new HashMap<>();
        BufferedReader lines = new BufferedReader(reader);
        String line;
        for (int number = 1; (line = lines.readLine()) != null; number++) {
            int hash = line.indexOf('#');
            String[] f = (hash >= 0 ? line.substring(0, hash) : line).trim().split("\\s+");
            if (f.length == 1 && f[0].isEmpty()) {
                continue;
            }
            if (f.length != 6) {
                throw new IllegalStateException("layout.txt line " + number + ": expected group index x y w h");
            }
            table.put(f[0] + " " + f[1], new short[] {Short.parseShort(f[2]), Short.parseShort(f[3]),
                    Short.parseShort(f[4]), Short.parseShort(f[5])});
        }
        return table;
    }
}
