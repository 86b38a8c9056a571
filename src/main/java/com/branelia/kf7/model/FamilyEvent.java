/*
 * Wraps one family event record together with the member and family it refers to. Event type 18
 * with sub types 1 through 8 marks invite, kick, transfer, apply, approved, rejected, promote and
 * demote, and one is*Event check tests each pair. A matching describe* method builds an
 * HTML-styled Chinese sentence for display. Each such sentence starts with the elapsed time and
 * shows the member's label in blue. The family name, when present, is colored from an app color
 * resource.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.proto.FamilyData;
import com.branelia.kf7.util.TimeUtil;

public final class FamilyEvent {
	/**
	 * Source of the event type, sub type and timestamp; every is*Event and describe* method reads
	 * it.
	 */
	private FamilyData data;
	private Hero member;
	/**
	 * Optional; when null, the describe methods leave out or replace the family name.
	 */
	private ArmyStats family;
	private int level;
	private Building extra;
	private ItemAction item;

	public final FamilyData getData() {
		return data;
	}

	public final void setLevel(int param) {
		this.level = param;
	}

	public final void setFamily(ArmyStats param) {
		this.family = param;
	}

	public final void setMember(Hero param) {
		this.member = param;
	}

	public final void setExtra(Building param) {
		this.extra = param;
	}

	public final void setData(FamilyData param) {
		this.data = param;
	}

	public final void setItem(ItemAction param) {
		this.item = param;
	}

	public final Hero getMember() {
		return member;
	}

	public final ArmyStats getFamily() {
		return family;
	}

	/**
	 * The eight checks differ only in the sub type, 1 through 8, so at most one of them is true
	 * for an event. data must be set first, because its boxed type values are unboxed with
	 * intValue.
	 */
	public final boolean isInviteEvent() {
		int eventType = data.getEventType().intValue();

		if (18 == eventType) {
			int subType = data.getSubType().intValue();
			if (1 == subType) {
				return true;
			}
		}

		return false;
	}

	public final boolean isKickEvent() {
		int eventType = data.getEventType().intValue();

		if (18 == eventType) {
			int subType = data.getSubType().intValue();
			if (2 == subType) {
				return true;
			}
		}

		return false;
	}

	public final boolean isTransferEvent() {
		int eventType = data.getEventType().intValue();

		if (18 == eventType) {
			int subType = data.getSubType().intValue();
			if (3 == subType) {
				return true;
			}
		}

		return false;
	}

	public final boolean isApplyEvent() {
		int eventType = data.getEventType().intValue();

		if (18 == eventType) {
			int subType = data.getSubType().intValue();
			if (4 == subType) {
				return true;
			}
		}

		return false;
	}

	public final boolean isApprovedEvent() {
		int eventType = data.getEventType().intValue();

		if (18 == eventType) {
			int subType = data.getSubType().intValue();
			if (5 == subType) {
				return true;
			}
		}

		return false;
	}

	public final boolean isRejectedEvent() {
		int eventType = data.getEventType().intValue();

		if (18 == eventType) {
			int subType = data.getSubType().intValue();
			if (6 == subType) {
				return true;
			}
		}

		return false;
	}

	public final boolean isPromoteEvent() {
		int eventType = data.getEventType().intValue();

		if (18 == eventType) {
			int subType = data.getSubType().intValue();
			if (7 == subType) {
				return true;
			}
		}

		return false;
	}

	public final boolean isDemoteEvent() {
		int eventType = data.getEventType().intValue();

		if (18 == eventType) {
			int subType = data.getSubType().intValue();
			if (8 == subType) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Every describe method formats the timestamp value with TimeUtil.formatDuration and adds 前
	 * (ago). Each reads the member's escaped label, so both data and member must be set. Without a
	 * family, this invite says 他的家族 (his family) instead of a name.
	 */
	public final String describeInvite() {
		StringBuilder sb = new StringBuilder();
		sb.append(TimeUtil.formatDuration(data.getTimestamp().intValue())).append("前，");

		String memberHtml = member.getEscapedLabel();
		sb.append("<font color='blue'>" + memberHtml + "</font>").append(" 邀请你加入");

		boolean hasFamily = family != null;
		if (hasFamily) {
			String familyName = family.getName();
			sb.append(familyName).append("家族");
		} else {
			sb.append("他的家族");
		}

		return sb.toString();
	}

	/**
	 * The colored family name, resolved from R.color.k7_color8, appears only when family is set.
	 * Otherwise the text starts straight at 族长 (patriarch).
	 */
	public final String describeKick() {
		StringBuilder sb = new StringBuilder();
		sb.append(TimeUtil.formatDuration(data.getTimestamp().intValue())).append("前，");

		String familyLabel = "";
		boolean hasFamily = family != null;
		if (hasFamily) {
			String familyName = family.getName();
			int color1 = R.color.k7_color8;
			int color2 = color1;
			String colorStr = GameContext.getInstance().getColorString(color2);

			String font1 = "<font color='" + colorStr + "'>" + familyName + "</font>";
			familyLabel = font1 + "家族";
		}

		sb.append(familyLabel).append("族长");

		String memberHtml = member.getEscapedLabel();
		sb.append("<font color='blue'>" + memberHtml + "</font>").append("将你踢出了家族，你已成为自由之身");

		return sb.toString();
	}

	/**
	 * familyLabel is built once and used twice: before 族长 and again before 新一任族长 (new patriarch).
	 * With no family, both spots stay empty.
	 */
	public final String describeTransfer() {
		StringBuilder sb = new StringBuilder();
		sb.append(TimeUtil.formatDuration(data.getTimestamp().intValue())).append("前，原");

		String familyLabel = "";
		boolean hasFamily = family != null;
		if (hasFamily) {
			String familyName = family.getName();
			int color = R.color.k7_color8;
			int color2 = color;
			String colorStr = GameContext.getInstance().getColorString(color2);

			String font = "<font color='" + colorStr + "'>" + familyName + "</font>";
			familyLabel = font + "家族";
		}

		sb.append(familyLabel).append("族长");

		String memberHtml = member.getEscapedLabel();
		sb.append("<font color='blue'>" + memberHtml + "</font>").append("将族长之位转让给了你。你成为了");
		sb.append(familyLabel).append("新一任族长!");

		return sb.toString();
	}

	/**
	 * Includes no family name; it only says the member applied to join the family.
	 */
	public final String describeApply() {
		StringBuilder sb = new StringBuilder();
		sb.append(TimeUtil.formatDuration(data.getTimestamp().intValue())).append("前，");

		String memberHtml = member.getEscapedLabel();
		sb.append("<font color='blue'>" + memberHtml + "</font>").append("申请加入家族");

		return sb.toString();
	}

	/**
	 * 家族 is appended whether or not family is set, so with no family the sentence still ends in
	 * 加入家族 (joined the family).
	 */
	public final String describeApproved() {
		StringBuilder sb = new StringBuilder();
		sb.append(TimeUtil.formatDuration(data.getTimestamp().intValue())).append("前，你已经被");

		String memberHtml = member.getEscapedLabel();
		sb.append("<font color='blue'>" + memberHtml + "</font>").append("批准加入");

		boolean hasFamily = family != null;
		if (hasFamily) {
			String familyName = family.getName();
			int color = R.color.k7_color8;
			int color2 = color;
			String colorStr = GameContext.getInstance().getColorString(color2);

			sb.append("<font color='" + colorStr + "'>" + familyName + "</font>");
		}

		sb.append("家族");

		return sb.toString();
	}

	/**
	 * As in describeApproved, the colored name is optional, and the fixed suffix 家族的申请 always
	 * closes the text.
	 */
	public final String describeRejected() {
		StringBuilder sb = new StringBuilder();
		sb.append(TimeUtil.formatDuration(data.getTimestamp().intValue())).append("前，");

		String memberHtml = member.getEscapedLabel();
		sb.append("<font color='blue'>" + memberHtml + "</font>").append("拒绝了你加入");

		boolean hasFamily = family != null;
		if (hasFamily) {
			String familyName = family.getName();
			int color = R.color.k7_color8;
			int color2 = color;
			String colorStr = GameContext.getInstance().getColorString(color2);

			sb.append("<font color='" + colorStr + "'>" + familyName + "</font>");
		}

		sb.append("家族的申请");

		return sb.toString();
	}

	/**
	 * Ends with 家族的长老 (elder of the family), preceded by the colored family name when one is set.
	 */
	public final String describePromote() {
		StringBuilder sb = new StringBuilder();
		sb.append(TimeUtil.formatDuration(data.getTimestamp().intValue())).append("前，");

		String memberHtml = member.getEscapedLabel();
		sb.append("<font color='blue'>" + memberHtml + "</font>").append("提升你为");

		boolean hasFamily = family != null;
		if (hasFamily) {
			String familyName = family.getName();
			int color = R.color.k7_color8;
			int color2 = color;
			String colorStr = GameContext.getInstance().getColorString(color2);

			sb.append("<font color='" + colorStr + "'>" + familyName + "</font>");
		}

		sb.append("家族的长老");

		return sb.toString();
	}

	/**
	 * Like describeApply, it leaves out the family and only names the member who made you 平民
	 * (commoner).
	 */
	public final String describeDemote() {
		StringBuilder sb = new StringBuilder();
		sb.append(TimeUtil.formatDuration(data.getTimestamp().intValue())).append("前，");

		String memberHtml = member.getEscapedLabel();
		sb.append("<font color='blue'>" + memberHtml + "</font>").append("将你贬为平民");

		return sb.toString();
	}
}
