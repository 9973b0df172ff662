/*
 * Plays an opening slideshow of ten images, then hands over to another scene. d() builds three
 * layers: five images on leftLayer and five on rightLayer, each with its own fade overlay in
 * cgSprites, plus a hidden uiLayer holding the title and skip icon. b() moves the counter step
 * through a timed sequence. It restarts one overlay every 1500 timer units, fades from the left
 * set to the right set, then switches to the title screen. Tapping the skip button or icon calls
 * goNext, which marks the intro as seen and passes nextScene on.
 */
package yc.shoot.menu;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.j2droid.a.b_2;
import org.j2droid.a.d.a_2;
import yc.shoot.core.AudioManager;
import yc.shoot.core.PlayerStats;
import yc.shoot.shop2.FadeLayer;
import yc.shoot.shop2.FadeMode;
import yc.shoot.util.SpriteFactory;

public final class IntroScene extends a_2 implements org.j2droid.b.a
{
    /**
     * 场景开始时等待的时间
     */
    public static long nextStepTime = 500;
    /**
     * Positions of the five images on leftLayer. Its length sets how many images each layer gets,
     * and cgBitmaps indices 0 to 4 fill these slots in order.
     */
    public static int[][] thumbOffsets =
            { { 0, 0 }, { 270, 0 }, { 432, 0 }, { 0, 209 }, { 417, 209 } };
    /**
     * Positions for rightLayer, read with the same index as thumbOffsets, so it needs at least as
     * many rows; slot i shows cgBitmaps[i + 5].
     */
    public static int[][] thumbOffsetsAlt =
            { { 0, 0 }, { 316, 0 }, { 421, 0 }, { 0, 194 }, { 163, 194 } };
    /**
     * Must be at least twice thumbOffsets.length, because the right-hand loop in d() reads
     * cgBitmaps and cgSprites at i + 5.
     */
    public static int imageCount = 10;
    org.j2droid.a.c.b leftLayer;
    org.j2droid.a.c.b rightLayer;
    org.j2droid.a.c.b uiLayer;
    org.j2droid.a.a_2 timer;
    org.j2droid.a.g.g skipIcon;
    org.j2droid.a.g.d skipButton;
    Bitmap[] cgBitmaps;
    /**
     * One fade overlay per image, attached to that image's sprite; indices 0 to 4 sit on leftLayer
     * and 5 to 9 on rightLayer.
     */
    FadeLayer[] cgSprites;
    FadeLayer fadeInSprite;
    FadeLayer fadeOutSprite;
    FadeLayer endFadeSprite;
    org.j2droid.a.e.e skipTexture;
    org.j2droid.a.e.e titleTexture;
    /**
     * Position in the sequence run by b(); f() sets it back to 0.
     */
    int step;
    public a_2 nextScene;

    /**
     * If nextScene was never assigned, skipping does nothing and PlayerStats.introSeen stays
     * false.
     */
    private void goNext()
    {
        if (nextScene != null)
        {
            PlayerStats.introSeen = true;
            PlayerStats.save();
            b_2.f().a(new org.j2droid.a.d.a.a(nextScene, -1));
        }
    }

    /**
     * Only F-type events from skipButton or skipIcon are handled; both play sound 10, clear ev.a
     * and leave through goNext.
     */
    public void a(org.j2droid.b.b ev)
    {
        if (ev.b() == F)
        {
            if (ev.a() == skipButton)
            {
                AudioManager.SoundPlayer.play(10);
                ev.a = false;
                goNext();
            }
            else if (ev.a() == skipIcon)
            {
                AudioManager.SoundPlayer.play(10);
                ev.a = false;
                goNext();
            }
        }
    }

    protected void b()
    {
        super.b();

        // Steps 0 to 4 and 7 to 11 each restart one image overlay and schedule the next step 1500
        // after the current timer reading. Steps 5 and 6 add only 500 each, giving a short gap for
        // the fade between the two image sets.
        if (timer.f() > nextStepTime)
        {
            // Step 5 starts the fade held on leftLayer, once the last left image has had its turn.
            if (step == 5)
            {
                fadeInSprite.restartClock();
                nextStepTime += 500;
                step++;
            }
            else if (step == 6)
            {
                // rightLayer becomes visible only here, so its images cannot show before the fade
                // on leftLayer has started.
                rightLayer.c(true);
                fadeOutSprite.restartClock();
                nextStepTime += 500;
                step++;
            }
            else
            {
                if (step == 12)
                {
                    fadeOutSprite.restartClock();
                    leftLayer.c(false);
                    rightLayer.c(false);
                    uiLayer.c(true);
                    uiLayer.a(true);
                    endFadeSprite.restartClock();
                }

                if (step < 12)
                {
                    // The index skips steps 5 and 6. Step 3 restarts cgSprites[3], step 7 restarts
                    // cgSprites[5], and step 11 restarts cgSprites[9].
                    if (step >= 5)
                        cgSprites[step - 2].restartClock();
                    else
                        cgSprites[step].restartClock();
                }

                // From step 13 on, only the counter and the deadline keep advancing; no sprite is
                // touched again.
                step++;
                nextStepTime = timer.f() + 1500;
            }
        }
    }

    protected void d()
    {
        super.d();

        skipTexture = org.j2droid.a.e.f.a(31, 0);
        titleTexture = org.j2droid.a.e.f.a(30, 0);
        cgBitmaps = new Bitmap[imageCount];

        // Images are numbered from 1: index 0 loads cg/CG-1.jpg and index 9 loads cg/CG-10.jpg.
        for (int i = 0; i < cgBitmaps.length; i++)
            cgBitmaps[i] = b_2.f().H.a(this, "cg/CG-"
                    + (i + 1) + ".jpg");

        cgSprites = new FadeLayer[imageCount];
        // Sized to imageCount, but only the first thumbOffsets.length entries are filled.
        org.j2droid.a.g.c[] leftSprites = new org.j2droid.a.g.c[imageCount];
        leftLayer = new org.j2droid.a.b.c();

        for (int i = 0; i < thumbOffsets.length; i++)
        {
            leftSprites[i] = new org.j2droid.a.g.c();
            leftSprites[i].a(cgBitmaps[i]);
            leftSprites[i].J();
            leftSprites[i].a((float) thumbOffsets[i][0]);
            leftSprites[i].b((float) thumbOffsets[i][1]);
            leftLayer.a(leftSprites[i]);

            // Each overlay takes the width and height of the bitmap it is attached to.
            cgSprites[i] = new FadeLayer(300L, FadeMode.FadeOut);
            cgSprites[i].c((float) cgBitmaps[i].getWidth());
            cgSprites[i].d((float) cgBitmaps[i].getHeight());
            leftSprites[i].a(cgSprites[i]);
        }

        rightLayer = new org.j2droid.a.b.c();

        for (int i = 0; i < thumbOffsets.length; i++)
        {
            org.j2droid.a.g.c rightSprite = new org.j2droid.a.g.c();
            rightSprite.a(cgBitmaps[i + 5]);
            rightSprite.J();
            rightSprite.a((float) thumbOffsetsAlt[i][0]);
            rightSprite.b((float) thumbOffsetsAlt[i][1]);
            rightLayer.a(rightSprite);

            cgSprites[i + 5] = new FadeLayer(300L, FadeMode.FadeOut);
            cgSprites[i + 5].c((float) cgBitmaps[i + 5].getWidth());
            cgSprites[i + 5].d((float) cgBitmaps[i + 5].getHeight());
            rightSprite.a(cgSprites[i + 5]);
        }

        // uiLayer starts with both c and a set to false; step 12 in b() is the only place that
        // sets them to true.
        uiLayer = new org.j2droid.a.b.c();
        uiLayer.c(false);
        uiLayer.a(false);

        org.j2droid.a.g.g titleSprite = new org.j2droid.a.g.g();
        titleSprite.a(titleTexture, false);
        titleSprite.d(3);
        titleSprite.a(320.0F);
        titleSprite.b(192.0F);
        uiLayer.a(titleSprite);

        skipIcon = new org.j2droid.a.g.g();
        skipIcon.a(skipTexture);
        skipIcon.J();
        skipIcon.a(130.0F);
        skipIcon.b(340.0F);
        skipIcon.d(3);
        skipIcon.G.a(this);
        uiLayer.a(skipIcon);

        c(Color.BLACK);
        a(leftLayer);
        a(rightLayer);
        a(uiLayer);

        // The three full-size fades take their size from b_2.f().n() and q() and register this
        // scene on fadeOverEvent.
        fadeInSprite = new FadeLayer(500L, FadeMode.FadeIn);
        fadeInSprite.c((float) b_2.f().n());
        fadeInSprite.d((float) b_2.f().q());
        fadeInSprite.fadeOverEvent.a(this);
        leftLayer.a(fadeInSprite);

        fadeOutSprite = new FadeLayer(500L, FadeMode.FadeOut);
        fadeOutSprite.c((float) b_2.f().n());
        fadeOutSprite.d((float) b_2.f().q());
        fadeOutSprite.fadeOverEvent.a(this);
        rightLayer.a(fadeOutSprite);

        endFadeSprite = new FadeLayer(500L, FadeMode.FadeOut);
        endFadeSprite.c((float) b_2.f().n());
        endFadeSprite.d((float) b_2.f().q());
        endFadeSprite.fadeOverEvent.a(this);
        uiLayer.a(endFadeSprite);

        timer = org.j2droid.a.a_2.a();

        skipButton = SpriteFactory.createLabelButton("跳过");
        skipButton.c(100.0F);
        skipButton.d(50.0F);
        skipButton.d(3);
        skipButton.a(610.0F);
        skipButton.b(364.0F);
        skipButton.a(100);
        skipButton.G.a(this);
        a(skipButton);
    }

    protected void f()
    {
        super.f();
        
        // Every f() call resets layer visibility, the step counter and the first deadline, so the
        // sequence starts again from the first image.
        leftLayer.c(true);
        rightLayer.c(false);
        step = 0;
        nextStepTime = 500;
        
        // Menu music is created once and kept in AudioManager.menuMusic, so later scenes reuse the
        // same looping player; start is skipped if it is already playing.
        if (AudioManager.menuMusic == null)
        {
            AudioManager.menuMusic = org.j2droid.f.a.a(b_2.f().m(), yc.shoot.app.R.raw.sound_menu);
            AudioManager.menuMusic.setLooping(true);
        }
        
        if (!AudioManager.menuMusic.isPlaying())
        {
            AudioManager.menuMusic.start();
        }
    }

    protected void h()
    {
        super.h();
        timer.c();
    }

    protected void j()
    {
        // Bitmaps go back through b_2.f().H with this scene as owner, matching how d() loaded
        // them.
        for (int i = 0; i < cgBitmaps.length; i++)
        {
            b_2.f().H.a(this, cgBitmaps[i]);
            cgBitmaps[i] = null;
        }

        cgBitmaps = null;

        skipTexture.b();
        titleTexture.b();

        if (timer != null)
            timer.g();

        timer = null;
    }

    /**
     * o() and p() mirror each other: o() calls timer.d() and pauses the music, and p() calls
     * timer.e() and resumes it.
     */
    protected void o()
    {
        super.o();
        timer.d();
        AudioManager.pause();
    }

    protected void p()
    {
        super.p();
        timer.e();
        AudioManager.resume();
    }
}
