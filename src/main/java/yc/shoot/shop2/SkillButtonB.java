/*
 * Follows SkillButtonA with its own five-second cool-down, but labels the button with
 * logic.robotCount and also draws a shield gauge from logic.getCurrentShield() and getMaxShield().
 * d() builds the button at layout 10 from owner.sprites[9], starts cooldownTimer and explicitly
 * clears cooldownActive. tryActivate(), b() and resetCooldown() manage the flag the same way as in
 * A. The press handler compares the event source with owner.repairRobotButton.skillButton and, on
 * a match, starts the skill through logic.useSkillB() and hides the hint.
 */
package yc.shoot.shop2;

import android.graphics.Canvas;
import android.graphics.Color;

import org.j2droid.a.a_2;
import org.j2droid.a.b_2;
import yc.shoot.core.AudioManager;
import yc.shoot.scene.GameScene;
import yc.shoot.util.SpriteFactory;
import yc.shoot.util.TextRenderer;
import yc.shoot.util.TipRenderer;

/**
 * Skill button B (技能按钮B).
 * 5-second cooldown timer. Draws robot count and shield bar.
 */
public final class SkillButtonB extends org.j2droid.a.c.b implements org.j2droid.b.a {

    public org.j2droid.a.g.h skillButton;
    
    /** Cooldown timer (5 second CD). */
    a_2 cooldownTimer;
    long cooldownStartTime;
    boolean cooldownActive;
    
    final BattleScene owner;

    public SkillButtonB(BattleScene battle) {
        this.owner = battle;
    }

    /**
     * Attempts to use this skill. Checks cool-down first.
     * @return true if the skill was activated, false if on cool-down
     */
    public final boolean tryActivate() {
        // On refusal it shows the same tip as A and leaves the running cool-down as it is.
        if (this.cooldownActive) {
            TipRenderer.show("技能CD中",
                    b_2.f().n() / 2, 150, Color.RED);
            return false;
        }
        this.cooldownActive = true;
        this.cooldownStartTime = this.cooldownTimer.f();
        return true;
    }

    @Override
    public final void a(org.j2droid.b.b eventInfo) {
        if (eventInfo.b() == F) {
            if (eventInfo.a() == this.owner.repairRobotButton.skillButton) {
                AudioManager.SoundPlayer.play(10);
                eventInfo.a = false;
                GameScene.getInstance().logic.useSkillB();
                HintTimer.hide();
            }
        }
    }

    public final boolean isCoolingDown() {
        return this.cooldownActive;
    }

    @Override
    protected final void b() {
        super.b();
        if (this.cooldownActive) {
            long elapsed = this.cooldownTimer.f() - this.cooldownStartTime;
            // Exactly 5000 ms counts as finished.
            if (elapsed >= 5000L) {
                this.cooldownActive = false;
            }
        }
    }

    public final void resetCooldown() {
        this.cooldownActive = false;
    }

    @Override
    protected final void d() {
        super.d();
        
        // Skill B button (sprite 9, layout 10)
        super.M = org.j2droid.a.g.a.a(0, 10);
        this.skillButton = SpriteFactory.createTwoImageSprite(this.owner.sprites[9], this.owner.sprites[9], 20, super.M[0], super.M[1]);
        super.a(this.skillButton);
        
        // Start the cooldown timer
        this.cooldownTimer = a_2.a();
        this.cooldownTimer.c();
        this.cooldownStartTime = this.cooldownTimer.f();
        
        // Register as action listener
        this.skillButton.G.a(this);
        // The flag is set last, so a panel that runs d() again also starts ready.
        this.cooldownActive = false;
    }

    @Override
    protected final void d(Canvas canvas) {
        super.d(canvas);
    }

    @Override
    protected final void e(Canvas canvas) {
        super.e(canvas);
        
        // Draw robot count text (机器人数量)
        TextRenderer.drawDigitsAt(canvas, this.o_2, TextRenderer.appImage,
                new StringBuilder(String.valueOf(GameScene.getInstance().logic.robotCount)).toString(),
                0, 10, 23.0f, 35.0f, 17);
        
        // Draw progress bar overlay (进度条)
        super.M = org.j2droid.a.g.a.a(0, 10);
        super.M[0] += 4;
        super.M[1] += 2;
        
        canvas.save();
        
        if (this.cooldownActive) {
            long elapsed = this.cooldownTimer.f() - this.cooldownStartTime;
            // With a 40 px slot and 1250 ms elapsed the clip is 40*1250/5000 = 10 px wide.
            int progressWidth = (int) (super.M[2] * elapsed / 5000L);
            canvas.clipRect(super.M[0], super.M[1],
                    super.M[0] + progressWidth,
                    super.M[1] + super.M[3]);
        } else {
            canvas.clipRect(
                    super.M[0], super.M[1],
                    super.M[0] + super.M[2],
                    super.M[1] + super.M[3]);
        }
        
        canvas.drawBitmap(this.owner.cdIcon,
                super.M[0], super.M[1] - 0.5f, this.o_2);
        canvas.restore();
        
        // Draw the shield bar at layout 26
        super.M = org.j2droid.a.g.a.a(0, 26);
        // progress1Icon is the frame; the fill below is drawn 8 px lower and left-aligned with it.
        canvas.drawBitmap(this.owner.progress1Icon, super.M[0], super.M[1] - 0.5f, this.o_2);
        
        // Shield fill bar
        short fillX = super.M[0];
        int fillY = super.M[1] + 8;
        // The maths is integer, multiplying before dividing: an 80 px fill with a shield of 30 out
        // of 60 gives 80*30/60 = 40 px.
        int fillWidth = this.owner.progress2Icon.getWidth() * this.owner.game.logic.getCurrentShield() / this.owner.game.logic.getMaxShield();
        int fillHeight = this.owner.progress2Icon.getHeight();
        
        // shieldRight is both the clip edge and the centre of the end cap, so at zero shield half
        // of the cap lies left of fillX.
        int shieldRight = fillX + fillWidth;
        int shieldBottom = fillY + fillHeight;
        
        canvas.save();
        // The fill is clipped inside its own save and restore so that the end cap drawn afterwards
        // is not cut off.
        canvas.clipRect(fillX, fillY, shieldRight, shieldBottom);
        canvas.drawBitmap(this.owner.progress2Icon, fillX, fillY, this.o_2);
        canvas.restore();
        
        // Draw end cap
        canvas.drawBitmap(this.owner.progress3Icon,
                shieldRight - this.owner.progress3Icon.getWidth() / 2,
                fillY - 1, this.o_2);
    }

    @Override
    protected final void j() {
        super.j();
        // As in A, the null check turns a repeated j() into a no-op for the timer.
        if (this.cooldownTimer != null) {
            this.cooldownTimer.g();
            this.cooldownTimer = null;
        }
    }
}
