/*
 * Resolves a packed tile coordinate to an Android Address. It checks the city cache first, then
 * addresses restored from local storage, then ones geocoded during this run, and geocodes on a
 * miss. create() restores entries from the "_tiles_" list, and save() writes new geocodes plus a
 * capped share of the restored ones back to that same list. Both must keep one line format: key,
 * admin area, locality, sub-locality and feature name, comma separated. In debug mode save() also
 * sends the new geocoded lines to the server.
 */
package com.branelia.kf7.cache;

import android.location.Address;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.HolyInfo;
import com.branelia.kf7.ui.map.core.Geocoder;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AddressCache {
	/**
	 * Static, so every AddressCache instance shares one geocoder.
	 */
	private static Geocoder geocoder = new Geocoder();
	/**
	 * Entries restored by create(); save() writes them back only after the newly geocoded ones.
	 */
	private HashMap loadedAddresses = new HashMap();
	/**
	 * Entries geocoded by lookupAddress() in this run; save() does nothing while this is empty.
	 */
	private HashMap geocodedAddresses = new HashMap();

	private AddressCache() {
	}

	public static AddressCache create() {
		AddressCache cache = new AddressCache();

		try {
			// Any exception while loading or parsing ends the loop, leaving whatever entries were
			// read before it; create() still returns a usable cache.
			List lines = GameContext.getInstance().getStorage().loadList(
					"_tiles_");
			if (lines != null) {
				for (Iterator it = lines.iterator(); it.hasNext();) {
					String line = (String) it.next();
					StringBuilder sb = new StringBuilder(line);
					Address address = new Address(Locale.CHINESE);
					// The key comes first on each line, followed by the four text fields in the
					// order save() writes them.
					long k = ArmyText.readLong(sb);
					address.setAdminArea(ArmyText.readString(sb));
					address.setLocality(ArmyText.readString(sb));
					address.setSubLocality(ArmyText.readString(sb));
					address.setFeatureName(ArmyText.readString(sb));
					cache.loadedAddresses.put(k, address);
				}
			}
		} catch (Exception e) {
		}
		
		return cache;
	}
	
	/**
	 * The high 32 bits of t hold the x tile and the low 32 bits the y tile. A city match wins over
	 * stored tiles, and null comes back when nothing is known, which is what makes lookupAddress()
	 * geocode.
	 */
	public Address getAddress(long t) {
		// cities are keyed by tile coordinates divided by the tile scale
		int tx = (int)(t >> 32) / GameContext.gridSize;
		int ty = (int)(t & 0xffffffff) / GameContext.gridSize;
		long cityKey = ((long)tx << 32) | ty;
		try {
			// A GameException from the city cache is swallowed, so the lookup falls through to the
			// tile maps.
			if (CacheMgr.cityCache.contains(cityKey)) {
				HolyInfo hi = (HolyInfo) CacheMgr.cityCache.get(cityKey);
				Address address = new Address(Locale.CHINESE);
				// City addresses carry only sub-locality and feature name, taken from the city's
				// subtitle and name.
				address.setAdminArea("");
				address.setLocality("");
				address.setSubLocality(hi.getSubtitle());
				address.setFeatureName(hi.getName());
				return address;
			}
		} catch (GameException e) {
		}
		
		int tx0 = (int)(t >> 32), ty0 = (int)(t & 0xffffffff);
		for (int i = tx0; i <= tx0; i++) {
			for (int j = ty0; j <= ty0; j++) {
				long k = ((long)i << 32) | j;
				// Restored entries are checked before geocoded ones, so a key present in both
				// returns the restored address.
				if (loadedAddresses.containsKey(k)) {
					return (Address)loadedAddresses.get(k);
				}
				if (geocodedAddresses.containsKey(k)) {
					return (Address)geocodedAddresses.get(k);
				}
			}
		}
		return null;
	}

	public void save() {
		if (geocodedAddresses.size() == 0) {
			return;
		}
		
		// Null fields become empty strings so that create() reads the same five columns back.
		List lines = new ArrayList(geocodedAddresses.size());
		
		for (Iterator it = geocodedAddresses.keySet().iterator(); it.hasNext();) {
			Long key = (Long)it.next();
			Address address = (Address)geocodedAddresses.get(key);
			lines.add(key + "," + (address.getAdminArea() == null ? "" : address.getAdminArea()) + "," +
					(address.getLocality() == null ? "" : address.getLocality()) + "," +
					(address.getSubLocality() == null ? "" : address.getSubLocality()) + "," + 
					(address.getFeatureName() == null ? "" : address.getFeatureName()));
		}
		
		List oldLines = new ArrayList(geocodedAddresses.size());
		oldLines.addAll(lines);

		// The counter starts at the number of new lines, so restored lines are added only until
		// the total passes 300. With 5 new lines, 296 restored ones follow, for 301 in all; with
		// 300 or more new lines, just one restored line is added.
		int i = oldLines.size();
		
		for (Iterator it = loadedAddresses.keySet().iterator(); it.hasNext();) {
			Long t = (Long)it.next();
			Address address = (Address) loadedAddresses.get(t);
			oldLines.add(t + "," + (address.getAdminArea() == null ? "" : address.getAdminArea()) + "," +
					(address.getLocality() == null ? "" : address.getLocality()) + "," +
					(address.getSubLocality() == null ? "" : address.getSubLocality()) + "," + 
					(address.getFeatureName() == null ? "" : address.getFeatureName()));
			if (++i > 300) {
				break;
			}
		}
		
		GameContext.getInstance().getStorage().saveList(
				"_tiles_", oldLines);
		
		if (GameConfig.debugMode) {
			// run() is called directly, so the upload happens on the caller's thread before save()
			// returns, and it gets only the newly geocoded lines.
			TileUploader tp = new TileUploader(this, lines);
			tp.run();
		}
	}

	public Address lookupAddress(long t) {
		Address address = getAddress(t);
		// On a miss, the first geocode argument comes from the low word and the second from the
		// high word. A low word of 900 gives (900*4+2)/3600 = 1.000555… degrees, scaled to 1000555
		// micro-degrees and divided back to 1.000555. A t of 0 sends 0 for both.
		if (address == null) {
			// tile center in degrees, truncated to micro-degrees
			address = geocoder.geocode((t == 0 ? 0
					: (int) (((int) (t & 0xFFFFFFFFL) * 4 + 2) / 3600f * 1000000))
					/ 1E06,
					(t == 0 ? 0 : (int) (((int) (t >> 32) * 4 + 2) / 3600f * 1000000))
							/ 1E06);
			// Stored under the unscaled key t, so later getAddress(t) calls find it and save()
			// persists it.
			geocodedAddresses.put(t, address);
		}
		
		return address;
	}
}
