/*
 * Pages through the achievement buttons fifteen at a time for MainMenuScene. It reads the owner's icons
 * and writes the owner's selectedIndex, currentPage, pageCount and hint label. showPage rebuilds a
 * child layer with one button for each entry of PlayerStats.achieved on that page. The prev
 * and next arrows built in d() stay fixed while pages change. Choosing a button deselects the
 * previous one and puts that achievement's description into the hint view.
 */
package yc.shoot.menu;

import android.view.MotionEvent;

import org.j2droid.a.b_2;
import yc.shoot.core.AudioManager;
import yc.shoot.core.PlayerStats;
import yc.shoot.input.InputLogger;
import yc.shoot.shop2.Achievements;
import yc.shoot.util.SpriteFactory;

final class StageSelectLayer extends org.j2droid.a.c.b implements org.j2droid.b.a
{
    org.j2droid.a.g.h[] achievementButtons;
    org.j2droid.a.g.h prevButton;
    org.j2droid.a.g.h nextButton;
    org.j2droid.a.g.h selectedButton;
    org.j2droid.a.c.b pageLayer;
    final MainMenuScene owner;

    public StageSelectLayer(MainMenuScene menuScene)
    {
        owner = menuScene;
        // Ceiling of length / 15: 15 achievements give 1 page, 16 give 2, and an empty list gives 0.
        owner.pageCount = (PlayerStats.achieved.length % 15 == 0 ?
                PlayerStats.achieved.length / 15 : PlayerStats.achieved.length / 15 + 1);
        showPage(0);
    }

    private void showPage(int page)
    {
        // The old page is dropped with I() before a new page layer is added, so only one page
        // layer exists at a time.
        if (pageLayer != null)
        {
            pageLayer.I();
            pageLayer = null;
        }

        pageLayer = new org.j2droid.a.c.b();
        a(pageLayer);
        achievementButtons = new org.j2droid.a.g.h[15];

        for (int i = 0; i < achievementButtons.length; i++)
        {
            // Slot i reads entry i + 7 of table 7, so the fifteen slots use entries 7 to 21; M[0]
            // and M[1] are passed to the sprite factory.
            M = org.j2droid.a.g.a.a(7, i + 7);

            // With 20 achievements, for example, page 1 fills slots 0 to 4 with achievements 15 to 19 (icons
            // 18 to 22) and leaves slots 5 to 14 null.
            if (page * 15 + i < PlayerStats.achieved.length)
            {
                achievementButtons[i] = SpriteFactory.createTwoImageSprite(
                        owner.menuIcons[(page * 15 + 3 + i)],
                        owner.menuIcons[(page * 15 + 3 + i)], 20, M[0], M[1]);
                achievementButtons[i].a(new StageButtonLayer(this));
                achievementButtons[i].G.a(this);
                achievementButtons[i].c();
                achievementButtons[i].N();
                achievementButtons[i].ab.a(this);
                achievementButtons[i].ad.a(this);

                // Achievements whose entry is false still get a button, but with f_4 set.
                if (!PlayerStats.achieved[(page * 15 + i)])
                    achievementButtons[i].f_4 = true;

                achievementButtons[i].a(5);
                pageLayer.a(achievementButtons[i]);
            }
            else
            {
                achievementButtons[i] = null;
            }
        }
    }

    public void a(org.j2droid.b.b event)
    {
        int i;

        // aa events are selections. The previous button is released with O() unless it is the same
        // one, then the new slot index and name are stored.
        if (event.b() == org.j2droid.a.g.h.aa)
        {
            AudioManager.SoundPlayer.play(10);
            event.a = false;

            if ((selectedButton != null) && (selectedButton != event.a()))
                selectedButton.O();

            selectedButton = ((org.j2droid.a.g.h)event.a());

            for (i = 0; i < achievementButtons.length; i++)
            {
                // selectedIndex holds the slot on the page, and the achievement number adds
                // currentPage * 15, so slot 2 on page 1 names achievement 17. If s() is false the slot is not
                // recorded, but selectedButton still changes.
                if ((achievementButtons[i] != null) && (achievementButtons[i].s())
                        && (event.a() == achievementButtons[i]))
                {
                    owner.selectedIndex = i;
                    owner.infoLayer.label = Achievements
                            .getDescription(owner.selectedIndex + owner.currentPage * 15);
                }
            }

            return;
        }

        // ac events are ignored. F events from any sender play the sound and are logged, but only
        // the arrows clear event.a and change page.
        if (event.b() != org.j2droid.a.g.h.ac)
        {
            if (event.b() == F)
            {
                AudioManager.SoundPlayer.play(10);
                MotionEvent motionEvent = (MotionEvent)event.b[0];
                InputLogger.log(null, InputLogger.TOUCH, 1, (int)(motionEvent.getX() / b_2.a_6), (int)(motionEvent.getY() / b_2.b_4), 0, 0, 0, null);

                if (event.a() == this.prevButton)
                {
                    event.a = false;

                    // Page changes stay within 0 to pageCount - 1 and clear selectedIndex, which
                    // hides the hint until a button on the new page is chosen.
                    if (owner.currentPage > 0)
                    {
                        owner.currentPage = owner.currentPage - 1;
                        owner.selectedIndex = -1;
                        showPage(owner.currentPage);
                    }
                }
                else if (event.a() == this.nextButton)
                {
                    event.a = false;

                    if (owner.currentPage < owner.pageCount - 1)
                    {
                        owner.currentPage = owner.currentPage + 1;
                        owner.selectedIndex = -1;
                        showPage(owner.currentPage);
                    }
                }
            }

            return;
        }
    }

    protected void d()
    {
        super.d();
        // Entries 3, 4 and 5 of table 7 supply the values for the header icon and the two arrows,
        // which stay in place because showPage only replaces pageLayer.
        M = org.j2droid.a.g.a.a(7, 3);
        a(SpriteFactory.createImageSprite(this.owner.menuIcons[0],
                        20, M[0], M[1]));
        M = org.j2droid.a.g.a.a(7, 4);
        this.prevButton = SpriteFactory.createTwoImageSprite(
                this.owner.menuIcons[1],
                this.owner.menuIcons[1], 20, M[0], M[1]);
        M = org.j2droid.a.g.a.a(7, 5);
        this.nextButton = SpriteFactory.createTwoImageSprite(
                this.owner.menuIcons[2],
                this.owner.menuIcons[2], 20, M[0], M[1]);
        this.prevButton.a(5);
        this.nextButton.a(5);
        a(this.prevButton);
        a(this.nextButton);
        this.prevButton.G.a(this);
        this.nextButton.G.a(this);
    }

    protected void f()
    {
        super.f();
    }

    protected void j()
    {
        super.j();
    }
}
