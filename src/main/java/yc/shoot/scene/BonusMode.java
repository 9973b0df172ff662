package yc.shoot.scene;

import yc.shoot.entity.GameObject;
import yc.shoot.input.InputLogger;
import yc.shoot.level.LevelData;
import yc.shoot.shop.Shop;

/**
 * Mode 2, repair: repair robots (useSkillB, 5, unlimited with the repair robot pack) walk to the
 * radar; each that arrives fills a quarter of its gauge. Won when the gauge is full; lost as well
 * when the robots run out.
 */
public final class BonusMode extends GameMode {
    static final int FULL = 100, REPAIR = 25;
    final Slot radar;
    int shield;

    public BonusMode(GameScene game, LevelData level, int mode) {
        super(game, level, mode);
        radar = slots(GameObject.RADAR)[0];
    }

    @Override
    int fullRobots() {
        return 5;
    }

    @Override
    boolean unlimitedRobots() {
        return Shop.repairRobotPackActive;
    }

    @Override
    public void useSkillB() {
        sendRobot(4);
    }

    @Override
    Slot robotTarget(float x, float y) {
        return shield < FULL ? radar : null;
    }

    @Override
    void arrive(Slot target) {
        shield = Math.min(FULL, shield + REPAIR);
        InputLogger.log(game.rootLayer, InputLogger.TOUCH, 1, (int) target.object.v(), (int) target.object.w(), 0, 0,
                0, game);
    }

    @Override
    public int getCurrentShield() {
        return shield;
    }

    @Override
    public int getMaxShield() {
        return FULL;
    }

    @Override
    boolean goalReached() {
        return shield >= FULL;
    }

    @Override
    public void reset() {
        super.reset();
        shield = 0;
    }
}
