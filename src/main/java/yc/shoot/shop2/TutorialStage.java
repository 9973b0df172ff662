/*
 * Runs a step-by-step in-game tutorial for one of seven stages, driven entirely through static
 * state. startLevel takes the stage's step list from stageData and its hint strings from
 * hintTexts, then starts a cursor animation in its gliding phase. renderLevel is then called once
 * per frame. Each frame the cursor glides toward the centre of the current step's layout rectangle
 * while the whole screen is dimmed. Once it arrives, the screen is dimmed everywhere except that
 * rectangle, which gets a blinking red outline and the step's hint text. When the step index runs
 * past the stage's steps, or the tutorial is paused, the next frame saves the player stats, clears
 * running and resumes the game scene.
 */
package yc.shoot.shop2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class TutorialStage extends org.j2droid.tutorial.TutorialBase {
   // per stage, one entry per step: {layout group, layout index, cursor sprite}
   public static final int[][][]   stageData = {
                                                    {{0, 27, 1}, {0, 2, 0}, {0, 3, 0},
                                                    {0, 9, 1}, {0, 31, 1}},
                                                    {{0, 28, 1}, {0, 10, 1}, {0, 26, 1},
                                                    {0, 24, 0}, {0, 34, 1}},
                                                    {{0, 16, 0}, {0, 15, 0}, {0, 22, 0}},
                                                    {{0, 29, 1}, {0, 6, 1}, {0, 7, 1},
                                                    {0, 8, 1}},
                                                    {{0, 12, 1}, {0, 32, 1}, {0, 33, 1},
                                                    {0, 34, 1}},
                                                    {{0, 30, 1}, {0, 11, 1}, {0, 24, 0}},
                                                    {{0, 27, 1}}};

   public static final int[][]     stateTable  = {
                                                    {0, 1, 2, 3, 4, -1, 5, -1,
                                                    -1, -1, -1, -1, -1, -1, 6},
                                                    {-1, -1, -1, -1, -1, -1,
                                                    -1, -1, -1, -1, -1, -1,
                                                    -1, -1, -1},
                                                    {-1, -1, -1, -1, -1, -1,
                                                    -1, -1, -1, -1, -1, -1,
                                                    -1, -1, -1},
                                                    {-1, -1, -1, -1, -1, -1,
                                                    -1, -1, -1, -1, -1, -1,
                                                    -1, -1, -1}};

   /**
    * One hint string per step, indexed by stage and then step, in the same stage order as
    * stageData; renderLevel reads hints[step] only while step is below the stage's step count.
    */
   public static String[][]        hintTexts;
   static {
      hintTexts = new String[7][];
      // 对战模式
      hintTexts[0] = new String[5];
      hintTexts[0][0] = "该关卡是对战模式，你的任务是杀掉所有僵尸！点击屏幕就能发射子弹！<点击屏幕任意地方继续>";
      hintTexts[0][1] = "主角血量为零就意味着当前关卡战斗失败！<点击屏幕任意地方继续>";
      hintTexts[0][2] = "子弹会消耗你的金币，不过击杀僵尸可以补充你的金币！<点击屏幕任意地方继续>";
      hintTexts[0][3] = "不要让僵尸到达这里！<点击屏幕任意地方继续>";
      hintTexts[0][4] = "这些武器性能都不同，快去试试都有什么效果！<点击屏幕任意地方继续>";

      // 维修模式
      hintTexts[1] = new String[5];
      hintTexts[1][0] = "该关卡是维修模式，你的任务是修好屏幕中出现的雷达！<点击屏幕任意地方继续>";
      hintTexts[1][1] = "让你的维修机器人去维修雷达！<点击屏幕任意地方继续>";
      hintTexts[1][2] = "这里显示了你目前维修的进度！<点击屏幕任意地方继续>";
      hintTexts[1][3] = "点击这里可以补充你的机器人！<点击屏幕任意地方继续>";
      hintTexts[1][4] = "时间静止、主角无敌、核弹秒杀！快来试试这三种技能吧！<点击屏幕任意地方继续>";

      // 基本动作
      hintTexts[2] = new String[3];
      hintTexts[2][0] = "点击这里可以设置是否开启音乐<点击屏幕任意地方继续>！";
      hintTexts[2][1] = "点击这里，你可以暂停游戏！<点击屏幕任意地方继续>";
      hintTexts[2][2] = "旁边这个加号，可以补充你的金币！<点击屏幕任意地方继续>";

      // 守卫模式
      hintTexts[3] = new String[5];
      hintTexts[3][0] = "该关卡是守卫模式，你的任务是守着这些补给箱！<点击屏幕任意地方继续>";
      hintTexts[3][1] = "冰冻枪附带冷冻效果，可以让僵尸静止！<点击屏幕任意地方继续>";
      hintTexts[3][2] = "炎龙枪附带燃烧效果，能给僵尸造成火焰伤害！<点击屏幕任意地方继续>";
      hintTexts[3][3] = "霰弹枪扇形攻击，威力极其巨大！<点击屏幕任意地方继续>";
      hintTexts[3][4] = "学会利用障碍物弹射子弹！<点击屏幕任意地方继续>";

      // 技能
      hintTexts[4] = new String[4];
      hintTexts[4][0] = "技能：核弹秒杀！可以秒杀屏幕中出现的所有僵尸！<点击屏幕任意地方继续>";
      hintTexts[4][1] = "技能：主角无敌！主角在5秒内不受任何伤害！(不包括机器人和防守模式中的补给箱)<点击屏幕任意地方继续>";
      hintTexts[4][2] = "技能：时间静止！屏幕中出现的所有僵尸在5秒内静止不动！<点击屏幕任意地方继续>";
      hintTexts[4][3] = "三种技能会是你让战斗逆转的神器！值得你拥有它们！<点击屏幕任意地方继续>";

      // 爆破模式
      hintTexts[5] = new String[3];
      hintTexts[5][0] = "该关卡是爆破模式，你的任务是破坏这些装置！<点击屏幕任意地方继续>";
      hintTexts[5][1] = "点击这里，让自爆机器人去破坏那些装置！<点击屏幕任意地方继续>";
      hintTexts[5][2] = "点击这里可以补充你的机器人！<点击屏幕任意地方继续>";

      // boss战模式
      hintTexts[6] = new String[1];
      hintTexts[6][0] = "该关卡是boss战模式，你的任务是击杀出现的boss,成功的活到最后！<点击屏幕任意地方继续>";
   }

   /**
    * Ignored while a tutorial is already running, so a second call cannot restart or switch stages
    * mid-way; stage must be 0 to 6, and the stage needs at least one step because the cursor
    * sprite is taken from step 0.
    */
   public static void startLevel(final int stage) {
      if (false == running) {
         paused = false;
         running = true;
         stageIndex = stage;
         step = 0;
         stepPoints = stageData[stageIndex];
         // Column 2 of each step picks which of the two cursor sprites that step uses; only the
         // first step's value is read here.
         stepTypes = new int[stageData[stageIndex].length];
         for (int i = 0; i < stageData[stageIndex].length; i++) {
            stepTypes[i] = stageData[stageIndex][i][2];
         }
         hints = hintTexts[stageIndex];
         blinkTick = 0;
         // The tutorial opens in the gliding phase, so the highlight and hint appear only after
         // the cursor reaches the first target; cursorPos is not reset here, so the glide starts
         // from wherever the cursor was left.
         moving = true;

         // The two cursor sprites, loaded from sprite set 56, are kept across tutorials and loaded
         // only on the first start.
         if (null == cursorSprites) {
            cursorSprites = new org.j2droid.engine.sprite.Sprite[2];
            for (int i = 0; i < cursorSprites.length; i++) {
               cursorSprites[i] = org.j2droid.engine.sprite.SpriteLoader.load(56, i);
            }
         }
         startSprite = stepTypes[0];
         // A new animation object is made on every start, using the sprite chosen by the first
         // step.
         cursor = new org.j2droid.engine.sprite.SpriteAnimation();
         cursor.setSprite(cursorSprites[startSprite]);
         cursor.play();
      }
   }

   /**
    * Draws one frame and advances the cursor; it relies on startLevel having set the step data,
    * and it does nothing while running is false.
    */
   public static void renderLevel(final Canvas canvas, final Paint paint) {
      if (running) {
         // A sound queued by setting soundPending plays once on the next frame, and the flag is
         // then cleared.
         if (soundPending) {
            soundPending = false;
            yc.shoot.core.AudioManager.SoundPlayer.play(10);
         }
         // A paused tutorial falls into the else branch below and ends just as a finished one
         // does.
         if ((step < stepPoints.length) && (!paused)) {
            // The rectangle is read as x, y, width, height and is fetched again from the layout
            // every frame.
            highlightRect = org.j2droid.engine.ui.Layout.getRect(stepPoints[step][0], stepPoints[step][1]);
            if (!moving) {
               paint.setStyle(Paint.Style.FILL);
               paint.setColor(Color.BLACK);
               paint.setAlpha(170);
               // Four translucent black bands (alpha 170) above, below, left and right of the
               // rectangle leave it as an undimmed hole; for example, a rectangle 100, 50, 80, 40
               // leaves x 100 to 180 and y 50 to 90 clear.
               canvas.drawRect(0, 0, org.j2droid.engine.Platform.getScreenWidth(), highlightRect[1], paint);
               canvas.drawRect(0, highlightRect[1] + highlightRect[3], org.j2droid.engine.Platform.getScreenWidth(),
                        org.j2droid.engine.Platform.getScreenHeight(), paint);
               // left
               canvas.drawRect(0, highlightRect[1], highlightRect[0], highlightRect[1]
                        + highlightRect[3], paint);
               // right
               canvas.drawRect(highlightRect[0] + highlightRect[2], highlightRect[1],
                        org.j2droid.engine.Platform.getScreenWidth(), highlightRect[1] + highlightRect[3], paint);
               // Reset clears the fill style and alpha so the outline is drawn opaque.
               paint.reset();
               blinkTick++;
               paint.setStyle(Paint.Style.STROKE);
               paint.setColor(Color.RED);
               canvas.drawRect(highlightRect[0], highlightRect[1], highlightRect[0]
                        + highlightRect[2], highlightRect[1] + highlightRect[3], paint);
               // Two strokes one pixel apart make a thicker border; a third ring two pixels out is
               // added only on every fifth frame (blinkTick 5, 10, ...), which gives the blink.
               canvas.drawRect(highlightRect[0] - 1, highlightRect[1] - 1, highlightRect[0]
                        + highlightRect[2] + 1, highlightRect[1] + highlightRect[3] + 1, paint);
               if ((blinkTick % 5) == 0) {
                  canvas.drawRect(highlightRect[0] - 2, highlightRect[1] - 2, highlightRect[0]
                           + highlightRect[2] + 2, highlightRect[1] + highlightRect[3] + 2, paint);
               }

               paint.setTextSize(26f);
               highlightRect[1] = (short) (highlightRect[1] + 3);
               if (step >= stepPoints.length) {
                  yc.shoot.core.PlayerStats.save();
                  running = false;
                  yc.shoot.scene.GameScene.getInstance().startGame();
                  return;
               }
               if (!(highlightRect[0] >= (org.j2droid.engine.Platform.getInstance().getViewWidth() - paint.getTextSize()
                        * hints[step].length()))) {
                  if (highlightRect[1] >= (org.j2droid.engine.Platform.getScreenHeight() - 40 - highlightRect[3])) {
                     // no room below, move right
                     highlightRect[0] = (short) (highlightRect[0] + highlightRect[2]);
                  } else {
                     // still some room, lower it
                     highlightRect[1] = (short) (highlightRect[1] + highlightRect[3]);
                  }
               }
               if (step >= stepPoints.length) {
                  running = false;
                  yc.shoot.core.PlayerStats.save();
                  yc.shoot.scene.GameScene.getInstance().startGame();
                  return;
               }
               // The hint is drawn with the fixed arguments 150, 200 and 400 and the 26-pixel text
               // size, whatever the position of the highlight.
               yc.shoot.util.SpriteFactory.drawWrappedText(canvas, paint, hints[step], 150, 200,
                        400, paint.getTextSize());
            } else {
               // While the cursor is still gliding, the whole screen is dimmed and no hint is
               // shown.
               paint.setStyle(Paint.Style.FILL);
               paint.setColor(Color.BLACK);
               paint.setAlpha(170);
               canvas.drawRect(0, 0, org.j2droid.engine.Platform.getScreenWidth(),
                        org.j2droid.engine.Platform.getScreenHeight(), paint);
               paint.reset();
            }
            if (moving) {
               if (step >= stepPoints.length) {
                  running = false;
                  yc.shoot.core.PlayerStats.save();
                  yc.shoot.scene.GameScene.getInstance().startGame();
                  return;
               }
               // glide the cursor a quarter of the way towards the centre of the target area
               final short[] newPos = org.j2droid.engine.ui.Layout.getRect(stepPoints[step][0], stepPoints[step][1]);
               // The target is the rectangle's centre; for example, x 100 with width 80 gives 140.
               newPos[0] = (short) (newPos[0] + newPos[2] / 2);
               newPos[1] = (short) (newPos[1] + newPos[3] / 2);
               final int moveX = newPos[0] - cursorPos[0];
               final int moveY = newPos[1] - cursorPos[1];
               // Each frame moves a quarter of the remaining distance, rounded away from zero, so
               // the glide never stalls. Going from 20 toward 140, moveX 120 gives 123>>2 = 30,
               // then a distance of 90 gives 23, and so on. A zero distance gives (0-3)>>2 = -1,
               // which the 5-pixel snap below undoes.
               cursorPos[0] = (short) (cursorPos[0] + (moveX > 0 ? (3 + moveX) >> 2 : (moveX - 3) >> 2));
               cursorPos[1] = (short) (cursorPos[1] + (moveY > 0 ? (3 + moveY) >> 2 : (moveY - 3) >> 2));
               // Within 5 pixels the axis snaps exactly onto the target, so the equality test
               // below can succeed.
               if (Math.abs(newPos[0] - cursorPos[0]) <= 5) {
                  cursorPos[0] = newPos[0];
               }
               if (Math.abs(newPos[1] - cursorPos[1]) <= 5) {
                  cursorPos[1] = newPos[1];
               }
               // On arrival the highlight phase starts with blinkTick reset; cursorPos now refers
               // to the target array, whose first two entries hold the centre.
               if ((cursorPos[0] == newPos[0]) && (cursorPos[1] == newPos[1])) {
                  lastStep = step;
                  cursorPos = newPos;
                  moving = false;
                  blinkTick = 0;
               }
            }
            // The cursor is drawn last, so it sits above the dimming and the outline.
            cursor.draw(canvas, paint, cursorPos[0], cursorPos[1]);
         } else {
            // Stats are saved and control returns to the game scene; with running false, later
            // calls draw nothing until startLevel is called again.
            running = false;
            yc.shoot.core.PlayerStats.save();
            yc.shoot.scene.GameScene.getInstance().startGame();
         }
      }
   }

}
