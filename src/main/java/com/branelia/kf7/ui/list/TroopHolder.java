/*
 * Caches a troop row's child views, together with one seek bar listener and one count click
 * listener created for each row. Both listeners reach the adapter's changeListener through the
 * adapter field.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

final class TroopHolder {
	public TextView countView;
	public TextView descView;
	public TextView leftCntView;
	public View lockFrame;
	public TextView nameView;
	public TextView selCntView;
	public View armTypeView;
	public View sysTroopView;
	public ImageView icon;
	public SeekBar moveSeekBar;
	final TroopAdapter adapter;
	public View.OnClickListener countClickListener;
	public TroopSeekBarListener seekBarListener;

	private TroopHolder(TroopAdapter adapter) {
		this.adapter=adapter;
		this.seekBarListener = new TroopSeekBarListener(this);
		this.countClickListener = new TroopDetailClickListener(this);
	}

	/**
	 * The byte argument is ignored; this only delegates to the private constructor.
	 */
	TroopHolder(TroopAdapter adapter,byte b) {
		this(adapter);
	}
}
