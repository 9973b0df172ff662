/*
 * Cuts five number strips, loaded through H when the class is first used, into ten equal columns
 * each. Numeric strings are drawn by copying one column per character onto a canvas. Field
 * initializers and static blocks run in source order, so levelImage and normalImage load before
 * the first static block, and gameCache.c() runs after all strips are cut. drawDigitsAt converts a
 * position through org.j2droid.a.g.a and then calls drawDigits, which picks columns and applies
 * the alignment flags.
 */
package yc.shoot.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

import org.j2droid.a.a_2;
import org.j2droid.a.b_2;

public final class TextRenderer {

    public static Bitmap[] levelDigits = new Bitmap[10];
    public static Bitmap[] normalDigits = new Bitmap[10];
    public static Bitmap[] unmDigits = new Bitmap[10];
    public static Bitmap[] appDigits = new Bitmap[10];
    public static Bitmap[] comboDigits = new Bitmap[10];

    public static Bitmap levelImage =
            b_2.f().H.a(null, "number/num_level.png");
    public static Bitmap normalImage =
            b_2.f().H.a(null, "number/num_normal.png");
    public static Bitmap unmImage;
    public static Bitmap appImage;
    public static Bitmap comboImage;

    static {
        unmImage = b_2.f().H.a(null, "number/num_unm.png");
        appImage = b_2.f().H.a(null, "number/num_app.png");
        comboImage = b_2.f().H.a(null, "number/num_combo.png");

        int w;
        int h;

        // The column width is the strip width over 10 with integer division. A 305-pixel strip
        // gives 30-pixel columns at 0, 30, ... 270, and its last 5 pixels are never used.
        w = levelImage.getWidth() / 10;
        h = levelImage.getHeight();
        for (int i = 0; i < levelDigits.length; ++i) {
            levelDigits[i] = Bitmap.createBitmap(levelImage, i * w, 0, w, h);
        }

        w = normalImage.getWidth() / 10;
        h = normalImage.getHeight();
        for (int i = 0; i < normalDigits.length; ++i) {
            normalDigits[i] = Bitmap.createBitmap(normalImage, i * w, 0, w, h);
        }

        w = unmImage.getWidth() / 10;
        h = unmImage.getHeight();
        for (int i = 0; i < unmDigits.length; ++i) {
            unmDigits[i] = Bitmap.createBitmap(unmImage, i * w, 0, w, h);
        }

        w = appImage.getWidth() / 10;
        h = appImage.getHeight();
        for (int i = 0; i < appDigits.length; ++i) {
            appDigits[i] = Bitmap.createBitmap(appImage, i * w, 0, w, h);
        }

        w = comboImage.getWidth() / 10;
        h = comboImage.getHeight();
        for (int i = 0; i < comboDigits.length; ++i) {
            comboDigits[i] = Bitmap.createBitmap(comboImage, i * w, 0, w, h);
        }
    }

    private int state = 0;
    private int count = 0;
    private int index = 0;
    private int speed = 0;
    private int timer = 0;

    private int flags = 0;
    private static Vector list = new Vector();
    private static TextRenderer[] instances = new TextRenderer[16];

    private static Paint paint = new Paint();
    private static a_2 gameCache = a_2.a();

    static {
        gameCache.c();
    }

    /**
     * Reads the column width from the given strip rather than from the cached arrays, so any strip
     * laid out in equal columns works.
     */
    public static final void drawDigits(Canvas canvas, Paint paint, Bitmap imgSnt, String str, float x, float y, int flags) {
        int h = imgSnt.getHeight();
        int w = imgSnt.getWidth() / 10;
        int N = str.length();

        for (int i = 0; i != N; ++i) {
            // Image Source Table
            int ist = 0;
            char ch = str.charAt(i);
            // Each character picks a source column: a digit its own value, '+' column 10 and '-'
            // column 11.
            switch (ch) {
                case '-': {
                    ist = 11;
                    break;
                }
                case '+': {
                    ist = 10;
                    break;
                }
                default: {
                    ist = ch - '0';
                }
            }

            float xo = x;
            float yo = y;
            if ((flags & 4) == 4) {
                xo = x;
            }

            // Bit 8 right-aligns, so the last character starts at x: with 3 characters 20 wide,
            // the first starts at x - 40.
            if ((flags & 8) == 8) {
                xo = x - (N - 1) * w;
            }

            // Bit 1 centers on x with integer division, so 3 characters 20 wide start at x - 20.
            // It is checked after bit 8, so it wins when both bits are set.
            if ((flags & 1) == 1) {
                xo = x - (N - 1) * w / 2;
            }

            // Copies the w by h source at column ist*w onto the canvas at xo + i*w, passing flags
            // along.
            org.j2droid.h.c.a(imgSnt, canvas, paint, ist * w, 0.0F,
                    w, h, (float) (xo + (i * w)), (float) (yo),
                    flags, 0);
        }
    }

    public static void drawDigitsAt(Canvas canvas, Paint paint, Bitmap imgSnt, String str, int x, int y, float deltaX, float deltaY, int flags) {
        // x and y go through org.j2droid.a.g.a.a, which returns a short pair, and the deltas are
        // added to that converted position.
        short[] position = org.j2droid.a.g.a.a(x, y);
        drawDigits(canvas, paint, imgSnt, str, (float) (position[0] + deltaX), (float) (position[1] + deltaY), flags);
    }

}
