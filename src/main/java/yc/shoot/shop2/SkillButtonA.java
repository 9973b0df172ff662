/*
 * Runs a skill button with a five-second cool-down that is both enforced and drawn. A press calls
 * logic.useSkillA() and hides the hint. tryActivate() is the gate: it refuses a new use while
 * cooldownActive is set and otherwise stamps the start time from cooldownTimer. b() clears the
 * flag once 5000 ms have passed, and e() draws robotCount plus a strip that widens from empty to
 * full over the cool-down. d() must run first to create cooldownTimer, and j() releases it.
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
 * Skill button A (技能按钮A).
 * Provides a skill button with cooldown display.
 */
public final class SkillButtonA extends org.j2droid.a.c.b implements org.j2droid.b.a {

    public org.j2droid.a.g.h skillButton;
    
    /** Cooldown timer (5 second CD). */
    a_2 cooldownTimer;
    /**
     * Holds the timer value at which the current cool-down began and is only meaningful while
     * cooldownActive is true.
     */
    long cooldownStartTime;
    boolean cooldownActive;
    
    final BattleScene owner;

    public SkillButtonA(BattleScene battle) {
        this.owner = battle;
    }

    /**
     * Attempts to use this skill. Checks cool-down first.
     * @return true if the skill was activated, false if on cool-down (shows a "skill on CD" tip)
     */
    public final boolean tryActivate() {
        // A refusal leaves the running cool-down untouched, so repeated attempts do not extend it.
        if (this.cooldownActive) {
            // Still on cooldown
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
        if (eventInfo.b() == BattleScene.F) {
            if (eventInfo.a() == this.skillButton) {
                AudioManager.SoundPlayer.play(10);
                eventInfo.a = false;
                GameScene.getInstance().logic.useSkillA();
                HintTimer.hide();
            }
        }
    }

    public final boolean isCoolingDown() {
        return this.cooldownActive;
    }

    /**
     * Tick the cool-down timer.
     */
    @Override
    protected final void b() {
        super.b();
        if (this.cooldownActive) {
            long elapsed = this.cooldownTimer.f() - this.cooldownStartTime;
            // The comparison uses >=, so the cool-down ends at exactly 5000 ms, the same moment
            // the strip in e() reaches full width.
            if (elapsed >= 5000L) {
                this.cooldownActive = false;
            }
        }
    }

    /**
     * Flushes the cool-down.
     */
    public final void resetCooldown() {
        // This only lowers the flag; cooldownStartTime keeps its old value until the next
        // successful tryActivate overwrites it.
        this.cooldownActive = false;
    }

    @Override
    protected final void d() {
        super.d();
        
        // Skill A button (sprite 8, layout 11)
        super.M = org.j2droid.a.g.a.a(0, 11);
        this.skillButton = SpriteFactory.createTwoImageSprite(this.owner.sprites[8], this.owner.sprites[8], 20, super.M[0], super.M[1]);
        super.a(this.skillButton);
        
        // Start the cooldown timer
        this.cooldownTimer = a_2.a();
        this.cooldownTimer.c();
        // The start time is stamped here, but cooldownActive keeps its default of false, so the
        // button starts ready.
        this.cooldownStartTime = this.cooldownTimer.f();
        
        // Register as action listener
        this.skillButton.G.a(this);
    }

    @Override
    protected final void d(Canvas canvas) {
        super.d(canvas);
    }

    @Override
    protected final void e(Canvas canvas) {
        super.e(canvas);
        
        // Draw skill count (技能次数)
        TextRenderer.drawDigitsAt(canvas, this.o_2, TextRenderer.appImage,
                new StringBuilder(String.valueOf(GameScene.getInstance().logic.robotCount)).toString(),
                0, 11, 23.0f, 35.0f, 17);
        
        // Draw progress bar overlay (进度条)
        super.M = org.j2droid.a.g.a.a(0, 11);
        // Uses the same 4 px and 2 px offset as the item-slot strips in ShopPanel, so all
        // cool-down bars line up.
        super.M[0] += 4;
        super.M[1] += 2;
        
        canvas.save();
        
        if (this.cooldownActive) {
            long elapsed = this.cooldownTimer.f() - this.cooldownStartTime;
            // With a 40 px slot and 2500 ms elapsed the clip is 40*2500/5000 = 20 px wide, so half
            // the icon shows; the product is taken in long before the divide.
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
    }

    @Override
    protected final void j() {
        super.j();
        // The null check turns a repeated j() into a no-op for the timer.
        if (this.cooldownTimer != null) {
            this.cooldownTimer.g();
            this.cooldownTimer = null;
        }
    }
}
