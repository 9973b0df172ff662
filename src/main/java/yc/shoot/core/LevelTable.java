/*
 * Reads levels/levels.txt once, when the class is first used, into a 4 by 15 table of raw lines
 * placed by the chapter and stage numbers in each line's first two fields. modeOf parses the third
 * field of a stored line.
 */
package yc.shoot.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.j2droid.a.b_2;

/** The stages of the four chapters: each entry is its line of assets/levels/levels.txt. */
public final class LevelTable {
    public static final String[][] levels = load();

    /** The mode of a stage (0 battle, 1 demolition, 2 repair, 3 guard, 4 boss). */
    public static int modeOf(int chapter, int stage) {
        // A stored line "1 4 2 …" splits on whitespace into {"1","4","2",…}, so its mode is 2.
        return Integer.parseInt(levels[chapter][stage].trim().split("\\s+")[2]);
    }

    private static String[][] load() {
        String[][] table = new String[4][15];
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    b_2.f().m().getAssets().open("levels/levels.txt"), "UTF-8"));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] f = line.trim().split("\\s+");
                // Skips lines with fewer than three fields and lines starting with #. A later line
                // for the same chapter and stage replaces an earlier one.
                if (f.length > 2 && !f[0].startsWith("#")) {
                    table[Integer.parseInt(f[0])][Integer.parseInt(f[1])] = line;
                }
            }
            in.close();
        } catch (IOException e) {
            // Rethrown unchecked, so a missing or unreadable file fails the static setup of
            // levels.
            throw new RuntimeException("levels/levels.txt: " + e);
        }
        return table;
    }
}
