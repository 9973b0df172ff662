/*
 * Shows a confirm dialog over a menu: d() builds confirmPanel and a dialog layer holding
 * confirmButtons, and registers both buttons so their clicks reach a(b). showMessage records which
 * action the dialog is for in the static level, sets the text and toggles the dialog layer and
 * panel together. a(b) then runs the purchase only when that action is 3.
 */
package yc.shoot.shop2;

import android.graphics.Canvas;

import yc.shoot.core.AudioManager;
import yc.shoot.shop.Shop;
import yc.shoot.util.SpriteFactory;
import yc.shoot.util.TipRenderer;

public final class MenuScene extends AchievementMenu
   implements org.j2droid.b.a
{
   org.j2droid.a.g.g backdrop;
   public org.j2droid.a.g.g cloudSprite;
   public org.j2droid.a.g.g starSprite;

   NoticeLayer confirmButtons;

   public AchievementScene confirmPanel;
   org.j2droid.a.b.c dialogGroup;

   public org.j2droid.a.g.h restartButton;
   public org.j2droid.a.g.h continueButton;
   public org.j2droid.a.g.h helpButton;
   public org.j2droid.a.g.h optionsButton;
   public org.j2droid.a.g.h buyButton;
   public org.j2droid.a.g.h exitButton;
   public org.j2droid.a.g.g titleSprite;

   /**
    * Static and shared by every instance; it is -1 after a cancel, so a later first-button click
    * does nothing.
    */
   public static int level;

   @Override
   public final void a(final org.j2droid.b.b input)
   {
      if (input.b() == F) {
         if (input.a() == confirmButtons.firstButton) {
            input.a = false;
            // Only action 3 does anything: it plays sound 10, hides the dialog while keeping level
            // at 3, and calls Shop.purchase(8).
            if (MenuScene.level == 3) {
               AudioManager.SoundPlayer.play(10);
               showMessage(null, false, level);
               Shop.purchase(8);
            }
         }
         else if (input.a() == confirmButtons.secondButton) {
            input.a = false;
            showMessage(null, false, -1);
            AudioManager.SoundPlayer.play(10);
         }
      }
   }

   @Override
   protected void b()
   {
      super.b();
   }

   @Override
   protected void c(final Canvas canvas)
   {
      super.c(canvas);
   }

   @Override
   protected void d()
   {
      super.d();
      confirmPanel = new AchievementScene(this);
      a(confirmPanel);

      /*
       * Create dialog layer
       */
      dialogGroup = new org.j2droid.a.b.c();
      dialogGroup.a(200);
      a(dialogGroup);
      // confirmButtons lives inside dialogGroup, so toggling dialogGroup in showMessage shows or
      // hides the buttons; dialogGroup starts with d(false) and c(false).
      confirmButtons = new NoticeLayer();
      dialogGroup.a(confirmButtons);

      dialogGroup.d(false);
      dialogGroup.c(false);

      // Accept click events
      confirmButtons.firstButton.G.a(this);
      confirmButtons.secondButton.G.a(this);
   }

   @Override
   protected void d(final Canvas canvas)
   {
      super.d(canvas);
   }

   @Override
   protected void e(final Canvas canvas)
   {
      super.e(canvas);
      TipRenderer.draw(canvas);
   }

   public final void setPanelVisible(final boolean visible)
   {
      confirmPanel.a(visible);
      confirmPanel.b(visible);
      confirmPanel.a();
   }

   @Override
   protected void f()
   {
      super.f();
   }

   @Override
   protected void h()
   {
      super.h();
   }

   @Override
   protected void j()
   {
      super.j();
      // Release resources
      SpriteFactory.releaseAll(sprites);
      sprites = null;
   }

   @Override
   protected void o()
   {
      super.o();
   }

   @Override
   protected void p()
   {
      super.p();
   }

   /**
    * Needs d() to have run, as dialogGroup and confirmButtons are created there; the same visible
    * flag goes to all four dialogGroup setters while confirmPanel gets its inverse.
    */
   public final void showMessage(final String message, final boolean visible, final int button)
   {
      level = button;

      confirmButtons.setText(message);
      dialogGroup.d(visible);
      dialogGroup.c(visible);
      dialogGroup.a(visible);
      dialogGroup.b(visible);

      confirmPanel.a(!visible);
   }
}
