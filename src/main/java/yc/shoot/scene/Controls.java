package yc.shoot.scene;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Enumeration;

import org.j2droid.a.b_2;

import yc.shoot.core.PlayerStats;
import yc.shoot.entity.Enemy;
import yc.shoot.level.LevelData;
import yc.shoot.shop.Shop;
import yc.shoot.util.TipRenderer;

/**
 * The three skills: 0 nuke (kills every zombie), 1 invincible (5 s), 2 time stop (5 s). A use
 * takes one from PlayerStats.itemCounts (none left offers the skill pack) and starts the skill's
 * cool-down of LevelData.durations, shown by the HUD strips (buttonPanel.coolingDown). The clock
 * pauses with the game; draw() ends skills and cool-downs on it every frame.
 */
public final class Controls {
    static final long SKILL_MS = 5000L;
    public final boolean[] states = new boolean[3];
    public org.j2droid.a.a_2 clock;
    public final long[] startTimes = new long[3];
    final GameScene game;
    final Paint marks = new Paint();
    boolean clockPaused;

    public Controls(GameScene game) {
        this.game = game;
        clock = org.j2droid.a.a_2.a();
        clock.c();
    }

    public void select(int skill) {
        boolean[] cooling = game.hud.buttonPanel.coolingDown;
        if (cooling[skill]) {
            TipRenderer.show("技能CD中", b_2.f().n() / 2, 150, Color.RED);
            return;
        }
        if (PlayerStats.itemCounts[skill] <= 0) {
            game.showMessage(Shop.itemTexts[1][1], true, 5);
            return;
        }
        PlayerStats.itemCounts[skill]--;
        startTimes[skill] = clock.f();
        cooling[skill] = true;
        if (skill == 0) {
            Enumeration e = game.logic.tracker.entries.elements();
            while (e.hasMoreElements()) {
                Enemy enemy = (Enemy) e.nextElement();
                game.logic.reward(enemy.v(), enemy.w(), GameMode.KILL_COINS, game.boomEffect);
            }
            game.clearTracked();
        } else {
            states[skill] = true;
            if (skill == 2) {
                game.stopTargets();
                game.logic.setPaused(true);
            }
        }
    }

    /** Ends a skill's effect; the end of time stop lets the zombies and the logic go on. */
    private void end(int skill) {
        states[skill] = false;
        if (skill == 2) {
            game.logic.tracker.setHalted(false);
            game.resumeLogic();
        }
    }

    public void reset() {
        for (int i = 0; i < states.length; i++) {
            states[i] = false;
            game.hud.buttonPanel.coolingDown[i] = false;
        }
        game.logic.tracker.setHalted(false);
    }

    public void setPaused(boolean paused) {
        if (paused != clockPaused) {
            clockPaused = paused;
            if (paused) {
                clock.d();
            } else {
                clock.e();
            }
        }
    }

    /** Ends what is due, then marks an active skill (own paint): a ring round the hero, a tint for time stop. */
    public void draw(Canvas canvas, Paint paint) {
        long now = clock.f();
        boolean[] cooling = game.hud.buttonPanel.coolingDown;
        for (int i = 0; i < states.length; i++) {
            if (states[i] && now - startTimes[i] >= SKILL_MS) {
                end(i);
            }
            if (cooling != null && cooling[i] && now - startTimes[i] >= LevelData.durations[i]) {
                cooling[i] = false;
            }
        }
        if (states[1]) {
            marks.setStyle(Paint.Style.STROKE);
            marks.setStrokeWidth(3f);
            marks.setColor(Color.YELLOW);
            canvas.drawCircle(game.cannon.v(), game.cannon.w() - 32f, 40f, marks);
        }
        if (states[2]) {
            marks.setStyle(Paint.Style.FILL);
            marks.setColor(0x3000C0FF);
            canvas.drawRect(0f, 0f, b_2.f().n(), b_2.f().q(), marks);
        }
    }

    public void release() {
        clock.g();
    }
}
