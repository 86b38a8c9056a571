package com.branelia.kf7.task;

import android.location.Address;
import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.util.ViewUtil;

/**
 * Shows the place name of a map tile on a label. The name is looked up off the UI thread
 * (AddressLookupTask), since an unknown place goes to the geocoding service. Mode 1 gives the
 * place's own name, mode 2 the whole address.
 */
public final class LevelBinder {
	final View target;
	private final long tile;
	private final byte mode;

	public LevelBinder(View target, long tile, byte mode) {
		this.target = target;
		this.tile = tile;
		this.mode = mode;
		new AddressLookupTask(this, (byte) 0).start2();
	}

	/**
	 * The address of the binder's tile, looked up in the address cache.
	 */
	static Address lookup(LevelBinder binder) {
		return CacheMgr.addressCache.lookupAddress(binder.tile);
	}

	static void apply(LevelBinder binder, Address address, View target) {
		ViewUtil.setText(target, formatAddress(address, binder.mode));
	}

	/**
	 * Mode 1: the feature name, else the sub-locality. Mode 2: admin area, locality, sub-locality
	 * and feature name, in that order, leaving out the empty ones. Null gives "".
	 */
	public static String formatAddress(Address address, byte mode) {
		if (address == null) {
			return "";
		}
		if (mode == 1) {
			String name = address.getFeatureName();
			return name != null && name.length() > 0 ? name
					: address.getSubLocality() == null ? "" : address.getSubLocality();
		}
		StringBuilder sb = new StringBuilder();
		String[] parts = { address.getAdminArea(), address.getLocality(),
				address.getSubLocality(), address.getFeatureName() };
		for (String part : parts) {
			if (part != null) {
				sb.append(part);
			}
		}
		return sb.toString();
	}
}
