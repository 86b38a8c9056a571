package com.branelia.kf7.ui.alert;

import android.view.View;
import com.branelia.kf7.R;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.model.HeroSkillItem;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.util.ViewUtil;

/**
 * Detail of one hero skill: its name as the title, then the hero, the skill's level and type; 修习
 * learns it into the hero's empty slot (requestSkill), and the hero's sheet shows it there.
 */
public final class SkillDetailAlert extends CustomDialog {

	public SkillDetailAlert(final Officer hero, final HeroSkillItem heroInfo, final BattleSkill skill) {
		super(skill.getName(), 0);
		StringBuilder sb = new StringBuilder();
		if (hero != null) {
			sb.append(hero.getName()).append("<br/>");
		}
		sb.append("LV:").append(skill.getLevel());
		ViewUtil.setRichText(contentView, R.id.desc, sb.toString());
		setButton(0, "修习", new View.OnClickListener() {
			public void onClick(View v) {
				new Invoker() {
					protected void run() throws GameException {
						// no first-commit line calls requestSkill: idx takes the slot, golden 0 (no ingots), and
						// the two fields left (armySlot, skillCost) carry the hero and the skill
						GameServerClient.getInstance().requestSkill(heroInfo.getIndex(), 0,
								(int) hero.getId(), skill.getId());
					}

					protected void onSuccess() {
						heroInfo.setContent(skill.getId(), skill);
						dismiss();
						context.goBack();
						context.showToast("修习成功");
					}

					protected String getFailMessage() {
						return "修习失败";
					}

					protected String getLoadingMessage() {
						return "修习中...";
					}
				}.start2();
			}
		});
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
