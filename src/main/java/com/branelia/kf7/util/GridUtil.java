/*
 * Maps microdegree coordinates to grid cells and packs each cell into a long, with the column in
 * the high 32 bits and the row in the low 32 bits. Cell size comes from GameContext.gridSize and
 * is read on every call, so keys from different grid sizes don't match.
 */
package com.branelia.kf7.util;

import com.branelia.kf7.core.GameContext;

import java.util.ArrayList;

public final class GridUtil {
	//将数字形式的格子key转换为字符串形式
	public static String keyToString(long key) {
		// Unpacks both halves as signed ints, so the key (5L<<32)|7 gives "5,7".
		return (int)(key >> 32) + "," + (int)(key & 0xFFFFFFFFL);
	}
	
	//取跟矩形相交的所有格子
	public static ArrayList gridKeysInRect(int longitudeL, int latitudeT,
			int longitudeR, int latitudeB) {
		// Converts microdegrees to arc-seconds, then to units of 4 seconds, then to cells. With
		// gridSize 10, longitude 116000000 gives 417600 seconds, then 104400, then cell 10440.
		int jjl = (int)(longitudeL / 1E6f * 3600f ) / 4 / GameContext.gridSize;
		int jjr = (int)(longitudeR / 1E6f * 3600f ) / 4 / GameContext.gridSize;
		int wwt = (int)(latitudeT / 1E6f * 3600f) / 4 / GameContext.gridSize;
		int wwb = (int)(latitudeB / 1E6f * 3600f) / 4 / GameContext.gridSize;

		ArrayList keys = new ArrayList((jjr - jjl + 1) * (wwb - wwt + 1));
		for (int jj = jjl; jj <= jjr; jj++)
			for (int ww = wwt; ww <=wwb; ww++) {
				keys.add((((long)jj)<<32) | ww);
			}
		return keys;
	}
	
	public static long gridCenterOf(long key) {
		// Gives the middle of the cell as a cell index times gridSize plus half a cell, packed
		// like a key: cell (3,4) with gridSize 10 gives (35,45). Masking the low part keeps a
		// negative row from overwriting the high half.
		return (long)((int)(key>>32)*GameContext.gridSize+GameContext.gridSize/2) << 32 | (((int)(key&0xFFFFFFFF)*GameContext.gridSize+GameContext.gridSize/2) & 0xFFFFFFFFL);
	}

}
