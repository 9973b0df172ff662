/*
 * Runs the end-of-level result screen: d() builds a panel of buttons, a cannon sprite, three flash
 * targets and two sets of mark animations, and h() starts enterAnimation, whose event reaching
 * a(b) enables the cannon and sets active. While active, e(Canvas) plays the marks one at a time up to
 * levelCount. When the last mark completes, it records and saves the result through PlayerStats
 * and sets levelDone. Until levelDone is set, clicks are dropped; after that, the menu and next
 * buttons request a scene transition or the next level. setLevelCount must be called before the
 * marks start.
 */
package yc.shoot.shop2;

import android.graphics.Canvas;
import android.view.MotionEvent;

import org.j2droid.a.b_2;

import yc.shoot.core.AudioManager;
import yc.shoot.core.GameEvents;
import yc.shoot.core.PlayerStats;
import yc.shoot.core.SceneRequest;
import yc.shoot.input.InputLogger;
import yc.shoot.scene.GameScene;
import yc.shoot.util.SpriteFactory;
import yc.shoot.util.TipRenderer;

/**
 * Level result scene: plays one mark animation per earned mark and records the result.
 */
public final class LevelScene extends org.j2droid.a.c.b
   implements org.j2droid.b.a
{
   /**
    * Gates all mark tracking and drawing in e(Canvas); it is set only when enterAnimation reports
    * its event in a(b).
    */
   private boolean active;

   public org.j2droid.a.g.h menuButton;
   public org.j2droid.a.g.h nextButton;
   org.j2droid.a.g.g cannon;
   org.j2droid.a.g.g[] flashTargets;
   org.j2droid.a.c.b stageRoot;
   org.j2droid.a.e.e[] spriteFrames;
   org.j2droid.a.e.e pointerFrame;
   org.j2droid.a.e.e[] arrowFrames;
   org.j2droid.a.f.a enterAnimation;
   org.j2droid.a.f.a leaveAnimation;
   private org.j2droid.a.e.a[] idleAnims;
   private org.j2droid.a.e.a[] doneAnims;
   /**
    * One flag per mark, set the first time either of its animations passes its b() check; it plays
    * sound 9 once and switches drawing from the idle to the done animation.
    */
   private boolean[] animFinished;
   /**
    * Set once, after the last mark's done animation passes; it both unlocks the buttons in a(b)
    * and keeps the PlayerStats calls from repeating.
    */
   private boolean levelDone;

   private boolean centerFlash;
   private boolean leftFlash;
   private boolean rightFlash;

   /**
    * Scratch x,y pair reused for every layout lookup in d() and for every mark drawn in e(Canvas).
    */
   short[] position;

   @SuppressWarnings("boxing")
   @Override
   public void a(org.j2droid.b.b input)
   {
      if (input.b() == org.j2droid.a.f.a.aa) { // animation events
         if (input.a() == enterAnimation) {
            cannon.d(true);
            cannon.c(true);
            active = true;
            input.a = false;
         }
         else if (input.a() == leaveAnimation) {
            input.a = false; // inhibit other listeners
         }
      }

      if (input.b() == F) { // click events
         MotionEvent ev;
         // Until the result is recorded, every click is consumed and dropped, so neither button
         // responds while marks are playing.
         if (levelDone == false) {
            input.a = false;
            return;
         }
         else if (input.a() == menuButton) {
            ev = (MotionEvent) input.b[0];
            // Touch coordinates are divided by b_2.a_6 and b_2.b_4 before logging, the same
            // scaling used in e(MotionEvent).
            InputLogger.log(null, InputLogger.TOUCH, 1, (int) (ev.getX() / b_2.a_6),
                  (int) (ev.getY() / b_2.b_4), 0, 0, 0, null);
            input.a = false;

            // The shared transitionScene is reset and then given a fresh request each time; the
            // menu button always sends request 1.
            GameEvents.transitionScene.reset();
            GameEvents.transitionScene.setRequest(new SceneRequest(GameEvents.owner, 1));
            b_2.f().a(GameEvents.transitionScene);
         }
         else if (input.a() == nextButton) {
            ev = (MotionEvent) input.b[0];
            InputLogger.log(null, InputLogger.TOUCH, 1, (int) (ev.getX() / b_2.a_6),
                  (int) (ev.getY() / b_2.b_4), 0, 0, 0, null);
            input.a = false;
            // Registered players go straight to the next level; others are counted in
            // PlayerStats.attempts and sent to request 3 while the count stays below 15, and to
            // request 2 from then on.
            if (PlayerStats.isRegistered()) {
               GameScene.getInstance().nextLevel();
            }
            else {
               PlayerStats.attempts++;
               // The count is incremented first, so attempts at 14 becomes 15 on this click and
               // request 2 is sent, while 0 to 13 before the click give request 3.
               if (PlayerStats.attempts < 15) {
                  SceneRequest rq2;
                  GameEvents.transitionScene.reset();
                  rq2 = new SceneRequest(GameEvents.owner, 3);
                  GameEvents.transitionScene.setRequest(rq2);
                  b_2.f().a(GameEvents.transitionScene);
               }
               else {
                  SceneRequest rq4;
                  GameEvents.transitionScene.reset();
                  rq4 = new SceneRequest(GameEvents.owner, 2);
                  GameEvents.transitionScene.setRequest(rq4);
                  b_2.f().a(GameEvents.transitionScene);
               }
            }
         }
      }
   }

   @Override
   protected void b()
   {
      super.b();
   }

   @Override
   protected void c(Canvas canvas)
   {
      super.c(canvas);
   }

   @SuppressWarnings("boxing")
   @Override
   protected void d()
   {
      org.j2droid.a.g.g backdrop, flashTarget;
      super.d();
      // Twelve frames from set 38: index 0 is the backdrop, 6 the next button, 7 the cannon and 11
      // each flash target.
      spriteFrames = new org.j2droid.a.e.e[12];
      for (int index = 0; index < spriteFrames.length; index++) {
         spriteFrames[index] = org.j2droid.a.e.f.a(38, index);
      }

      // Six frames from set 17: the first three feed idleAnims and the last three doneAnims, so
      // mark i uses frames i and i + 3.
      arrowFrames = new org.j2droid.a.e.e[6];
      for (int index = 0; index < arrowFrames.length; index++) {
         arrowFrames[index] = org.j2droid.a.e.f.a(17, index);
      }

      animFinished = new boolean[3];

      stageRoot = new org.j2droid.a.c.b();
      // Every layout position comes from org.j2droid.a.g.a.a(1, n) as an x,y pair; slots used are
      // 1 backdrop, 3 menu, 6 next, 4 cannon, 7 to 9 marks and 10 to 12 flash targets.
      position = org.j2droid.a.g.a.a(1, 1);
      backdrop = SpriteFactory.createImageSprite(spriteFrames[0], 20, position[0],
            position[1]);
      stageRoot.a(backdrop);

      pointerFrame = org.j2droid.a.e.f.a(45, 1);
      position = org.j2droid.a.g.a.a(1, 3);
      menuButton = SpriteFactory.createTwoImageSprite(pointerFrame, pointerFrame, 20,
            position[0], position[1]);
      stageRoot.a(menuButton);
      position = org.j2droid.a.g.a.a(1, 6);
      nextButton = SpriteFactory.createTwoImageSprite(spriteFrames[6], spriteFrames[6],
            20, position[0], position[1]);
      stageRoot.a(nextButton);

      // enterAnimation runs slideIn then settle on stageRoot; both animations report to this scene
      // through a(b), where only enterAnimation's event activates the screen.
      enterAnimation = new org.j2droid.a.f.a(stageRoot);
      org.j2droid.a.f.d slideIn, settle;
      slideIn = new org.j2droid.a.f.d();
      slideIn.a(-500f);
      slideIn.b();
      settle = new org.j2droid.a.f.d();
      settle.b(0f);

      enterAnimation.a(slideIn);
      enterAnimation.a(settle);
      enterAnimation.ab.a(this);

      leaveAnimation = new org.j2droid.a.f.a(stageRoot);
      slideIn = new org.j2droid.a.f.d();
      slideIn.b(y() + 500f);
      leaveAnimation.a(slideIn);
      leaveAnimation.ab.a(this);

      a(enterAnimation);
      a(leaveAnimation);

      stageRoot.d(36);
      stageRoot.a(0f);
      stageRoot.b(-500f);
      stageRoot.q();
      // Both buttons report clicks to a(b), which tells them apart by identity.
      nextButton.G.a(this);
      menuButton.G.a(this);
      a(stageRoot);

      position = org.j2droid.a.g.a.a(1, 4);
      cannon = new org.j2droid.a.g.g();
      cannon.J();
      cannon.a(spriteFrames[7], false);
      // The cannon is offset by -150 and -140 from slot 4 and starts with d(false) and c(false)
      // until enterAnimation's event flips both to true.
      cannon.a((float) (position[0] - 150));
      cannon.b((float) (position[1] - 140));
      cannon.d(20);
      cannon.d(false);
      cannon.c(false);
      a(cannon);

      flashTargets = new org.j2droid.a.g.g[3];
      for (int index = 0; index < flashTargets.length; index++) {
         position = org.j2droid.a.g.a.a(1, index + 10);
         // Each flash target is placed at its slot with 10 subtracted from y.
         flashTarget = SpriteFactory.createImageSprite(spriteFrames[11], 20,
               position[0], position[1] - 10);
         flashTargets[index] = flashTarget;
         stageRoot.a(flashTarget);

      }

      // Each of the three marks gets an idle and a done animation built the same way, one per
      // arrow frame.
      idleAnims = new org.j2droid.a.e.a[3];
      for (int index = 0; index < idleAnims.length; index++) {
         idleAnims[index] = new org.j2droid.a.e.a();
         idleAnims[index].a(arrowFrames[index + 0]);
         idleAnims[index].a(true);
         idleAnims[index].g();
      }

      doneAnims = new org.j2droid.a.e.a[3];
      for (int index = 0; index < doneAnims.length; index++) {
         doneAnims[index] = new org.j2droid.a.e.a();
         doneAnims[index].a(arrowFrames[index + 3]);
         doneAnims[index].a(true);
         doneAnims[index].g();
      }
      // active stays false until enterAnimation reports, so e(Canvas) draws no marks during the
      // enter animation.
      active = false;
   }

   @Override
   protected void d(Canvas canvas)
   {
      super.d(canvas);
   }

   /**
    * Index of the furthest mark started; it advances only as earlier marks' done animations pass
    * and never past levelCount - 1.
    */
   private int currentMark;

   private int levelCount;

   @Override
   protected void e(Canvas canvas)
   {
      super.e(canvas);
      if (active) {

         /*
          * Check if an animation has completed
          */
         for (int index = 0; index < idleAnims.length; index++) {
            // A mark counts as finished when either its idle or its done animation passes b(); the
            // flag stops the sound repeating on later frames.
            if (idleAnims[index].b()) {
               if (animFinished[index] == false) {
                  animFinished[index] = true;
                  AudioManager.SoundPlayer.play(9);
               }

            }
            if (doneAnims[index].b()) {
               if (animFinished[index] == false) {
                  animFinished[index] = true;
                  AudioManager.SoundPlayer.play(9);
               }

               /*
                * Move on to the next mark while the last one is not reached.
                */
               if (currentMark < levelCount - 1) {
                  // Setting currentMark to index + 1 opens the next mark; with levelCount 3, mark
                  // 0 finishing gives 1, mark 1 gives 2, and then 2 < 2 fails so the mark holds.
                  currentMark = index + 1;
               }
            }
         }

         /*
          * Draw the marks reached so far.
          */
         for (int index = 0; index < idleAnims.length; index++) {
            // Marks 0 to currentMark are drawn, capped by levelCount; currentMark 1 with
            // levelCount 2 draws marks 0 and 1, and levelCount 0 draws none.
            if (currentMark >= index && currentMark < levelCount) {
               position = org.j2droid.a.g.a.a(1, index + 7);
               // Per-mark pixel offsets added to slots 7, 8 and 9.
               if (index == 0) {
                  position[0] += 52;
                  position[1] += 48;
               }
               else if (index == 1) {
                  position[0] += 30;
                  position[1] += 74;
               }
               else if (index == 2) {
                  position[0] += 5;
                  position[1] += 53;
               }
               if (animFinished[index] == false) {
                  idleAnims[index].a(canvas, o_2, position[0], position[1]);
               }
               else {
                  doneAnims[index].a(canvas, o_2, position[0], position[1]);
               }
            }
         }

         /*
          * Finishing up once the last mark finishes. Adjust player status accordingly.
          */
         if (currentMark == levelCount - 1 && doneAnims[currentMark].b()) {
            // The finish check stays true on every later frame, so this flag limits the result
            // recording to a single pass.
            if (levelDone == false) {
               levelDone = true;
               PlayerStats.setResult(levelCount);
               PlayerStats.updateProgress();
               PlayerStats.updateRecords();
               PlayerStats.save();
            }
         }

      }

      // Tips are drawn every frame, even before the screen is active.
      TipRenderer.draw(canvas);
   }

   @SuppressWarnings("boxing")
   @Override
   protected boolean e(MotionEvent e)
   {
      // Every raw touch is logged with scaled coordinates before the base class handles it.
      InputLogger.log(null, InputLogger.TOUCH, 1, (int) (e.getX() / b_2.a_6),
            (int) (e.getY() / b_2.b_4), 0, 0, 0, null);
      return super.e(e);
   }

   @Override
   protected void f()
   {
      super.f();
      // Flash target 1 is the centre one, 0 the left and 2 the right.
      if (centerFlash == true) {
         flashTargets[1].c(true);
      }
      if (leftFlash == true) {
         flashTargets[0].c(true);
      }
      if (rightFlash == true) {
         flashTargets[2].c(true);
      }
   }

   @Override
   protected void h()
   {
      super.h();
      // Starting enterAnimation here is what later sets active, through its event in a(b).
      enterAnimation.a();
   }

   /**
    * levelCount should be 1 to 3: the mark arrays have three slots, so 4 lets currentMark reach 3
    * and index doneAnims out of range, and 0 never satisfies the finish check.
    */
   public final void setLevelCount(final int levelCount)
   {
      this.levelCount = levelCount;
   }

   @Override
   protected void j()
   {
      super.j();

      int index;
      // Releases every loaded frame and drops the arrays, so d() must run again before the scene
      // draws.
      for (index = 0; index < spriteFrames.length; index++) {
         spriteFrames[index].b();
      }
      spriteFrames = null;
      for (index = 0; index < arrowFrames.length; index++) {
         arrowFrames[index].b();
      }
      arrowFrames = null;

      pointerFrame.b();
      pointerFrame = null;
   }
}
