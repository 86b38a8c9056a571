/*
 * Lists troops to send out. Each row is backed by a ProgressTracker that pairs a source troop with
 * a selected count and an enabled flag. Enabled rows get a seek bar and count labels; their
 * listeners, owned by the row's TroopHolder, write the chosen count into the tracker and call
 * changeListener. Disabled rows show the troop count and a description instead. The source set
 * through setDpSource or setFlSource decides how icons are bound and supplies troopItems, which
 * marks rows with a type badge. getSelectedTroops and getTotalCount read the chosen counts back.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.model.DataUtil;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.ProgressTracker;
import com.branelia.kf7.proto.ItemList3;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class TroopAdapter extends ItemListAdapter {
	private List troopItems;
	private CommanderInfo flSource;
	private Officer dpSource;
	private ItemList3 armyInfo;
	private boolean onlySelected;
	/**
	 * Called by the row listeners after each selection change; they skip it when it is null.
	 */
	Callback changeListener;

	public TroopAdapter(Callback callback) {
		this.troopItems = new ArrayList();
		this.changeListener = callback;
	}

	@Override
	public final void bindView(View view, Object obj, int idx) {
		TroopHolder holder = (TroopHolder) view.getTag();
		ProgressTracker pt = (ProgressTracker) getItem(idx);
		ItemRecord info = pt.getSource().getRecord();
		int r = pt.getSource().getCount();
		// dpSource wins when both sources are set; with neither, icons are bound with a null
		// Officer.
		if (this.dpSource != null) {
			ViewBinder.bindXClickParam(holder.icon, pt.getSource(),
					this.armyInfo, this.dpSource);
		} else if (this.flSource != null) {
			ViewBinder.bindXClickOption(holder.icon, pt.getSource(),
					this.armyInfo, this.flSource);
		} else {
			ViewBinder.bindXClickParam(holder.icon, pt.getSource(),
					this.armyInfo,(Officer) null);
		}
		ViewUtil.setText(holder.nameView, info.getNameText());
		if (pt.isEnabled()) {
			// The listener is detached before setMax and setProgress, so that setting values on a
			// recycled bar cannot write into the tracker still stored in its tag.
			holder.moveSeekBar.setOnSeekBarChangeListener(null);
			ViewUtil.setText(holder.countView, "调动数量");
			ViewUtil.show(holder.leftCntView);
			ViewUtil.show(holder.selCntView);
			ViewUtil.show(holder.moveSeekBar);
			holder.moveSeekBar.setMax(pt.getSource().getCount());
			holder.moveSeekBar.setProgress(pt.getProgress());
			ViewUtil.setText(holder.leftCntView,
					Integer.valueOf(pt.getRemaining()));
			ViewUtil.setText(holder.selCntView,
					Integer.valueOf(pt.getProgress()));
			ViewUtil.hide(holder.descView);
			// The tag must point at this tracker before the listener is reattached, because the
			// seek bar listener and TroopDetailClickListener both take the tracker from it.
			holder.moveSeekBar.setTag(pt);
			holder.moveSeekBar
					.setOnSeekBarChangeListener(holder.seekBarListener);
			holder.selCntView
					.setOnClickListener(holder.countClickListener);
			ViewUtil.hide(holder.sysTroopView);
			ViewUtil.hide(holder.lockFrame);
		} else {
			ViewUtil.setRichText(holder.countView, "#arm#" + String.valueOf(r));
			ViewUtil.hide(holder.leftCntView);
			ViewUtil.hide(holder.selCntView);
			ViewUtil.hide(holder.moveSeekBar);
			ViewUtil.show(holder.descView);
			ViewUtil.setText(holder.descView, info.getExtraText());
			ViewUtil.show(holder.sysTroopView);
			// On disabled rows the lock overlay appears only in only-selected mode.
			if (this.onlySelected) {
				ViewUtil.show(holder.lockFrame);
			} else {
				ViewUtil.hide(holder.lockFrame);
			}
		}
		// The type badge shows only when DataUtil.contains finds this record in troopItems, which
		// starts empty until a source is set.
		if (DataUtil.contains(this.troopItems, info)) {
			ViewUtil.show(holder.armTypeView);
			ViewUtil.setImage(holder.armTypeView,  info.getEffectText());
		} else {
			ViewUtil.hide(holder.armTypeView);
		}
	}

	public final void setDpSource(Officer dp) {
		this.dpSource = dp;
		// The list becomes dp.copyEquips(); a null officer empties the current list in place.
		if (dp != null) {
			this.troopItems = dp.copyEquips();
		} else {
			this.troopItems.clear();
		}
	}

	public final void setFlSource(CommanderInfo ci) {
		this.flSource = ci;
		if (ci != null) {
			this.troopItems = ci.getArmList();
		} else {
			this.troopItems.clear();
		}
	}

	public final void setArmyInfo(ItemList3 il3) {
		this.armyInfo = il3;
	}

	public final void setOnlySelected(boolean select) {
		this.onlySelected = select;
	}

	/**
	 * Only enabled trackers with a positive count become ArmItems of source id and count. Trackers
	 * (5, 3, enabled), (7, 0, enabled) and (9, 2, disabled) give one ArmItem for id 5 with 3.
	 */
	public final List getSelectedTroops() {
		List troops = new ArrayList();
		for (ProgressTracker pt : (List<ProgressTracker>) this.items) {
			if (pt.getProgress() > 0 && pt.isEnabled()) {
				troops.add(new ArmItem(pt.getSource().getId(), pt
						.getProgress()));
			}
		}
		return troops;
	}

	public final int getTotalCount() {
		int total = 0;
		for (ProgressTracker pt : (List<ProgressTracker>) this.items) {
			// With those same trackers the total is 5 normally, or 3 in only-selected mode, where
			// disabled rows are skipped.
			if (!this.onlySelected || pt.isEnabled()) {
				total += pt.getProgress();
			}
		}
		return total;
	}

	// Carries the chosen counts of enabled troops over from the previous list
	public final void setItems(List obj) {
		List trackers = this.items;
		this.items = obj;
		for (ProgressTracker pt : (List<ProgressTracker>) obj) {
			if (pt.isEnabled()) {
				// Only enabled trackers on both sides are matched, by source id; if several old
				// trackers share an id, the last one wins.
				for (ProgressTracker obj2 : (List<ProgressTracker>) trackers) {
					if (obj2.isEnabled()
							&& obj2.getSource().getId() == pt.getSource()
									.getId()) {
						pt
								.setProgress(obj2.getProgress());
					}
				}
			}
		}
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		TroopHolder holder;
		if (convertView == null) {
			view = GameContext.getInstance().inflate(getLayoutId());
			// The holder creates its own seek bar and count listeners, which reach this adapter
			// through it.
			holder = new TroopHolder(this,(byte)0);
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.countView = (TextView) view.findViewById(R.id.count);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.leftCntView = (TextView) view.findViewById(R.id.leftCnt);
			holder.selCntView = (TextView) view.findViewById(R.id.selCnt);
			holder.moveSeekBar = (SeekBar) view.findViewById(R.id.moveCnt);
			holder.descView = (TextView) view.findViewById(R.id.desc);
			holder.sysTroopView = view.findViewById(R.id.sysTroop);
			holder.lockFrame = view.findViewById(R.id.lockFrame);
			holder.armTypeView = view.findViewById(R.id.armType);
			view.setTag(holder);
		} else {
			view = convertView;
		}
		bindView(view, getItem(position), position);
		return view;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.setoff_troop_item;
	}
}
