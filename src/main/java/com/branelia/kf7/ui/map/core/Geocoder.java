package com.branelia.kf7.ui.map.core;

import android.location.Address;

import com.branelia.kf7.core.GameContext;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Names the place at a point of the map, through the device's geocoding service.
 */
public final class Geocoder {

	/**
	 * The address at the point, in degrees; null when the service knows none or is unavailable.
	 */
	public Address geocode(double latitude, double longitude) {
		try {
			List addresses = new android.location.Geocoder(GameContext.getContext(),
					Locale.CHINESE).getFromLocation(latitude, longitude, 1);
			return addresses == null || addresses.isEmpty() ? null : (Address) addresses.get(0);
		} catch (IOException e) {
			return null;
		}
	}
}
