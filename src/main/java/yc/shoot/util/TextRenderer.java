/*
 * Cuts five number strips, loaded through H when the class is first used, into ten equal columns
 * each. Numeric strings are drawn by copying one column per character onto a canvas. Field
 * initializers and static blocks run in source order, so levelImage and normalImage load before
 * the first static block, and clock.c() runs after all strips are cut. drawDigitsAt looks up a
 * layout slot through org.j2droid.a.g.a and then calls drawDigits, which picks columns and applies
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
    private static a_2 clock = a_2.a();

    static {
        clock.c();
    }

    /**
     * Reads the column width from the given strip rather than from the cached arrays, so any strip
     * laid out in equal columns works.
     */
    public static final void drawDigits(Canvas canvas, Paint paint, Bitmap strip, String str, float x, float y, int flags) {
        int h = strip.getHeight();
        int w = strip.getWidth() / 10;
        int N = str.length();

        for (int i = 0; i != N; ++i) {
            int column = 0;
            char ch = str.charAt(i);
            // Each character picks a source column: a digit its own value, '+' column 10 and '-'
            // column 11.
            switch (ch) {
                case '-': {
                    column = 11;
                    break;
                }
                case '+': {
                    column = 10;
                    break;
                }
                default: {
                    column = ch - '0';
                }
            }

            float xo = x;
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

            // Copies the w by h source at column*w onto the canvas at xo + i*w, passing flags
            // along.
            org.j2droid.h.c.a(strip, canvas, paint, column * w, 0.0F,
                    w, h, xo + (i * w), y,
                    flags, 0);
        }
    }

    public static void drawDigitsAt(Canvas canvas, Paint paint, Bitmap strip, String str, int group, int index, float deltaX, float deltaY, int flags) {
        // group and index name a layout slot, looked up through org.j2droid.a.g.a.a, and the deltas
        // are added to the slot's position.
        short[] position = org.j2droid.a.g.a.a(group, index);
        drawDigits(canvas, paint, strip, str, position[0] + deltaX, position[1] + deltaY, flags);
    }

}
