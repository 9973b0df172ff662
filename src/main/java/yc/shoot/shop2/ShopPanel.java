/*
 * Builds the battle screen's row of nine buttons and three item-slot counters, and routes presses
 * on them to the shared GameScene instance. d() creates each button from owner.sprites at a layout
 * position, adds it to this panel and registers the panel as its listener, then syncs the music
 * pair and clears coolingDown. a() can only match presses after d() has run, because it compares
 * the event source with the fields d() fills. e() redraws each slot every frame, reading the
 * PlayerStats item count and, for a slot whose coolingDown flag is set, the controls on
 * owner.game to size a clipped cool-down strip. Both d() and e() reuse the inherited layout array
 * M as scratch.
 */
package yc.shoot.shop2;

import android.graphics.Canvas;
import android.graphics.Color;

import org.j2droid.a.b_2;
import yc.shoot.core.AudioManager;
import yc.shoot.core.PlayerStats;
import yc.shoot.scene.GameScene;
import yc.shoot.shop.Shop;
import yc.shoot.util.SpriteFactory;
import yc.shoot.util.TextRenderer;
import yc.shoot.util.TipRenderer;
import yc.shoot.level.LevelData;

public final class ShopPanel extends org.j2droid.a.c.b implements org.j2droid.b.a {
    
    /** Layout ids of the three item slots. */
    public final int[] slotIds = { 12, 32, 33 };
    
    /**
     * Each button is created in d(), and a() matches presses against these references by identity.
     */
    public org.j2droid.a.g.h shopButton;
    public org.j2droid.a.g.h weaponButton;
    public org.j2droid.a.g.h pauseButton;
    public org.j2droid.a.g.h coinButton;
    /**
     * toggleButtonA and toggleButtonB share layout 16, and setToggleState gives them opposite
     * states, so the pair works as one on/off switch for music.
     */
    public org.j2droid.a.g.h toggleButtonA;
    public org.j2droid.a.g.h toggleButtonB;
    public org.j2droid.a.g.h invincibleButton;
    public org.j2droid.a.g.h timeStopButton;
    public org.j2droid.a.g.h nukeButton;
    
    /**
     * Holds one flag per entry of slotIds and is indexed like PlayerStats.itemCounts,
     * LevelData.durations and the controls' startTimes. It is allocated in d() and read by e(),
     * so e() needs d() to have run first.
     */
    public boolean[] coolingDown;
    
    /**
     * Supplies the sprite table, the cdIcon bitmap and the game reference, and is fixed at
     * construction.
     */
    final BattleScene owner;
    
    public ShopPanel(BattleScene battle) {
        this.owner = battle;
    }
    
    /**
     * Updates the music toggle buttons to reflect the current music state:
     * toggleButtonA is shown when musicOn is set, toggleButtonB otherwise.
     */
    private void setToggleState(boolean musicOn) {
        // Show buttonA when music on, hide when off
        this.toggleButtonA.d(musicOn);
        this.toggleButtonA.c(musicOn);
        // Show buttonB when music off, hide when on
        this.toggleButtonB.d(!musicOn);
        this.toggleButtonB.c(!musicOn);
    }

    /** Clears every coolingDown flag, so all three strips are drawn full again. */
    public final void reset() {
        for (int i = 0; i < 3; i++) {
            this.coolingDown[i] = false;
        }
    }
    
    @Override
    public final void a(org.j2droid.b.b eventInfo) {
        // Only events whose type equals BattleScene.F are handled, and anything else passes
        // through untouched. Each branch plays sound 10 and clears eventInfo.a before it acts, and
        // at most one branch runs per event.
        if (eventInfo.b() == BattleScene.F) {
            if (eventInfo.a() == this.shopButton) {
                AudioManager.SoundPlayer.play(10);
                eventInfo.a = false;
                // While the shop is locked, the press only shows a tip centred at half of
                // b_2.f().n(), y=150, and the item list is not opened.
                if (PlayerStats.isShopLocked()) {
                    TipRenderer.show("商城尚未开启！", b_2.f().n() / 2, 150, Color.RED);
                } else {
                    GameScene.getInstance().showList(true);
                }
            } else if (eventInfo.a() == this.weaponButton) {
                AudioManager.SoundPlayer.play(10);
                eventInfo.a = false;
                GameScene.getInstance().showShop(true);
            } else if (eventInfo.a() == this.pauseButton) {
                AudioManager.SoundPlayer.play(10);
                eventInfo.a = false;
                GameScene.getInstance().showUpgrade(true);
            } else if (eventInfo.a() == this.coinButton) {
                AudioManager.SoundPlayer.play(10);
                eventInfo.a = false;
                // Passes row 8, column 1 of Shop.itemTexts with 3 as the last argument, whereas
                // the three skill buttons below pass the fixed values 2, 1 and 0.
                GameScene.getInstance().showMessage(Shop.itemTexts[8][1], true, 3);
            } else if (eventInfo.a() == this.timeStopButton) {
                AudioManager.SoundPlayer.play(10);
                eventInfo.a = false;
                GameScene.getInstance().selectControl(2);
            } else if (eventInfo.a() == this.invincibleButton) {
                AudioManager.SoundPlayer.play(10);
                eventInfo.a = false;
                GameScene.getInstance().selectControl(1);
            } else if (eventInfo.a() == this.nukeButton) {
                AudioManager.SoundPlayer.play(10);
                eventInfo.a = false;
                GameScene.getInstance().selectControl(0);
            } else if (eventInfo.a() == this.toggleButtonA || eventInfo.a() == this.toggleButtonB) {
                // Toggle music on/off
                AudioManager.SoundPlayer.play(10);
                eventInfo.a = false;
                // The music flag is flipped first and then read back, so the button left active
                // always matches what isMusicOn reports after the change.
                AudioManager.setMusicOn(!AudioManager.isMusicOn());
                setToggleState(AudioManager.isMusicOn());
            }
        }
    }

    @Override
    protected final void b() {
        super.b();
    }

    @Override
    protected final void d() {
        // M is fetched again before every button because each call returns the position for a
        // different layout id, and only M[0] and M[1] are used here.
        super.d();
        
        // Shop button (sprite 4, layout 13)
        super.M = org.j2droid.a.g.a.a(0, 13);
        this.shopButton = SpriteFactory.createTwoImageSprite(this.owner.sprites[4], this.owner.sprites[4], 20, super.M[0], super.M[1]);
        super.a(this.shopButton);
        
        // Weapon button (sprite 6, layout 14)
        super.M = org.j2droid.a.g.a.a(0, 14);
        this.weaponButton = SpriteFactory.createTwoImageSprite(this.owner.sprites[6], this.owner.sprites[6], 20, super.M[0], super.M[1]);
        super.a(this.weaponButton);
        
        // Pause button (sprite 5, layout 15)
        super.M = org.j2droid.a.g.a.a(0, 15);
        this.pauseButton = SpriteFactory.createTwoImageSprite(this.owner.sprites[5], this.owner.sprites[5], 20, super.M[0], super.M[1]);
        super.a(this.pauseButton);
        
        // Coin button (sprite 23, layout 22)
        super.M = org.j2droid.a.g.a.a(0, 22);
        this.coinButton = SpriteFactory.createTwoImageSprite(this.owner.sprites[23], this.owner.sprites[23], 20, super.M[0], super.M[1]);
        super.a(this.coinButton);
        
        // Music toggle buttons, both at layout 16
        super.M = org.j2droid.a.g.a.a(0, 16);
        this.toggleButtonA = SpriteFactory.createTwoImageSprite(this.owner.sprites[24], this.owner.sprites[24], 20, super.M[0], super.M[1]);
        super.a(this.toggleButtonA);
        
        // Layout 16 is fetched again so that toggleButtonB gets exactly the same position as
        // toggleButtonA.
        super.M = org.j2droid.a.g.a.a(0, 16);
        this.toggleButtonB = SpriteFactory.createTwoImageSprite(this.owner.sprites[27], this.owner.sprites[27], 20, super.M[0], super.M[1]);
        super.a(this.toggleButtonB);
        
        // Time stop button (sprite 31, layout 33)
        super.M = org.j2droid.a.g.a.a(0, 33);
        this.timeStopButton = SpriteFactory.createTwoImageSprite(this.owner.sprites[31], this.owner.sprites[31], 20, super.M[0], super.M[1]);
        super.a(this.timeStopButton);
        
        // Invincible button (sprite 30, layout 32)
        super.M = org.j2droid.a.g.a.a(0, 32);
        this.invincibleButton = SpriteFactory.createTwoImageSprite(this.owner.sprites[30], this.owner.sprites[30], 20, super.M[0], super.M[1]);
        super.a(this.invincibleButton);
        
        // Nuke button (sprite 29, layout 12)
        super.M = org.j2droid.a.g.a.a(0, 12);
        this.nukeButton = SpriteFactory.createTwoImageSprite(this.owner.sprites[29], this.owner.sprites[29], 20, super.M[0], super.M[1]);
        super.a(this.nukeButton);
        
        // Register as action listener for all buttons
        this.shopButton.G.a(this);
        this.weaponButton.G.a(this);
        this.pauseButton.G.a(this);
        this.coinButton.G.a(this);
        this.toggleButtonA.G.a(this);
        this.toggleButtonB.G.a(this);
        this.timeStopButton.G.a(this);
        this.invincibleButton.G.a(this);
        this.nukeButton.G.a(this);
        
        // Set initial music button state
        setToggleState(AudioManager.isMusicOn());
        
        // Initialize cool-down flags
        this.coolingDown = new boolean[3];
        // All three slots start with a full strip in e() until something raises their flag.
        for (int i = 0; i < 3; i++) {
            this.coolingDown[i] = false;
        }
    }

    @Override
    protected final void d(Canvas canvas) {
        super.d(canvas);
    }

    @Override
    protected final void e(Canvas canvas) {
        super.e(canvas);
        
        // Draw each item slot count with progress bar
        for (int i = 0; i < 3; i++) {
            // Each slot's layout id anchors both the count digits and the rectangle of the
            // cool-down strip.
            int slotId = this.slotIds[i];
            
            // Draw item count
            TextRenderer.drawDigitsAt(canvas, this.o_2, TextRenderer.appImage,
                    new StringBuilder(String.valueOf(PlayerStats.itemCounts[i])).toString(),
                    0, slotId, 23.0f, 35.0f, 17);
            
            // Draw cool-down progress bar
            super.M = org.j2droid.a.g.a.a(0, slotId);
            // Adjust position offset
            super.M[0] += 4;
            // The strip sits 4 px right of and 2 px below the layout origin, while M[2] and M[3]
            // keep the layout width and height and bound the clip.
            super.M[1] += 2;
            
            // The clip is bracketed by save and restore so it does not carry into the next slot or
            // later drawing.
            canvas.save();
            
            if (this.coolingDown[i]) {
                // Clip the bar to the elapsed share of the slot's duration
                long elapsed = this.owner.game.controls.clock.f() - this.owner.game.controls.startTimes[i];
                long duration = LevelData.durations[i];
                // The width grows with elapsed time: with M[2]=40, elapsed=1500 and duration=3000
                // the clip is 40*1500/3000 = 20 px, so half the icon shows. The multiply happens
                // in long before the divide, so small elapsed values are not truncated to zero.
                int progressWidth = (int) (super.M[2] * elapsed / duration);
                canvas.clipRect(super.M[0], super.M[1],
                        super.M[0] + progressWidth,
                        super.M[1] + super.M[3]);
            } else {
                // Full progress bar
                canvas.clipRect(
                        super.M[0], super.M[1],
                        super.M[0] + super.M[2],
                        super.M[1] + super.M[3]);
            }
            
            // cdIcon is drawn whole, only the clipped part appears, and it is lifted half a pixel.
            canvas.drawBitmap(this.owner.cdIcon,
                    super.M[0], super.M[1] - 0.5f, this.o_2);
            canvas.restore();
        }
    }

    @Override
    protected final void j() {
        super.j();
    }
}
