package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.ItemBag;

/**
 * What the chief of the player's guild does with one member: make or unmake an elder
 * (PromoteElderTask, DemoteElderTask), send away (KickMemberTask) or make chief
 * (TransferChiefTask), the last two once confirmed.
 */
public final class MemberManageDialog extends CustomDialog implements View.OnClickListener {
	final ItemBag guild;
	final Hero member;
	private final View elderButton;
	private final View kickButton;
	private final View chiefButton;
	private TextView text;

	public MemberManageDialog(ItemBag guild, Hero member) {
		super("成员管理", 3);
		this.guild = guild;
		this.member = member;
		elderButton = setButton(0, isElder() ? "废除长老" : "提升长老", this);
		kickButton = setButton(1, "踢出家族", this);
		chiefButton = setButton(2, "转让族长", this);
		setupRightTopClose();
	}

	private boolean isElder() {
		return guild.getInfo().isEntryActive(member.getId().intValue());
	}

	@Override
	public void show() {
		text.setText(member.getLabel() + (isElder() ? " (长老)" : " (成员)"));
		super.show();
	}

	/** The members' list beneath shows the change made (a position, a member sent away). */
	@Override
	public void dismiss() {
		super.dismiss();
		if (engine.getCurrentPanel() instanceof com.branelia.kf7.heroui.ListPage) {
			((com.branelia.kf7.heroui.ListPage) engine.getCurrentPanel()).reload();
		}
	}

	@Override
	protected View createView() {
		View view = engine.inflate(R.layout.alert_common_custom, dialogView);
		text = (TextView) view.findViewById(R.id.desc);
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v == elderButton) {
			if (isElder()) {
				new DemoteElderTask(this, (byte) 0).start2();
			} else {
				new PromoteElderTask(this, (byte) 0).start2();
			}
		} else if (v == kickButton) {
			engine.confirm("确定将" + member.getEscapedLabel() + "踢出家族吗?", new KickMemberListener(this));
		} else if (v == chiefButton) {
			engine.confirm("确定将族长转让给" + member.getEscapedLabel() + "吗?", new TransferChiefListener(this));
		}
	}
}
