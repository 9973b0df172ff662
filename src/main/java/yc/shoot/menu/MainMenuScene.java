/*
 * Shows the achievements list: a centred background, a back button, the achievement pages and a
 * hint view for the chosen achievement. d() loads a 48-entry icon set that StageSelectLayer and its helpers
 * index into. The helper classes also read and write selectedIndex, currentPage and pageCount
 * directly. Every touch is logged through InputLogger, and its overlay is drawn after the scene.
 */
package yc.shoot.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.j2droid.a.b_2;
import org.j2droid.a.d.a_2;
import yc.shoot.core.AudioManager;
import yc.shoot.core.GameEvents;
import yc.shoot.input.InputLogger;
import yc.shoot.shop2.FrameLayer;

public final class MainMenuScene  extends a_2 implements org.j2droid.b.a
{
   /**
    * Icon 0 is the list header and icons 1 and 2 are the page arrows. Achievement buttons start at
    * icon 3 (page * 15 + 3 + slot), and icon 45 is the selection marker. With 48 entries,
    * PlayerStats.achieved may hold at most 45 achievements.
    */
   org.j2droid.a.e.e[] menuIcons;
   org.j2droid.a.b.c buttonLayer;
   FrameLayer backPanel;
   MenuHintView infoLayer;
   short[] labelBounds;
   Bitmap background;
   StageSelectLayer stageSelect;
   /**
    * -1 means no achievement is selected, which keeps MenuHintView from drawing its label.
    */
   int selectedIndex;
   int currentPage;
   int pageCount;

   public MainMenuScene()
   {
      super();
      this.selectedIndex = -1;
   }

   public final void a(org.j2droid.b.b event)
   {
      if (event.b() == F)
         if (event.a() == this.backPanel.orb)
         {
            AudioManager.SoundPlayer.play(10);
            event.a = false;
            MotionEvent motionEvent = (MotionEvent)event.b[0];
            // Tap coordinates are divided by b_2.a_6 and b_2.b_4 before logging, the same as in
            // e(MotionEvent).
            InputLogger.log(null, InputLogger.TOUCH, 1, (int)(motionEvent.getX() / b_2.a_6), (int)(motionEvent.getY() / b_2.b_4), 0, 0, 0, null);
            event.a = false;
            // Back leaves the menu by posting a new org.j2droid.a.d.a.b built from
            // GameEvents.MAIN_MENU_SCENE.
            b_2.f().a(new org.j2droid.a.d.a.b(GameEvents.MAIN_MENU_SCENE));
         }
   }

   protected void b()
   {
      super.b();
   }

   protected void c(Canvas canvas)
   {
      super.c(canvas);
   }

   protected final void d()
   {
      super.d();
      this.background = b_2.a(this, "mainmenu/mainmenu.jpg");
      org.j2droid.a.g.c backgroundSprite = new org.j2droid.a.g.c();
      backgroundSprite.a(this.background);
      backgroundSprite.d(3);
      backgroundSprite.a((float) (b_2.f().n() / 2));
      backgroundSprite.b((float) (b_2.f().q() / 2));
      a(backgroundSprite);
      this.menuIcons = new org.j2droid.a.e.e[48];

      for (int i = 0; i < this.menuIcons.length; i++)
         this.menuIcons[i] = org.j2droid.a.e.f.a(55, i);

      this.buttonLayer = new org.j2droid.a.b.c();
      a(this.buttonLayer);
      this.buttonLayer.a(10);
      this.backPanel = new FrameLayer();
      this.buttonLayer.a(this.backPanel);
      this.backPanel.orb.G.a(this);
      this.backPanel.a(100);
      this.infoLayer = new MenuHintView(this);
      a(this.infoLayer);
   }

   protected void d(Canvas canvas)
   {
      super.d(canvas);
   }

   protected void e(Canvas canvas)
   {
      super.e(canvas);
      InputLogger.draw(canvas);
   }

   protected boolean e(MotionEvent event)
   {
      InputLogger.log(null, InputLogger.TOUCH, 1, (int)(event.getX() / b_2.a_6), (int)(event.getY() / b_2.b_4), 0, 0, 0, null);
      return super.e(event);
   }

   protected final void f()
   {
      super.f();

      // A fresh StageSelectLayer replaces any earlier one on every f() call, so pageCount is
      // recomputed from the current unlock list and page 0 is rebuilt.
      if (this.stageSelect != null)
      {
         b(this.stageSelect);
         this.stageSelect = null;
      }

      this.selectedIndex = -1;
      this.currentPage = 0;
      this.stageSelect = new StageSelectLayer(this);
      a(this.stageSelect);
   }

   protected void h()
   {
      super.h();
   }

   protected void j()
   {
      super.j();

      // The background goes back through b_2 with this scene as owner, mirroring the load in d();
      // the icons are released through b(), and both references are nulled.
      b_2.a(this, this.background);
      this.background = null;

      int i = 0;

      while (i < this.menuIcons.length)
      {
         this.menuIcons[i].b();
         this.menuIcons[i] = null;
         ++i;
      }

      this.menuIcons = null;
   }

   protected void l()
   {
      super.l();
   }

   protected void o()
   {
      super.o();
   }

   protected void p()
   {
      super.p();
   }
}
