/*
 * Counts consecutive hits and drops them after five seconds without a new one. addCombo() raises
 * the count, sends any new best to PlayerStats and stamps the hit time from timer. b() compares
 * that stamp with the current timer value on each tick to decide whether the combo is still live,
 * and e() draws the icon and count only while it is. d() must run before addCombo() or b() because
 * both read the timer it creates, and j() releases that timer.
 */
package yc.shoot.shop2;

import android.graphics.Canvas;

import org.j2droid.a.a_2;
import yc.shoot.core.PlayerStats;
import yc.shoot.util.TextRenderer;

/**
 * Combo counter (连击).
 * Displays combo hit count with a 5-second timeout.
 */
public final class ComboCounter extends org.j2droid.a.c.b {

    /** Timer for measuring combo timeout. */
    a_2 timer;
    
    /** Time of last hit. */
    long lastHitTime;
    
    /** Whether combo is currently active. */
    boolean comboActive;
    
    /** Current combo count. */
    int comboCount;
    
    /** Best combo count recorded. */
    int bestCombo;
    
    final BattleScene owner;

    public ComboCounter(BattleScene battle) {
        this.owner = battle;
    }

    @Override
    protected final void b() {
        super.b();
        // The count resets only when more than 5000 have passed since the last hit, so exactly
        // 5000 still counts as active.
        if (this.timer.f() - this.lastHitTime > 5000L) {
            this.comboActive = false;
            this.comboCount = 0;
        } else {
            this.comboActive = true;
        }
    }

    public final void addCombo() {
        this.comboCount++;
        if (this.comboCount > this.bestCombo) {
            this.bestCombo = this.comboCount;
            // Only a new best reaches PlayerStats, so recordCombo sees an increasing sequence of
            // values.
            PlayerStats.recordCombo(this.bestCombo);
        }
        this.lastHitTime = this.timer.f();
    }

    /** Clears the combo the way d() starts it. */
    public final void reset() {
        this.lastHitTime = this.timer.f() - 10000L;
        this.comboCount = 0;
    }

    @Override
    protected final void d() {
        super.d();
        this.timer = a_2.a();
        this.timer.c();
        // Backdating the last hit by 10000 makes the first b() see a gap over 5000, so the counter
        // starts inactive.
        this.lastHitTime = this.timer.f() - 10000L;
        this.comboCount = 0;
    }

    @Override
    protected final void e(Canvas canvas) {
        super.e(canvas);
        if (this.comboActive && this.comboCount > 0) {
            super.M = org.j2droid.a.g.a.a(0, 25);
            canvas.drawBitmap(this.owner.comboIcon, super.M[0], super.M[1], this.o_2);
            TextRenderer.drawDigits(canvas, this.o_2, TextRenderer.comboImage,
                    new StringBuilder(String.valueOf(this.comboCount)).toString(),
                    super.M[0] + this.owner.comboIcon.getWidth(), super.M[1], 20);
        }
    }

    @Override
    protected final void j() {
        super.j();
        this.timer.g();
        this.timer = null;
    }
}
