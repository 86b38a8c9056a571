package com.branelia.kf7.data;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.ArmProp;
import com.branelia.kf7.model.ArmPropLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The enhanced props of the player's kinds of soldier (GameSession.armPropStore). A kind that
 * has not been enhanced has every prop of the enhance table at its first level with no points;
 * the server's answer to an enhancement (GameServerClient.enhanceArmProp) updates a prop.
 */
public final class ArmPropStore {
	private final Map<Integer, Arm> arms = new HashMap<Integer, Arm>();

	/**
	 * The props of one kind of soldier.
	 */
	public static final class Arm {
		private final List props = new ArrayList();

		/** The props, a new list. */
		public List getProps() {
			synchronized (props) {
				return new ArrayList(props);
			}
		}
	}

	public synchronized Arm getArm(int armId) {
		Arm arm = arms.get(Integer.valueOf(armId));
		if (arm == null) {
			arm = new Arm();
			for (Iterator it = CacheMgr.armEnhanceCache.getLevels(armId).iterator(); it.hasNext();) {
				ArmPropLevel row = (ArmPropLevel) it.next();
				if (row.getLevel() == 1) {
					arm.props.add(ArmProp.forArm(armId, row.getPropId(), 1, 0));
				}
			}
			arms.put(Integer.valueOf(armId), arm);
		}
		return arm;
	}

	/**
	 * Takes a prop's level and points after an enhancement.
	 */
	public synchronized void update(int armId, int propId, int level, int value) {
		Arm arm = getArm(armId);
		synchronized (arm.props) {
			for (int i = 0; i < arm.props.size(); i++) {
				if (((ArmProp) arm.props.get(i)).getId() == propId) {
					arm.props.set(i, ArmProp.forArm(armId, propId, level, value));
					return;
				}
			}
			arm.props.add(ArmProp.forArm(armId, propId, level, value));
		}
	}
}
