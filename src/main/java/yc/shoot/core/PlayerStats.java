package yc.shoot.core;

import android.content.SharedPreferences;

import org.j2droid.a.b_2;

import yc.shoot.shop.Shop;
import yc.shoot.shop2.Achievements;

/**
 * The player's kept data (coins, progress, stars, skills, weapons, achievements, counters), held
 * in the SharedPreferences file PREFS. load() runs at start; save() and saveShop() keep it.
 */
public final class PlayerStats {
    public static final String PREFS = "yc.shoot";
    /** Key of the Shop.purchased flags, read back by ShopLoader. */
    public static final String SHOP_KEY = "purchased";

    public static int coins = 1000;
    public static int chapter;
    public static int stage;
    /** Owned weapons; weapon 0 is always owned. */
    public static boolean[] unlocked = {true, false, false, false};
    /** Skill counts: 0 nuke, 1 invincible, 2 time stop. */
    public static int[] itemCounts = {3, 3, 3};
    public static boolean[] achieved = new boolean[42];
    /** Best combo so far. */
    public static int comboCount;
    public static int killCount;
    /** Number of paid purchases. */
    public static int spent;
    public static int levelsCleared;
    public static int deathCount;
    public static int reviveCount;
    /** Best stars of each stage, [chapter][stage]. */
    public static int[][] starCounts = new int[4][15];
    /** Open stages, [chapter][stage]; a chapter is open when its stage 0 is. */
    private static boolean[][] stageOpen = new boolean[4][15];
    public static boolean activated;
    public static boolean introSeen;
    /** "Next" presses of an unregistered player. */
    public static int attempts;
    public static boolean showCoinAnim;

    static {
        stageOpen[0][0] = true;
    }

    private static SharedPreferences prefs() {
        return b_2.f().m().getSharedPreferences(PREFS, 0);
    }

    public static void load() {
        SharedPreferences p = prefs();
        coins = p.getInt("coins", 1000);
        chapter = p.getInt("chapter", 0);
        stage = p.getInt("stage", 0);
        unlocked = toFlags(p.getString("unlocked", "1"), 4);
        unlocked[0] = true;
        itemCounts = toInts(p.getString("items", "3,3,3"), 3);
        achieved = toFlags(p.getString("achieved", ""), 42);
        comboCount = p.getInt("combo", 0);
        killCount = p.getInt("kills", 0);
        spent = p.getInt("spent", 0);
        levelsCleared = p.getInt("cleared", 0);
        deathCount = p.getInt("deaths", 0);
        reviveCount = p.getInt("revives", 0);
        for (int c = 0; c < 4; c++) {
            starCounts[c] = toInts(p.getString("stars" + c, ""), 15);
            stageOpen[c] = toFlags(p.getString("open" + c, c == 0 ? "1" : ""), 15);
        }
        activated = p.getBoolean("activated", false);
        introSeen = p.getBoolean("intro", false);
        attempts = p.getInt("attempts", 0);
    }

    public static void save() {
        SharedPreferences.Editor e = prefs().edit();
        e.putInt("coins", coins).putInt("chapter", chapter).putInt("stage", stage);
        e.putString("unlocked", fromFlags(unlocked)).putString("items", fromInts(itemCounts));
        e.putString("achieved", fromFlags(achieved));
        e.putInt("combo", comboCount).putInt("kills", killCount).putInt("spent", spent);
        e.putInt("cleared", levelsCleared).putInt("deaths", deathCount).putInt("revives", reviveCount);
        for (int c = 0; c < 4; c++) {
            e.putString("stars" + c, fromInts(starCounts[c])).putString("open" + c, fromFlags(stageOpen[c]));
        }
        e.putBoolean("activated", activated).putBoolean("intro", introSeen).putInt("attempts", attempts);
        e.commit();
    }

    /** Keeps the shop flags (Shop.purchased). */
    public static void saveShop() {
        prefs().edit().putString(SHOP_KEY, fromFlags(Shop.purchased)).commit();
    }

    /** Keeps what this run earned before the process ends; clears nothing kept. */
    public static void reset() {
        save();
        saveShop();
    }

    public static void addCoins(int n) {
        coins += n;
        showCoinAnim = true;
        Achievements.checkCategory((byte) 2);
    }

    public static void addSkill(int index, int n) {
        itemCounts[index] += n;
    }

    /** Counts a cleared level. */
    public static void recordWin() {
        levelsCleared++;
        Achievements.checkCategory((byte) 4);
    }

    /** Keeps the best combo in comboCount. */
    public static void recordCombo(int best) {
        if (best > comboCount) {
            comboCount = best;
            Achievements.checkCategory((byte) 0);
        }
    }

    /** Records the stars of the current stage, keeping the best. */
    public static void setResult(int stars) {
        if (stars > starCounts[chapter][stage]) {
            starCounts[chapter][stage] = stars;
        }
    }

    /** Moves stage on to the next stage (into the next chapter after the 15th) and opens it. */
    public static void updateProgress() {
        if (stage < 14) {
            stage++;
        } else if (chapter < 3) {
            chapter++;
            stage = 0;
        }
        stageOpen[chapter][stage] = true;
    }

    public static void updateRecords() {
        Achievements.checkCategory((byte) 7);
        Achievements.checkCategory((byte) 4);
    }

    /** Counts a revive. */
    public static void nextRound() {
        reviveCount++;
        Achievements.checkCategory((byte) 6);
    }

    public static void updateRobots() {
        save();
    }

    public static void selectLevel(int i) {
        chapter = i;
    }

    /** Open stages of the chosen chapter. */
    public static boolean[] getUnlocked() {
        return stageOpen[chapter];
    }

    public static int[] getStars() {
        return starCounts[chapter];
    }

    /** The mode of each stage of the chosen chapter. */
    public static int[] getBadgeTypes() {
        int[] modes = new int[15];
        for (int s = 0; s < 15; s++) {
            modes[s] = LevelTable.modeOf(chapter, s);
        }
        return modes;
    }

    /** Open chapters. */
    public static boolean[] getUnlockedLevels() {
        boolean[] open = new boolean[4];
        for (int c = 0; c < 4; c++) {
            open[c] = stageOpen[c][0];
        }
        return open;
    }

    public static boolean isRegistered() {
        return activated;
    }

    public static boolean isFree() {
        return !activated;
    }

    /** The shop opens once a stage has been cleared. */
    public static boolean isShopLocked() {
        return levelsCleared == 0;
    }

    public static boolean isCheat() {
        return false;
    }

    public static boolean isDisabled() {
        return isCheat();
    }

    private static boolean[] toFlags(String s, int n) {
        boolean[] a = new boolean[n];
        for (int i = 0; i < n && i < s.length(); i++) {
            a[i] = s.charAt(i) == '1';
        }
        return a;
    }

    private static String fromFlags(boolean[] a) {
        StringBuilder sb = new StringBuilder();
        for (boolean b : a) {
            sb.append(b ? '1' : '0');
        }
        return sb.toString();
    }

    private static int[] toInts(String s, int n) {
        int[] a = new int[n];
        String[] parts = s.split(",");
        for (int i = 0; i < n && i < parts.length; i++) {
            if (parts[i].length() > 0) {
                a[i] = Integer.parseInt(parts[i]);
            }
        }
        return a;
    }

    private static String fromInts(int[] a) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.length; i++) {
            sb.append(i > 0 ? "," : "").append(a[i]);
        }
        return sb.toString();
    }
}
