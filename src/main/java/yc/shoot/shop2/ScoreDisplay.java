/*
 * Shows PlayerStats.coins as digits and plays a one-shot coin animation whenever
 * PlayerStats.showCoinAnim is raised. d() adds the background sprite at 0,0, loads the animation
 * from owner.sprites[16] and then moves the whole component to layout 3. e() draws the digits each
 * frame and lowers showCoinAnim once the animation finishes.
 */
package yc.shoot.shop2;

import android.graphics.Canvas;

import yc.shoot.core.PlayerStats;
import yc.shoot.util.SpriteFactory;
import yc.shoot.util.TextRenderer;

/**
 * Score display (分数显示).
 * Draws the coin/score count with optional coin animation.
 */
public final class ScoreDisplay extends org.j2droid.a.c.b {
    
    /** Coin pickup animation. */
    org.j2droid.a.e.a scoreAnimation;

    final BattleScene owner;

    public ScoreDisplay(BattleScene battle) {
        this.owner = battle;
    }

    @Override
    protected final void b() {
        super.b();
    }

    @Override
    protected final void d() {
        super.d();
        // M is fetched before the sprite and animation setup but is only used afterwards for
        // positioning, so nothing in between may overwrite it.
        super.M = org.j2droid.a.g.a.a(0, 3);
        this.a(SpriteFactory.createImageSprite(this.owner.sprites[2], 20, 0.0f, 0.0f));
        
        // Load coin animation (金币, sprite index 16)
        this.scoreAnimation = new org.j2droid.a.e.a();
        this.scoreAnimation.a(this.owner.sprites[16]);
        
        this.J();
        // Position at layout 3
        this.a((float) super.M[0]);
        this.b((float) super.M[1]);
    }

    @Override
    protected final void d(Canvas canvas) {
        super.d(canvas);
    }

    @Override
    protected final void e(Canvas canvas) {
        super.e(canvas);
        
        // Draw score text
        TextRenderer.drawDigitsAt(canvas, this.o_2, TextRenderer.unmImage,
                new StringBuilder(String.valueOf(PlayerStats.coins)).toString(),
                0, 20, 0.0f, 0.0f, 20);
        
        // Draw coin pickup animation if triggered
        if (PlayerStats.showCoinAnim) {
            // The animation is restarted only when it is not Playing, so one raise of showCoinAnim
            // gives one full play.
            if (this.scoreAnimation.f() != org.j2droid.a.e.b.Playing) {
                this.scoreAnimation.g();
                this.scoreAnimation.a(true);
            }
            super.M = org.j2droid.a.g.a.a(0, 3);
            // The animation is drawn at an offset of 20, 16 from the layout-3 origin.
            this.scoreAnimation.a(canvas, this.o_2, super.M[0] + 20, super.M[1] + 16);
            if (this.scoreAnimation.b()) {
                PlayerStats.showCoinAnim = false;
                this.scoreAnimation.j();
            }
        }
    }

    @Override
    protected final void j() {
        super.j();
    }
}
