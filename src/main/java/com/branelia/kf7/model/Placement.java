/*
 * Reads a placement from text as eight integers in fixed order: kind, column, row, the four sides
 * of an area rectangle, and rank. It then answers whether a grid position was given.
 */
package com.branelia.kf7.model;

import android.graphics.Rect;

import com.branelia.kf7.util.ArmyText;

public final class Placement {

	private int kind;
	private int col;
	private int row;
	private Rect area = new Rect();
	private int rank;
	
	/**
	 * All reads go through one StringBuilder, so each value is taken in sequence; reordering these
	 * lines would shift every field.
	 */
	public static Placement parse(String buffer){
		Placement p = new Placement();
		StringBuilder sb = new StringBuilder(buffer);
		p.kind = ArmyText.readInt(sb);
		p.col = ArmyText.readInt(sb);
		p.row = ArmyText.readInt(sb);
		p.area.left = ArmyText.readInt(sb);
		p.area.top = ArmyText.readInt(sb);
		p.area.right = ArmyText.readInt(sb);
		p.area.bottom = ArmyText.readInt(sb);
		p.rank = ArmyText.readInt(sb);
		return p;
	}
	
	
	public int getKind() {
		return kind;
	}
	public int getCol() {
		return col;
	}
	public int getRow() {
		return row;
	}
	public Rect getArea() {
		return area;
	}
	public int getRank() {
		return rank;
	}


	public boolean hasPosition() {
		// A column and row that are both -1 mean no position; any other pair, even with one side
		// -1, counts as placed.
		return col!=-1 || row!=-1;
	}
}
