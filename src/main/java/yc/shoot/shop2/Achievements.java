package yc.shoot.shop2;

import android.graphics.Color;

import org.j2droid.a.b_2;

import yc.shoot.core.PlayerStats;

/**
 * Achievement definitions and unlock logic.
 *
 * <p>Each entry of {@link #achievementTexts} has the form
 * {@code name|description||}. The thresholds of the first eight categories
 * are stored in {@link #thresholds}, five per category. Unlock state is kept
 * in {@link PlayerStats#achieved}.
 *
 * <p>Achievement categories:
 * <ul>
 *   <li>0: Combo count</li>
 *   <li>1: Kills</li>
 *   <li>2: Coins</li>
 *   <li>3: Shop purchases</li>
 *   <li>4: Levels cleared</li>
 *   <li>5: Deaths</li>
 *   <li>6: Revives used</li>
 *   <li>7: Stars earned</li>
 *   <li>8: Game activated</li>
 *   <li>9: All weapons owned</li>
 * </ul>
 *
 * @see PlayerStats
 */
public final class Achievements {

	/**
	 * Entries are grouped five per category in the order of thresholds, so category c owns indices
	 * 5*c to 5*c+4; indices 40 and 41 are the single entries for categories 8 and 9. checkCategory
	 * hardcodes these offsets.
	 */
	public static final String[] achievementTexts = {
		"初窥门道|连击数达到10次||",
		"武器专精|连击数达到20次||",
		"神枪手|连击数达到30次||",
		"武器大师|连击数达到50次||",
		"弹无虚发|连击数达到80次||",
		"小试牛刀|杀敌数达到100||",
		"大杀特杀|杀敌数达到500||",
		"难以匹敌|杀敌数达到5000||",
		"僵尸克星|杀敌数达到10000||",
		"收割者|杀敌数达到100000||",
		"略有盈余|金钱数达到2000||",
		"大富翁|金钱数达到5000||",
		"不差钱|金钱数达到50000||",
		"土豪|金钱数达到100000||",
		"巨富|金钱数达到500000||",
		"初次消费|商城任意商品累计付费1次||",
		"再次消费|商城任意商品累计付费5次||",
		"疯狂消费|商城任意商品累计付费30次||",
		"一掷千金|商城任意商品累计付费50次||",
		"至尊消费|商城任意商品累计付费200次||",
		"太简单|关卡累计完成5关||",
		"继续前进|关卡累计完成20关||",
		"清除障碍|关卡累计完成30关||",
		"趁胜追击|关卡累计完成40关||",
		"扫清残敌|关卡累计完成55关||",
		"第一滴血|死亡累计1次||",
		"不惧|死亡累计20次||",
		"坚韧|死亡累计50次||",
		"无畏|死亡累计100次||",
		"勇士|死亡累计500次||",
		"奇迹|使用复活累计1次||",
		"祝福|使用复活累计20次||",
		"再战|使用复活累计50次||",
		"屹立不倒|使用复活累计100次||",
		"天使护佑|使用复活累计300次||",
		"初露锋芒|评价星星数累计10个||",
		"小有成就|评价星星数累计50个||",
		"赫赫战功|评价星星数累计100个||",
		"显赫战绩|评价星星数累计150个||",
		"名垂青史|评价星星数累计170个||",
		"欢迎光临|成功激活游戏||",
		"爱好者|拥有全部枪械||"
		};

	/** Threshold values for each achievement category (0–7). */
	public static final int[][] thresholds = {
		{ 10, 20, 30, 50, 80 },
		{ 100, 500, 5000, 10000, 100000 },
		{ 2000, 5000, 50000, 100000, 500000 },
		{ 1, 5, 30, 50, 200 },
		{ 5, 20, 30, 40, 55 },
		{ 1, 20, 50, 100, 500 },
		{ 1, 20, 50, 100, 300 },
		{ 10, 50, 100, 150, 170 }
	};

	public static int[] progress = new int[30];

	/**
	 * Returns the description text of an achievement by its global index.
	 *
	 * <p>Extracts the part of the achievement text between the first "|"
	 * and "||".
	 *
	 * @param index global achievement index
	 * @return the achievement description
	 */
	public static String getDescription(int index) {
		// Takes the text between the first "|" and the first "||", so "a|b||" gives "b". An entry
		// without "||" makes substring throw StringIndexOutOfBoundsException.
		return new StringBuffer()
			.append(achievementTexts[index]
				.substring(1 + achievementTexts[index].indexOf("|"), achievementTexts[index].indexOf("||")))
			.toString();
	}

	/**
	 * Checks all achievements in the specified category against the
	 * current player stats and unlocks any that have newly been met.
	 *
	 * <p>Does nothing while {@link PlayerStats#isDisabled()} is true.
	 *
	 * @param category the category to check (0–9)
	 */
	public static void checkCategory(byte category) {
		// Stats reached while disabled are not lost: a later call compares against the then
		// current values and unlocks them.
		if (!PlayerStats.isDisabled()) {
			switch (category) {
			case 0: // Combo count
				// The global index is i plus 5*category. For example, category 1 at i = 2
				// (threshold 5000) is entry 7.
				for (int i = 0; i < thresholds[category].length; ++i)
					if (!PlayerStats.achieved[i + 0] && PlayerStats.comboCount >= thresholds[category][i])
						unlock(i + 0);
				break;
			case 1: // Total kills
				for (int i = 0; i < thresholds[category].length; ++i)
					if (!PlayerStats.achieved[i + 5] && PlayerStats.killCount >= thresholds[category][i])
						unlock(i + 5);
				break;
			case 2: // Coins
				for (int i = 0; i < thresholds[category].length; ++i)
					if (!PlayerStats.achieved[i + 10] && PlayerStats.coins >= thresholds[category][i])
						unlock(i + 10);
				break;
			case 3: // Shop purchases
				for (int i = 0; i < thresholds[category].length; ++i)
					if (!PlayerStats.achieved[i + 15] && PlayerStats.spent >= thresholds[category][i])
						unlock(i + 15);
				break;
			case 4: // Levels cleared
				for (int i = 0; i < thresholds[category].length; ++i)
					if (!PlayerStats.achieved[i + 20] && PlayerStats.levelsCleared >= thresholds[category][i])
						unlock(i + 20);
				break;
			case 5: // Deaths
				for (int i = 0; i < thresholds[category].length; ++i)
					if (!PlayerStats.achieved[i + 25] && PlayerStats.deathCount >= thresholds[category][i])
						unlock(i + 25);
				break;
			case 6: // Revives used
				for (int i = 0; i < thresholds[category].length; ++i)
					if (!PlayerStats.achieved[i + 30] && PlayerStats.reviveCount >= thresholds[category][i])
						unlock(i + 30);
				break;
			case 7: { // Total stars
				// Stars from every cell of every row of starCounts are summed into one int before
				// comparing.
				int sum = 0;
				for (int i = 0; i < PlayerStats.starCounts.length; ++i)
					for (int j = 0; j < PlayerStats.starCounts[i].length; ++j)
						sum += PlayerStats.starCounts[i][j];
				for (int i = 0; i < thresholds[category].length; ++i)
					if (!PlayerStats.achieved[i + 35] && sum >= thresholds[category][i])
						unlock(i + 35);
				break;
			}
			case 8: // Game activated
				if (!PlayerStats.achieved[40] && PlayerStats.activated)
					unlock(40);
				break;
			case 9: { // All weapons owned
				// An empty unlocked array leaves allWeapons true.
				boolean allWeapons = true;
				for (int i = 0; i < PlayerStats.unlocked.length; ++i)
					if (!PlayerStats.unlocked[i])
						allWeapons = false;
				if (!PlayerStats.achieved[41] && allWeapons)
					unlock(41);
				break;
			}
			}
		}
	}

	/**
	 * Marks an achievement as unlocked and displays a tip notification.
	 *
	 * @param index the achievement index to unlock
	 * @return {@code true} if the achievement was newly unlocked;
	 *         {@code false} if it was already achieved
	 */
	private static boolean unlock(int index) {
		// Check and set happen together, so each achievement shows its tip at most once, even when
		// called for an index already unlocked.
		if (!PlayerStats.achieved[index]) {
			PlayerStats.achieved[index] = true;
			String achievementName = "";
			if (index >= 0) {
				String name = achievementTexts[index].substring(0, achievementTexts[index].indexOf("|"));
				// achieved[index] was just set to true, so the suffix added here is always the
				// first literal.
				achievementName = new StringBuffer()
					.append(name)
					.append(PlayerStats.achieved[index] ? "(已达成)" : "(未达成)")
					.toString();
			}
			// The tip's x is half of b_2.f().n(); y is fixed at 200.
			yc.shoot.util.TipRenderer.show(achievementName, b_2.f().n() / 2, 200, Color.RED);
			return true;
		}
		return false;
	}
}
