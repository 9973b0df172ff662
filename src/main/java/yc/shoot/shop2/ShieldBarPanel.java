/*
 * Draws a level bar over a background sprite, with the filled part clipped to the share of
 * cannon.energy.values[1] in values[2]. It also plays a one-shot animation whenever
 * Effects.effectPlaying is set. d() adds the background at layout 2 and loads the animation from
 * owner.sprites[18]. e() redraws the fill each frame at layout 17 and, while the flag is raised,
 * steps the animation and lowers the flag itself once the animation reports that it is done.
 */
package yc.shoot.shop2;

import android.graphics.Canvas;

import yc.shoot.scene.GameScene;
import yc.shoot.unit.Effects;
import yc.shoot.util.SpriteFactory;

/**
 * Shield bar panel (护盾条) - drawn during game play.
 * Shows the bar icon with a fill bar.
 */
final class ShieldBarPanel extends org.j2droid.a.c.b {
    
    /** Background sprite. */
    org.j2droid.a.g.g barSprite;

    /** Shimmer animation (光效). */
    org.j2droid.a.e.a barAnimation;
    
    final BattleScene owner;

    ShieldBarPanel(BattleScene battle) {
        this.owner = battle;
    }

    @Override
    protected final void d() {
        super.d();
        
        // Background at layout 2
        short[] pos = org.j2droid.a.g.a.a(0, 2);
        this.barSprite = SpriteFactory.createImageSprite(this.owner.sprites[0], 20, pos[0], pos[1]);
        super.a(this.barSprite);
        
        // Load shimmer animation (sprite index 18)
        this.barAnimation = new org.j2droid.a.e.a();
        this.barAnimation.a(this.owner.sprites[18]);
    }

    @Override
    protected final void e(Canvas canvas) {
        super.e(canvas);
        
        // Draw the bar at layout 17, clipped to the current fill
        super.M = org.j2droid.a.g.a.a(0, 17);
        short x = super.M[0];
        short y = super.M[1];
        
        // Fill width is the share of the current level in the maximum
        int remaining = (int) GameScene.getInstance().cannon.energy.values[1];
        int maxCount = (int) GameScene.getInstance().cannon.energy.values[2];
        // The width is the full width minus the missing share: with a 100 px icon, a maximum of 10
        // and a level of 7 this is 100 - 100*3/10 = 70.
        int fillWidth = this.owner.hpIcon.getWidth() - this.owner.hpIcon.getWidth() * (maxCount - remaining) / maxCount;
        int height = this.owner.hpIcon.getHeight();
        
        // Clip drawing to show only the first "fillWidth" pixels
        canvas.save();
        canvas.clipRect(x, y, x + fillWidth, y + height);
        canvas.drawBitmap(this.owner.hpIcon, super.M[0], super.M[1], this.o_2);
        canvas.restore();
        
        // Draw shimmer if active
        if (Effects.effectPlaying) {
            // The animation is restarted only when it is not already Playing, so a flag that stays
            // raised across many frames gives one play rather than a restart every frame.
            if (this.barAnimation.f() != org.j2droid.a.e.b.Playing) {
                this.barAnimation.g();
                this.barAnimation.a(true);
            }
            super.M = org.j2droid.a.g.a.a(0, 2);
            // The animation is drawn at an offset of 31, 27 from the background's layout-2 origin.
            this.barAnimation.a(canvas, this.o_2, super.M[0] + 31, super.M[1] + 27);
            if (this.barAnimation.b()) {
                // Lowering the shared flag here is what ends the effect, so each raise of
                // Effects.effectPlaying elsewhere triggers exactly one full play.
                Effects.effectPlaying = false;
                this.barAnimation.j();
            }
        }
    }

    @Override
    protected final void j() {
        super.j();
    }
}
