package com.branelia.kf7.util;

import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.HeroRuneTypeEntry;
import com.branelia.kf7.model.ItemDisplay;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.RewardConfig;
import com.branelia.kf7.model.RuneDefine;
import com.branelia.kf7.model.SkillBase;
import com.branelia.kf7.model.SkillEffect;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.proto.ThingType;
import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.proto.CampaignMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers. The read methods are a cursor over one comma-separated row held in a
 * StringBuilder: each takes the next field off the front of the builder, together with its comma.
 * A missing or empty numeric field reads as 0, a missing text field as "".
 */
public final class ArmyText {
	private ArmyText() {
	}

	public static String readString(StringBuilder row) {
		int comma = row.indexOf(",");
		String field;
		if (comma < 0) {
			field = row.toString();
			row.setLength(0);
		} else {
			field = row.substring(0, comma);
			row.delete(0, comma + 1);
		}
		return field;
	}

	public static long readLong(StringBuilder row) {
		String field = readString(row).trim();
		return field.length() == 0 ? 0L : Long.parseLong(field);
	}

	public static int readInt(StringBuilder row) {
		return (int) readLong(row);
	}

	public static short readShort(StringBuilder row) {
		return (short) readLong(row);
	}

	public static byte readByte(StringBuilder row) {
		return (byte) readLong(row);
	}

	/**
	 * Puts args[i] in place of each "{i}" of the template, e.g. ("{0}的{1}", ["a", "b"]) gives
	 * "a的b".
	 */
	public static String format(String template, String[] args) {
		String text = template;
		for (int i = 0; i < args.length; i++) {
			text = text.replace("{" + i + "}", String.valueOf(args[i]));
		}
		return text;
	}

	/**
	 * The number as one image tag per digit, e.g. ("vip_", 12) gives "#vip_1##vip_2#".
	 */
	public static String numberImage(String prefix, int number) {
		StringBuilder sb = new StringBuilder();
		String digits = String.valueOf(number);
		for (int i = 0; i < digits.length(); i++) {
			sb.append('#').append(prefix).append(digits.charAt(i)).append('#');
		}
		return sb.toString();
	}

	/**
	 * The tip of a mode whose sweeps of the day are used up, e.g. "本战役【普通难度】每天可扫荡3次，今天的次数已用完".
	 */
	public static String getModeTip(StageProgress stage, CampaignMode mode) {
		RewardConfig level = stage.findLevel(mode.number);
		return "本战役【" + StageProgress.modeName(mode) + "】每天可扫荡"
				+ (level == null ? 0 : level.getCount()) + "次，今天的次数已用完";
	}

	/**
	 * The items as "name×need" joined by "、", e.g. "小还丹×2、铁矿×5".
	 */
	public static String formatItems(List items) {
		StringBuilder sb = new StringBuilder();
		for (Iterator it = items.iterator(); it.hasNext();) {
			ItemDisplay item = (ItemDisplay) it.next();
			if (sb.length() > 0) {
				sb.append('、');
			}
			sb.append(item.getName()).append('×').append(item.getNeed());
		}
		return sb.toString();
	}

	/**
	 * A hero's props (Officer.copyEquips) by name, joined by "、", as the rows of hero_list_item
	 * show them in their address slot (擅长兵种), e.g. "攻击、防御".
	 */
	public static String formatAddress(List props) {
		StringBuilder sb = new StringBuilder();
		for (Iterator it = props.iterator(); it.hasNext();) {
			sb.append(sb.length() > 0 ? "、" : "").append(((ArmProp) it.next()).getName());
		}
		return sb.toString();
	}

	/**
	 * A hero's evolve stage as its star count, e.g. 3 gives "3星".
	 */
	public static String getStageText(int stage) {
		return stage + "星";
	}

	/**
	 * What a skill of the hero does, as the hero's skill list shows it: the effect of its main
	 * type and its level, e.g. "提升部队攻击 Lv2".
	 */
	public static String getSkillDesc(Officer hero, BattleSkill skill) {
		String effect = "";
		try {
			effect = ((SkillBase) CacheMgr.skillTypeCache.get(Integer.valueOf(skill.getType())))
					.getDesc();
		} catch (GameException e) {
			// a skill of an unknown type shows its level alone
		}
		return effect + " Lv" + skill.getLevel();
	}

	/**
	 * One effect of a commander's skills as a line of the skill's description: the item it names
	 * and its count, e.g. "兵书×10"; an effect that the skill does not name gives "".
	 */
	public static String formatEffect(SkillEffect effect, BattleSkill skill) {
		if (!skill.getEffectIds().contains(Integer.valueOf(effect.getKey()))) {
			return "";
		}
		Reward3 reward = new Reward3();
		reward.add(ThingType.THING_TYPE_ITEM.getNumber(), effect.getId(), effect.getCount());
		return formatItems(reward.build());
	}

	/**
	 * What a rune does, in the same form: the note of its kind and its level, e.g. "提升攻击 Lv2".
	 */
	public static String getSkillDesc(Officer hero, RuneDefine rune) {
		String effect = "";
		try {
			effect = ((HeroRuneTypeEntry) CacheMgr.runeTypeCache.get(Integer.valueOf(rune.getType())))
					.getNote();
		} catch (GameException e) {
			// a rune of an unknown kind shows its level alone
		}
		return effect + " Lv" + rune.getLevel();
	}

	/**
	 * The text cut to its first max characters, so a long name fits a grid cell; null gives "".
	 */
	public static String truncate(String text, int max) {
		if (text == null) {
			return "";
		}
		return text.length() > max ? text.substring(0, max) : text;
	}

	/**
	 * The item's name as rich text, in the colour of the entry's troop info when it has one.
	 */
	public static String formatName(ItemAction item, BaseEntry entry) {
		String name = item == null ? "" : item.getName();
		if (entry == null || entry.getTroopInfo() == null) {
			return name;
		}
		return "<font color='" + entry.getTroopInfo().getColor() + "'>" + name + "</font>";
	}

	/**
	 * An amount typed by the player as a whole number; 0 when the text is no such number.
	 */
	public static int parseAmount(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * The name of a VIP level as the main city shows it, e.g. 3 gives "VIP3".
	 */
	public static String getArmyName(int vipLevel) {
		return "VIP" + vipLevel;
	}

	/**
	 * The map coordinates written in a text, such as "120,45" (the separator may also be a
	 * full-width comma or a period), each once, in the order they first appear.
	 */
	public static List<String> findCoordinates(String text) {
		List<String> found = new ArrayList<String>();
		Matcher m = Pattern.compile("\\d+[,\uff0c.]\\d+").matcher(text);
		while (m.find()) {
			if (!found.contains(m.group())) {
				found.add(m.group());
			}
		}
		return found;
	}

	/** Title over the heroes of the player's arena team (TroopReviewFragment). */
	public static String getTitleText() {
		return "出战将领";
	}
}
