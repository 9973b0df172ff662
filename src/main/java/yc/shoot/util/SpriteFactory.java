/*
 * Static helpers used across the game. Builders create a c, d, g or h, set its image or frames,
 * call J(), and then set the anchor and position. Text helpers split a string into lines and draw
 * lines with an outline. Other helpers load and release arrays of frames taken by index from one
 * resource id, or draw random numbers from the class-wide random. Text width is never measured:
 * every character counts as the paint's text size.
 */
package yc.shoot.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;
import java.util.Vector;

import org.j2droid.a.b_2;
import org.j2droid.a.e.f;
import org.j2droid.a.g.c;
import org.j2droid.a.g.d;
import org.j2droid.a.g.e;
import org.j2droid.a.g.g;
import org.j2droid.a.g.h;

public final class SpriteFactory {
    static Random random = new Random();
    public static final Random sharedRandom = new Random();
    public static Vector pending = new Vector(1);

    // Number generator, inclusive range.
    public static int randomInt(int lowRange, int higRange) {
        // The result lies in [lowRange, higRange]: for (3, 5) the remainder is 0..2, which is
        // shifted to 3..5.
        return Math.abs(random.nextInt()) % (higRange - lowRange + 1) + lowRange;
    }

    public static c createBitmapSprite(Bitmap image, int anchor, float x, float y) {
        c sprite = new c();
        sprite.a(image);
        sprite.J();
        sprite.d(anchor);
        sprite.a(x);
        sprite.b(y);
        return sprite;
    }

    /**
     * Loads common/a1.png and common/a2.png through H on every call and sets them on the d with a
     * and b. It then adds a centered e label that holds t, placed at btn.x()/2 and 10 above
     * btn.y()/2.
     */
    public static d createLabelButton(String t) {
        Bitmap image = b_2.f().H.a(b_2.f(), "common/a1.png");
        Bitmap pressedImage = b_2.f().H.a(b_2.f(), "common/a2.png");
        d btn = new d();
        btn.a(image);
        btn.b(pressedImage);
        btn.J();
        e lbl = new e();
        lbl.d(3);
        lbl.a(t);
        lbl.a(Paint.Align.CENTER);
        lbl.a();
        lbl.c();
        lbl.J();
        lbl.a(btn.x() / 2f);
        lbl.b(btn.y() / 2f - 10);
        btn.a(lbl);
        return btn;
    }

    public static g createImageSprite(org.j2droid.a.e.e frames, int anchor, float x, float y) {
        g sprite = new g();
        sprite.a(frames);
        sprite.J();
        sprite.d(anchor);
        sprite.a(x);
        sprite.b(y);
        return sprite;
    }

    public static h createTwoImageSprite(org.j2droid.a.e.e frames0, org.j2droid.a.e.e frames1, int anchor, float x, float y) {
        h sprite = new h();
        sprite.a(frames0);
        sprite.b(frames1);
        sprite.J();
        sprite.d(anchor);
        sprite.a(x);
        sprite.b(y);
        return sprite;
    }

    /**
     * Every character advances the line by lineHeight. A line is drawn as soon as it would pass
     * width, or when it meets '&' or the end of the text. With width 100 and lineHeight 22, four
     * characters make 88 and the fifth makes 110, so the first four are drawn and the fifth starts
     * the next line at 22.
     */
    public static void drawWrappedText(final Canvas canvas, Paint paint, final String text, final int x, int y, final int width, float lineHeight) {
        int currentWidth = 0;
        int charsProcessed = 0;
        String substr = null;
        for (int index = 0; index < text.length(); ++index) {
            char ch = text.charAt(index);
            currentWidth = (int) (currentWidth + lineHeight);
            if (ch != '&') {
                // Line has wrapped, so print previous line, excluding the character
                // that caused the width limit to be exceeded; that character is processed again:
                if (currentWidth > width) {
                    index--;
                    substr = text.substring(charsProcessed, index + 1);
                    charsProcessed = index + 1;
                    currentWidth = 0;
                } else if (index == text.length() - 1) {
                    // Print the remainder:
                    substr = text.substring(charsProcessed, index + 1);
                    currentWidth = 0;
                }
            } else {
                // Explicit newline (like HTML <br>):
                substr = text.substring(charsProcessed, index - 1 + 1);
                currentWidth = 0;
                charsProcessed = index + 1;
            }
            if (substr != null) {
                // A line is ready:
                int wrappedLineOffset = 2;
                // For the outline, blue copies offset by one pixel are drawn first and the white
                // text goes on top, all 2 pixels below y.
                paint.setColor(Color.BLUE);
                canvas.drawText(substr, x  + 1, y  + wrappedLineOffset, paint);
                canvas.drawText(substr, x  + 1, y  + wrappedLineOffset, paint);
                canvas.drawText(substr, x  - 1, y  + wrappedLineOffset, paint);
                canvas.drawText(substr, x , y  + wrappedLineOffset + 1, paint);
                canvas.drawText(substr, x , y  + wrappedLineOffset - 1, paint);

                paint.setColor(Color.WHITE);
                canvas.drawText(substr, x , y  + wrappedLineOffset, paint);
                // The next baseline is lineHeight plus 3 pixels lower, the same spacing
                // MainMenuScreen uses between its own lines.
                y += 3 + lineHeight;
                substr = null;
            }
        }
    }

    /**
     * Calls b() on every frame and clears its slot, so the array no longer holds it; a null array
     * is ignored.
     */
    public static void releaseAll(org.j2droid.a.e.e[] frames) {
        if (frames != null) {
            int i = 0;
            for (; i < frames.length; ++i) {
                frames[i].b();
                frames[i] = null;
            }
        }
    }

    /**
     * Splits line at '|' and '&' and drops both. It also breaks when the next character would pass
     * maxWidth, taking each character as the text size wide, or 16 with no paint. Separators next
     * to each other yield empty strings, and a trailing separator adds nothing. Input that yields
     * no lines, such as "", returns null.
     */
    public static String[] wrapText(String line, Paint paint, int maxWidth) {
        Vector result = new Vector(10, 5);
        StringBuffer buf = new StringBuffer();
        int len = line.length();
        int i = 0;
        for (; i < len; ++i) {
            char curChar = line.charAt(i);
            if (curChar != '|' && curChar != '&') {
                float unitWidth = paint ==null?16:paint.getTextSize();
                int lineWidth = (int) (buf.toString().length() * unitWidth);
                // The check runs before appending, so the character that would overflow starts the
                // new line.
                if (lineWidth + unitWidth > maxWidth) {
                    result.addElement(buf.toString());
                    buf.delete(0, buf.length());
                }
                buf.append(curChar);
                continue;
            } else {
                result.addElement(buf.toString());
                buf.delete(0, buf.length());
            }
        }
        if (i == len && buf.length() > 0) {
            result.addElement(buf.toString());
        }
        if ((len = result.size()) > 0) {
            String[] lines = new String[len];
            i = 0;
            for (; i < len; ++i) {
                lines[i] = (String) result.elementAt(i);
            }
            return lines;
        }

        return null;
    }

    /**
     * Adds a draw in 0..posMax to the negation of a draw in 0..negMax, so (2, 3) gives -2..3, and
     * the middle values come up more often than the ends.
     */
    public static int randomSigned(int negMax, int posMax) {
        return (Math.abs(random.nextInt()) % (posMax + 1)) + -(Math.abs
                (random.nextInt())
                % (negMax + 1));
    }

    // Checks if val does not exceed range.
    public static boolean lessOrEqual(int val, int range) {
        return val <= range;
    }

    public static org.j2droid.a.e.e[] createSpriteArray(int resId, int arrLen) {
        org.j2droid.a.e.e[] img = new org.j2droid.a.e.e[arrLen];
        for (int i = 0; i < img.length; ++i) {
            // Slot i holds f.a(resId, i), for i from 0 to arrLen - 1.
            img[i] = f.a(resId, i);
        }
        return img;
    }
}
