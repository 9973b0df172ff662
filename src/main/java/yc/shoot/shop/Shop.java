/*
 * Holds a catalogue of fifteen shop items, indexed alike across the item texts, product codes,
 * coin prices and purchase flags, and runs the flow that buys them. purchase(idx) refuses items
 * already owned and battle packs already active, and returns while the Payment state is nonzero.
 * It then records currentItem and either starts a PurchaseThread for billed items after setting
 * state 50, or deducts coins for items 10 to 14 and calls onPurchaseSuccess directly after setting
 * state 100. onPurchaseSuccess acts only in state 100, applies the effect for currentItem, then
 * saves, plays a sound and shows the success tip. reset() clears the per-battle flags and
 * temporary weapons.
 */
package yc.shoot.shop;

import android.graphics.Color;

import org.j2droid.a.b_2;

import yc.shoot.core.AudioManager;
import yc.shoot.core.PlayerStats;
import yc.shoot.menu.LevelSelect;
import yc.shoot.scene.GameScene;
import yc.shoot.shop2.Achievements;
import yc.shoot.util.TipRenderer;

public final class Shop {
    /**
     * Column 2 of each row is the tip shown after a successful purchase. Row 8's column 1 is also
     * the message shown when coins run short.
     */
    public static final String[][] itemTexts = {
            {"永久武器礼包", "是否立刻解锁三种强力武器：冰冻枪、炎火枪和霰弹枪？一次领取，永久拥有 。", "购买永久武器礼包成功"},
            {"技能礼包", "是否补充技能：主角无敌、时间静止和核弹各10个？", "购买技能礼包成功"},
            {"金币礼包", "获得5000金币。而且本关卡使用武器每次消耗金币数量减少50%，效果仅限当前战斗，不可叠加。是否领取？", "购买金币礼包成功"},
            {"保护礼包", "保护礼包：以下效果仅本次战斗有效，关卡结束后效果消失：50%概率躲闪攻击，角色被攻击的伤害减免50%，血量上限临时增加至500%，墙体得到加固可额外抵消2000血量的伤害。是否领取？", "购买保护礼包成功"},
            {"维修机器人礼包", "维修机器人礼包：以下效果仅本次战斗有效，关卡结束后效果消失：维修机器人的数量无限。是否领取？", "购买维修机器人礼包成功"},
            {"自爆机器人礼包", "自爆机器人礼包：以下效果仅本次战斗有效，关卡结束后效果消失：自爆机器人的数量无限。是否领取？", "购买自爆机器人礼包成功"},
            {"战斗力强化礼包", "战斗力强化礼包：以下效果仅本次战斗有效，关卡结束后效果消失：子弹弹射次数增加至8次，子弹伤害增加50%，冰冻枪的冰冻时间增加至4秒，炎火枪的燃烧时间增加至6秒，炎火枪的火焰燃烧伤害增加50%。是否领取？", "购买战斗力强化礼包成功"},
            {"死亡复活", "是否满血复活，继续当前战斗？", "购买死亡复活成功"},
            {"补充金币", "金币不足，是否立刻获得4000金币？", "购买补充金币成功"},
            {"直接过关", "死亡太频繁了？不如耍点手段，直接赢得胜利吧！", "购买直接过关成功"},
            {"冰冻枪", "冰冻枪：子弹附带冰冻效果，可以让僵尸静止不动。是否领取？", "购买冰冻枪成功"},
            {"炎火枪", "炎火枪：子弹附带火焰效果，可以给僵尸造成额外的火焰伤害。是否领取？", "购买炎火枪成功"},
            {"霰弹枪", "霰弹枪：子弹呈扇形攻击，威力极其巨大。是否领取？", "购买霰弹枪成功"},
            {"补充血量", "是否消耗2000金币，立刻回满你的血量？", "补充血量成功"},
            {"补充机器人", "是否消耗1500金币，补充机器人的数量？", "补充补充机器人成功"},};
    /**
     * PurchaseThread passes productCodes[idx] to Payment.pay, so only the billed items 0 to 9 are
     * ever looked up here. Items 10 to 14 are paid with coins and never reach this array.
     */
    public static String[] productCodes = {"PAYCODE_01", "PAYCODE_02", "PAYCODE_03", "PAYCODE_04",
            "PAYCODE_05", "PAYCODE_06", "PAYCODE_07", "PAYCODE_08", "PAYCODE_09", "PAYCODE_10",
            "", "", "", "", ""}; //产品id,长度和itemTexts一致
    /**
     * Set by purchase and PurchaseThread. onPurchaseSuccess picks the effect from this field, not
     * from its argument.
     */
    public static int currentItem = 0;
    /**
     * Per-battle pack flags: purchase refuses items 3 to 6 while the matching flag is set, and
     * reset() clears them all.
     */
    public static boolean coinPackActive;
    public static boolean protectionPackActive;
    public static boolean repairRobotPackActive;
    public static boolean bombRobotPackActive;
    public static boolean powerPackActive;
    public static int sessionCount;

    /**
     * Any true entry makes purchase show the "already bought" tip. In this code only entry 0 is
     * ever set, by the permanent weapon pack.
     */
    public static boolean[] purchased = {false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};
    public static boolean[] enabledItems = {true, true, false, false, false, false, true, true, true, true, true, false, true, true, true};
    /**
     * Slot 0 is the default weapon and stays true. Coin items 10, 11 and 12 set slots 1, 2 and 3
     * (slot = item − 9).
     */
    public static boolean[] tempWeapons = {true, false, false, false};
    
    /**
     * A new tempWeapons array is allocated rather than cleared in place, so any reference to the
     * old array keeps its old values.
     */
    public static void reset() {
        Shop.sessionCount = 0;
        Shop.coinPackActive = false;
        Shop.protectionPackActive = false;
        Shop.repairRobotPackActive = false;
        Shop.bombRobotPackActive = false;
        Shop.powerPackActive = false;
        Shop.tempWeapons = new boolean[]{true, false, false, false};
    }

    // 金币价格，0 表示通过计费购买
    public static final int[] coinPrices = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1500, 2000, 3000, 2000, 1500};

    /**
     * Example: idx 11 with 2500 coins costs 2000 and leaves 500, sets state 100 and then
     * tempWeapons[2]. With 1800 coins, the item 8 prompt is shown instead, and coins and state are
     * left unchanged.
     */
    public static void purchase(int idx) {
        if (purchased[idx]) {
            TipRenderer.show("已经购买！", b_2.f().n() / 2, (b_2.f().q() / 2) - 20, Color.BLUE);
        } else {
            // Packs 3 to 6 last only one battle and do not stack, so a second purchase is refused
            // while the effect is still on.
            if (idx == 3 && protectionPackActive) {
                TipRenderer.show("已经购买！", b_2.f().n() / 2, (b_2.f().q() / 2) - 20, Color.BLUE);
                return;
            }
            if (idx == 4 && repairRobotPackActive) {
                TipRenderer.show("已经购买！", b_2.f().n() / 2, (b_2.f().q() / 2) - 20, Color.BLUE);
                return;
            }
            if (idx == 5 && bombRobotPackActive) {
                TipRenderer.show("已经购买！", b_2.f().n() / 2, (b_2.f().q() / 2) - 20, Color.BLUE);
                return;
            }
            if (idx == 6 && powerPackActive) {
                TipRenderer.show("已经购买！", b_2.f().n() / 2, (b_2.f().q() / 2) - 20, Color.BLUE);
                return;
            }
            // While billing is answering, currentItem must stay the item being paid for.
            if (Payment.getState() != 0) {
                return;
            }
            // Set before either branch, so both the billing thread and the synchronous coin path
            // read the same item.
            Shop.currentItem = idx;
            // Billed items go here. State 50 marks a request in flight, and the guard above then
            // rejects every further purchase until the state returns to 0.
            if (idx != 10 && idx != 11 && idx != 12 && idx != 13 && idx != 14) {
                if (Payment.getState() == 0) {
                    // 等待计费结果
                    Payment.setState((byte) 50);
                    new PurchaseThread(idx).start();
                }
            } else if (PlayerStats.coins >= coinPrices[idx]) {
                PlayerStats.coins -= coinPrices[idx];
                Payment.setState((byte) 100);
                Shop.onPurchaseSuccess(Shop.currentItem);
            } else if (LevelSelect.instance != null) {
                LevelSelect.instance.selector.showMessage(itemTexts[8][1], true, 3);
            } else if (GameScene.getInstance() != null) {
                GameScene.getInstance().showMessage(itemTexts[8][1], true, 3);
            }
        }
    }

    /**
     * State goes back to 0 before the effect, so a repeated call does nothing until a new purchase
     * sets 100 again. Separate ifs are used, but only the branch matching currentItem runs.
     */
    public static void onPurchaseSuccess(int i) {    //购买成功以后要处理的地方
        if (Payment.getState() == 100) {
            Payment.setState((byte) 0);
            // The permanent pack marks itself purchased, unlocks weapons 1 to 3, and refreshes
            // whichever screen is open.
            if (currentItem == 0) {
                purchased[Shop.currentItem] = true;
                PlayerStats.unlocked[1] = true;
                PlayerStats.unlocked[2] = true;
                PlayerStats.unlocked[3] = true;
                Achievements.checkCategory((byte) 9);
                if (GameScene.getInstance() != null) {
                    Achievements.checkCategory((byte) 9);
                    GameScene.getInstance().hud.musicToggle.refreshButtons();
                    GameScene.getInstance().listPanel.refreshPurchased();
                    GameScene.getInstance().fireButton.setActive(true);
                } else if (LevelSelect.instance != null) {
                    LevelSelect.instance.selector.confirmPanel.refreshButtons();
                }
            }
            // Adds 10 to each of skills 1, 2 and 0.
            if (currentItem == 1) {
                PlayerStats.addSkill(1, 10);
                PlayerStats.addSkill(2, 10);
                PlayerStats.addSkill(0, 10);
            }
            if (currentItem == 2) {
                PlayerStats.addCoins(5000);
                Shop.coinPackActive = true;
                if (GameScene.getInstance() != null) {
                    GameScene.getInstance().shopScreen.itemPanel.refreshChecks();
                }
            }
            // In battle, the protection pack applies the defence at once instead of waiting for
            // the next setup.
            if (currentItem == 3) {
                Shop.protectionPackActive = true;
                if (GameScene.getInstance() != null) {
                    GameScene.getInstance().shopScreen.itemPanel.refreshChecks();
                    GameScene.getInstance().defense.apply();
                }
            }
            if (currentItem == 4) {
                Shop.repairRobotPackActive = true;
                if (GameScene.getInstance() != null) {
                    GameScene.getInstance().shopScreen.itemPanel.refreshChecks();
                }
            }
            if (currentItem == 5) {
                Shop.bombRobotPackActive = true;
                if (GameScene.getInstance() != null) {
                    GameScene.getInstance().shopScreen.itemPanel.refreshChecks();
                }
            }
            if (currentItem == 6) {
                Shop.powerPackActive = true;
                if (GameScene.getInstance() != null) {
                    GameScene.getInstance().shopScreen.itemPanel.refreshChecks();
                }
            }
            // Revive advances the level, then clears the on-screen message.
            if (currentItem == 7) {
                GameScene.getInstance().advanceLevel();
                GameScene.getInstance().showMessage(null, false, 0);
            }
            if (currentItem == 8) {
                PlayerStats.addCoins(4000);
            }
            // Skip level hides the side panel, then fires the scene's win trigger with the scene
            // as its argument.
            if (currentItem == 9) {
                GameScene.getInstance().showSidePanel(false);
                GameScene.getInstance().winTrigger.a((Object) GameScene.getInstance());
            }
            // Weapon slot 1 here, and slots 2 and 3 below, are temporary, and reset() clears them.
            if (currentItem == 10) {
                tempWeapons[1] = true;
                LevelSelect.instance.selector.confirmPanel.refreshButtons();
            }
            if (currentItem == 11) {
                tempWeapons[2] = true;
                LevelSelect.instance.selector.confirmPanel.refreshButtons();
            }
            if (currentItem == 12) {
                tempWeapons[3] = true;
                LevelSelect.instance.selector.confirmPanel.refreshButtons();
            }
            // Item 14 and this item cost 1500 and 2000 coins (see coinPrices) and refill in
            // battle, then hide the message with −1.
            if (currentItem == 13) {
                GameScene.getInstance().refillEnergy();
                GameScene.getInstance().showMessage(null, false, -1);
            }
            if (currentItem == 14) {
                GameScene.getInstance().logic.refresh();
                // Refills the robots: the last refresh() sets robotCount to the mode's full count.
                GameScene.getInstance().logic.robotCount = 5;
                PlayerStats.updateRobots();
                GameScene.getInstance().logic.robotCount = 10;
                GameScene.getInstance().logic.refresh();
                GameScene.getInstance().showMessage(null, false, -1);
                PlayerStats.updateRobots();
            }
            // Saving happens after every effect, so a coin deduction from purchase and the granted
            // item are stored together.
            PlayerStats.save();
            PlayerStats.saveShop();
            AudioManager.SoundPlayer.play(26);
            // The tip text comes from argument i, while the effect came from currentItem. purchase
            // passes currentItem, so the two match.
            TipRenderer.show(itemTexts[i][2], b_2.f().n() / 2, (b_2.f().q() / 2) - 20, Color.BLUE);
        }
    }
}
