/*
 * Shows one holder per entry of PlayerStats.unlocked, each carrying a left and a right button of
 * which only one is active, and turns presses on them into slot selection. d() creates
 * the holders at layouts 5 onward, fills both button arrays and sets the starting state of each
 * pair. refreshButtons() applies the same rule again after the unlock data changes. A slot counts
 * as open when either PlayerStats.unlocked or Shop.tempWeapons is set at its index.
 */
package yc.shoot.shop2;

import android.graphics.Canvas;

import yc.shoot.core.AudioManager;
import yc.shoot.core.PlayerStats;
import yc.shoot.scene.GameScene;
import yc.shoot.shop.Shop;
import yc.shoot.util.SpriteFactory;

/**
 * Item button group (道具按钮组).
 * Shows left/right item toggle buttons with connectors.
 * 4 pairs of left/right buttons for weapon/item selection.
 */
public final class ItemButtonGroup extends org.j2droid.a.c.b implements org.j2droid.b.a {

    /**
     * Both arrays are sized 4 in d(), while the loops in d() and refreshButtons() run over
     * PlayerStats.unlocked.length, so that array must have at most four entries.
     */
    public org.j2droid.a.g.h[] leftButtons;
    public org.j2droid.a.g.h[] rightButtons;
    /**
     * Keeps only the most recently created holder; earlier holders stay attached to the panel
     * through super.a.
     */
    org.j2droid.a.g.g connector;
    
    final BattleScene owner;

    public ItemButtonGroup(BattleScene battle) {
        this.owner = battle;
    }

    /**
     * Re-sync button states based on unlock flags.
     * For each slot i, the left button is active when the slot is unlocked
     * and the right button is active otherwise.
     */
    public final void refreshButtons() {
        for (int i = 0; i < PlayerStats.unlocked.length; i++) {
            // Uses the same unlock rule as d(), so the two always agree on which button of a pair
            // is active.
            boolean isUnlocked = PlayerStats.unlocked[i] || Shop.tempWeapons[i];
            if (isUnlocked) {
                leftButtons[i].c(true);
                leftButtons[i].d(true);
                rightButtons[i].c(false);
                rightButtons[i].d(false);
            } else {
                leftButtons[i].c(false);
                leftButtons[i].d(false);
                rightButtons[i].c(true);
                rightButtons[i].d(true);
            }
        }
    }

    @Override
    public final void a(org.j2droid.b.b eventInfo) {
        if (eventInfo.b() == F) {
            // Both buttons of a slot report here, so a locked slot can offer the weapon pack. The
            // first match returns, so one press selects at most one slot.
            for (int i = 0; i < 4; i++) {
                if (eventInfo.a() == leftButtons[i] || eventInfo.a() == rightButtons[i]) {
                    AudioManager.SoundPlayer.play(10);
                    eventInfo.a = false;
                    
                    // An unlocked or permanent slot is switched to through
                    // slotPanel.selectSlot(i); otherwise gift-table row 0 is offered with mode 4.
                    if (!PlayerStats.unlocked[i] && !Shop.tempWeapons[i]) {
                        // Slot is locked
                        GameScene.getInstance().showMessage(Shop.itemTexts[0][1], true, 4);
                    } else {
                        // Switch to this slot
                        GameScene.getInstance().cannon.slotPanel.selectSlot(i);
                    }
                    return;
                }
            }
        }
    }

    @Override
    protected final void b() {
        super.b();
    }

    @Override
    protected final void d() {
        super.d();
        
        // Create all button groups
        this.leftButtons = new org.j2droid.a.g.h[4];
        this.rightButtons = new org.j2droid.a.g.h[4];
        
        for (int i = 0; i < PlayerStats.unlocked.length; i++) {
            // Connector holding the left/right buttons (sprite 7, layout i+5)
            super.M = org.j2droid.a.g.a.a(0, i + 5);
            this.connector = SpriteFactory.createImageSprite(this.owner.sprites[7], 20, super.M[0], super.M[1]);
            super.a(this.connector);
            
            // Left button (sprite index 12+i, x=17, y=8)
            this.leftButtons[i] = SpriteFactory.createTwoImageSprite(this.owner.sprites[i + 12], this.owner.sprites[i + 12], 20, 17.0f, 8.0f);
            // Right button (sprite index 19+i, x=17, y=8)
            this.rightButtons[i] = SpriteFactory.createTwoImageSprite(this.owner.sprites[i + 19], this.owner.sprites[i + 19], 20, 17.0f, 8.0f);
            
            // Enable/disable based on unlock state
            boolean enabled = PlayerStats.unlocked[i] || Shop.tempWeapons[i];
            this.leftButtons[i].c(enabled);
            this.leftButtons[i].d(enabled);
            this.rightButtons[i].c(!enabled);
            this.rightButtons[i].d(!enabled);
            
            // Attach to connector
            this.connector.a(this.rightButtons[i]);
            this.connector.a(this.leftButtons[i]);
            
            // Register as action listener
            this.leftButtons[i].G.a(this);
            this.rightButtons[i].G.a(this);
        }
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
    protected final void j() {
        super.j();
    }
}
