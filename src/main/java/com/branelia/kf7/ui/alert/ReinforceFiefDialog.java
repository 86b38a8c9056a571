package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.ListView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Territory;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The fief screen's reinforce page: the running battles the player's troops reinforce, on the
 * attacking or the defending side of another lord (ReinforceFiefAdapter).
 */
public final class ReinforceFiefDialog extends CustomDialog {

	public ReinforceFiefDialog() {
		super("增援列表", 2);
		setupCloseButton();
		List reinforced = getReinforced(GameSession.missionManager.getMissions());
		ReinforceFiefAdapter adapter = new ReinforceFiefAdapter(this);
		adapter.addItems(reinforced);
		((ListView) contentView.findViewById(R.id.listView)).setAdapter(adapter);
		if (reinforced.isEmpty()) {
			ViewUtil.showChild(contentView, R.id.empty);
		}
	}

	/**
	 * The battles in which the player is a helper (role 2 or 3), not one of the two sides.
	 */
	static List getReinforced(List missions) {
		List result = new ArrayList();
		for (Iterator it = missions.iterator(); it.hasNext();) {
			Territory mission = (Territory) it.next();
			if (mission.getArmy().getRole() > 1) {
				result.add(mission);
			}
		}
		return result;
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_reinforce_fief);
	}
}
