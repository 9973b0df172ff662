package yc.shoot.scene;

import yc.shoot.entity.GameObject;
import yc.shoot.level.LevelData;
import yc.shoot.shop.Shop;

/**
 * Mode 1, demolition: self-destruct robots (useSkillA, 10, unlimited with the bomb robot pack)
 * walk to the nearest device and blow it up; a zombie on the way sets one off early. Won when
 * every device is destroyed; lost as well when the robots run out.
 */
public final class NormalMode extends GameMode {
    final Slot[] devices;

    public NormalMode(GameScene game, LevelData level, int mode) {
        super(game, level, mode);
        devices = slots(GameObject.DEVICE);
    }

    @Override
    int fullRobots() {
        return 10;
    }

    @Override
    boolean unlimitedRobots() {
        return Shop.bombRobotPackActive;
    }

    @Override
    public void useSkillA() {
        sendRobot(3);
    }

    @Override
    Slot robotTarget(float x, float y) {
        Slot target = null;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < devices.length; i++) {
            double d = Math.hypot(devices[i].object.v() - x, devices[i].object.w() - y);
            if (devices[i].alive() && d < best) {
                best = d;
                target = devices[i];
            }
        }
        return target;
    }

    @Override
    void arrive(Slot target) {
        target.destroy();
    }

    @Override
    boolean goalReached() {
        return robotTarget(0f, 0f) == null;
    }

    @Override
    public void reset() {
        super.reset();
        for (int i = 0; i < devices.length; i++) {
            devices[i].reset();
        }
    }
}
