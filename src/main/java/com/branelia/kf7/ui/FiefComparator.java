/*
 * Orders the armies listed in FiefListPanel: active ones first, then the player's own (owner id
 * equal to the player's cache id), then those in the player's city, and last by ascending army id.
 * Any two distinct ids therefore have a fixed order.
 */
package com.branelia.kf7.ui;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Army;

import java.util.Comparator;

final class FiefComparator implements Comparator {

	final FiefListPanel panel;

    private FiefComparator(FiefListPanel panel) {
		this.panel = panel;
	}

    FiefComparator(FiefListPanel panel, byte unused) {
    	this(panel);
    }

    /**
     * Both arguments must be Army objects, or the casts throw. Example: for two active armies of
     * the player, A in the main city and B not, (A, B) gives -1, so A is listed first.
     */
    public int compare(Object o1, Object o2) {
    	Army army1 = (Army)o1;
        Army army2 = (Army)o2;
        
        if (army1.isActive() && !army2.isActive()) {
            // 我是一线的，他是二线的
            return -1;
        } else if (!army1.isActive() && army2.isActive()) {
            // 他是一线的，我是二线的
            return 1;
        } else if (army1.getOwnerId() == GameSession.player.getCacheId() && army2.getOwnerId() != GameSession.player.getCacheId()) {
            // 我是自己的，他是别人的
            return -1;
        } else if (army1.getOwnerId() != GameSession.player.getCacheId() && army2.getOwnerId() == GameSession.player.getCacheId()) {
            // 他是自己的，我是别人的
            return 1;
        } else if (army1.isInPlayerCity() && !army2.isInPlayerCity()) {
            // 我在主城，他不在主城
            return -1;
        } else if (!army1.isInPlayerCity() && army2.isInPlayerCity()) {
            // 他在主城，我是不主城
            return 1;
        } else {
            // Ids hold positions (x in the high 32 bits), so their difference does not fit an int.
            return Long.compare(army1.getArmyId(), army2.getArmyId());
        }
    }
}
