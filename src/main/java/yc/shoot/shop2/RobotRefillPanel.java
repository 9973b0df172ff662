/*
 * Places a single button at layout 24 that either offers a refill through GameScene.showMessage or
 * reports that robots are already full. d() builds the button from owner.sprites[25], adds it to
 * the panel and registers this panel as its listener. a() reacts only to events of type F whose
 * source is that button. The remaining overrides only defer to the base class.
 */
package yc.shoot.shop2;

import android.graphics.Canvas;
import android.graphics.Color;

import org.j2droid.a.b_2;
import yc.shoot.core.AudioManager;
import yc.shoot.scene.GameScene;
import yc.shoot.shop.Shop;
import yc.shoot.util.SpriteFactory;
import yc.shoot.util.TipRenderer;

/**
 * Robot refill panel (机器人补充面板).
 * Shows robot icon as a single button: click to refill robots.
 */
public final class RobotRefillPanel extends org.j2droid.a.c.b implements org.j2droid.b.a {

    public org.j2droid.a.g.h robotButton;
    
    final BattleScene owner;

    public RobotRefillPanel(BattleScene battle) {
        this.owner = battle;
    }

    @Override
    public final void a(org.j2droid.b.b eventInfo) {
        if (eventInfo.b() == F) {
            if (eventInfo.a() == this.robotButton) {
                // Robot refill logic
                AudioManager.SoundPlayer.play(10);
                eventInfo.a = false;

                int count = GameScene.getInstance().logic.robotCount;  // 机器人数量

                // The cutoff is 5. Counts from 0 to 4 open gift-table row 14 with mode 2, while 5
                // or more shows a tip at half of b_2.f().n(), y=150.
                if (count < 5) {
                    GameScene.getInstance().showMessage(Shop.itemTexts[14][1], true, 2);
                } else {
                    // Robot count is full
                    TipRenderer.show("机器人次数已经补满！",
                            b_2.f().n() / 2, 150, Color.RED);
                }
            }
        }
    }

    @Override
    protected final void c(Canvas canvas) {
        super.c(canvas);
    }

    @Override
    protected final void d() {
        super.d();
        
        // Robot button (sprite 25, layout 24)
        super.M = org.j2droid.a.g.a.a(0, 24);
        this.robotButton = SpriteFactory.createTwoImageSprite(this.owner.sprites[25], this.owner.sprites[25], 20, super.M[0], super.M[1]);
        super.a(this.robotButton);
        
        // Register as action listener
        this.robotButton.G.a(this);
    }

    @Override
    protected final void d(Canvas canvas) {
        super.d(canvas);
    }

    @Override
    protected final void e(Canvas canvas) {
        super.e(canvas);
    }

    @Override
    protected final void h() {
        super.h();
    }

    @Override
    protected final void j() {
        super.j();
    }
}
