/*
 * Collects an item's numeric stats and text fields and turns them into protocol lists, where
 * buildAttributes gives one Entry per non-zero stat and buildTexts one Link per non-blank text.
 * Each entry carries a byte code from the type fields, so a receiver tells stats and texts apart
 * by that code rather than by position in the list.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.proto.Entry;
import com.branelia.kf7.proto.Link;
import java.util.ArrayList;
import java.util.List;

public final class EquipStats {
	/**
	 * Type codes written into the Entry and Link type fields, with stats and texts sharing one
	 * numbering; for example attack goes out as 8 and title as 1.
	 */
	private byte typeZero = (byte) 0;
	private byte typeTitle = (byte) 1;
	private byte typeNote = (byte) 2;
	private byte typeDefense = (byte) 3;
	private byte typeAccuracy = (byte) 4;
	private byte typeEvasion = (byte) 5;
	private byte typeCritical = (byte) 6;
	private byte typeRemark = (byte) 7;
	private byte typeAttack = (byte) 8;
	private byte typeLuck = (byte) 9;
	private byte typeUnused = (byte) 10;
	private byte typeRank = (byte) 11;

	private String title;
	private String note;
	private String remark;
	private int attack;
	private int defense;
	private byte luck;
	private byte accuracy;
	private byte evasion;
	private byte critical;
	private boolean dirty = false;
	private byte tier0 = (byte) 0;
	private byte tier1 = (byte) 1;
	private byte tier2 = (byte) 2;
	private byte tier3 = (byte) 3;
	private byte tier4 = (byte) 4;

	private int rank;

	/**
	 * Checks the stats in a fixed order (attack, defense, accuracy, evasion, critical, luck, rank)
	 * and skips zeros. Attack 50 with all else zero gives a single Entry of type 8 and value 50,
	 * and negative values are still sent.
	 */
	public List buildAttributes() {
		List ls = new ArrayList();
		if (this.attack != 0)
			ls.add(new Entry().setType(Integer.valueOf(this.typeAttack))
					.setValue(Integer.valueOf(this.attack)));
		if (this.defense != 0)
			ls.add(new Entry().setType(Integer.valueOf(this.typeDefense))
					.setValue(Integer.valueOf(this.defense)));
		if (this.accuracy != 0)
			ls.add(new Entry().setType(Integer.valueOf(this.typeAccuracy))
					.setValue(Integer.valueOf(this.accuracy)));
		if (this.evasion != 0)
			ls.add(new Entry().setType(Integer.valueOf(this.typeEvasion))
					.setValue(Integer.valueOf(this.evasion)));
		if (this.critical != 0)
			ls.add(new Entry().setType(Integer.valueOf(this.typeCritical))
					.setValue(Integer.valueOf(this.critical)));
		if (this.luck != 0)
			ls.add(new Entry().setType(Integer.valueOf(this.typeLuck))
					.setValue(Integer.valueOf(this.luck)));
		if (this.rank != 0)
			ls.add(new Entry().setType(Integer.valueOf(this.typeRank))
					.setValue(Integer.valueOf(this.rank)));
		return ls;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public List buildTexts() {
		List ls = new ArrayList();
		// Blank means null or only whitespace after trim, yet the text is sent untrimmed, in the
		// order title, note, remark.
		boolean isNull = this.title == null || this.title.trim().length() == 0;
		if (!isNull)
			ls.add(new Link().setType(Integer.valueOf(this.typeTitle)).setText(this.title));
		isNull = this.note == null || this.note.trim().length() == 0;
		if (!isNull)
			ls.add(new Link().setType(Integer.valueOf(this.typeNote)).setText(this.note));
		isNull = this.remark == null || this.remark.trim().length() == 0;
		if (!isNull)
			ls.add(new Link().setType(Integer.valueOf(this.typeRemark))
					.setText(this.remark));
		return ls;
	}

	public void setDefense(int defense) {
		this.defense = defense;
	}

	public void setRank(int rank) {
		this.rank = rank;

	}

}
