package yc.shoot.scene;

import yc.shoot.level.LevelData;

/** Mode 0, battle: won when every wave has come and no zombie is left. */
public final class HardMode extends GameMode {
    public HardMode(GameScene game, LevelData level, int mode) {
        super(game, level, mode);
    }

    @Override
    boolean goalReached() {
        return wavesDone() && tracker.entries.isEmpty();
    }
}
