/*
 * Shows the about page. d() loads the background, adds it centered, adds a FrameLayer, links
 * this screen to the layer's orb, and splits a fixed '&'-separated string into lines at the text
 * size of o_2. Each e() pass draws those lines from the corner given in bounds. A touch on the orb
 * plays sound 10, logs the touch point and posts GameEvents.MAIN_MENU_SCENE. d() must run before
 * e(), because lines is null until then, and j() passes the background back to H and drops the
 * reference.
 */
package yc.shoot.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.j2droid.a.b_2;
import org.j2droid.a.d.a_2;
import org.j2droid.a.g.c;

import yc.shoot.core.AudioManager;
import yc.shoot.core.GameEvents;
import yc.shoot.input.InputLogger;
import yc.shoot.shop2.FrameLayer;
import yc.shoot.util.SpriteFactory;

public final class MainMenuScreen extends a_2 implements org.j2droid.b.a {
    static int pageIndex = 0;
    FrameLayer backPanel;
    Bitmap background;

    public static String[] lines;
    public static int linesPerPage;
    public static int pageCount;
    /**
     * bounds[0] and bounds[1] give the x and first baseline of the text, and bounds[3] gives the
     * page height: at text size 22 a page holds (int)(750/22 + 1) = 35 lines.
     */
    public static final int[] bounds = new int[]{90, 130, 980, 750};

    @Override
    public final void a(org.j2droid.b.b msg) {
        if (msg.b() == F && msg.a() == backPanel.orb) {
            AudioManager.SoundPlayer.play(10);
            MotionEvent event = (MotionEvent) msg.b[0];
            // The MotionEvent comes from the message's first payload slot, and its coordinates are
            // divided by b_2.a_6 and b_2.b_4 before logging.
            InputLogger.log(null, InputLogger.TOUCH, 1, (int) (event.getX() / b_2.a_6), (int) (event.getY() / b_2.b_4), 0, 0, 0, null);
            msg.a = false;
            b_2.f().a(new org.j2droid.a.d.a.b(GameEvents.MAIN_MENU_SCENE));
        }
    }

    @Override
    protected final void d() {
        super.d();

        background = b_2.f().H.a(this, "mainmenu/mainmenu.jpg");
        c bgImage = new c();
        bgImage.a(background);
        bgImage.d(3);
        bgImage.a((float) (b_2.f().n() / 2));
        bgImage.b((float) (b_2.f().q() / 2));
        bgImage.a(-1);
        a(bgImage);

        backPanel = new FrameLayer();
        backPanel.a(100);
        a(backPanel);

        // Hands this screen, whose a() handles the orb's messages, to the orb's G.
        backPanel.orb.G.a(this);

        o_2.setTextSize(22);
        // wrapText counts every character as 22 pixels wide here, so against 920 a line closes at
        // 41 characters (41*22 = 902), and each '&' starts a new line.
        lines = SpriteFactory.wrapText("游戏：罪恶都市之横扫僵尸&公司名称 ：示例游戏工作室&客服邮箱 ：service@mail.example&QQ群 ：          000000000&客服电话 ：000-00000000",  o_2, 920);
    }

    @Override
    protected final void d(Canvas canvas) {
        super.d(canvas);
    }

    @Override
    protected final void e(Canvas canvas) {
        super.e(canvas);
        linesPerPage = (int) (bounds[3] / o_2.getTextSize() + 1);
        pageCount = (lines.length - 1) / linesPerPage + 1;

        // A width of 5000 keeps each line from wrapping
        for (int i = 0; i < lines.length; ++i) {
            // Line i sits at 130 + (3 + 22)*i, so the third line's baseline is at 180.
            SpriteFactory.drawWrappedText(canvas,  o_2, lines[(i + 0)], bounds[0], (int) (bounds[1] + (3 + o_2.getTextSize()) * i), 5000, o_2.getTextSize());
        }
    }

    @Override
    protected final void j() {
        super.j();

        b_2.f().H.a(this, background);
        background = null;
    }
}
