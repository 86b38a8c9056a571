/*
 * Confirmation dialog for removing a rune from its slot. show looks up the RuneDefine for the
 * slot's rune id and records its dismantle cost in cost, which DismantleRuneClickListener later
 * checks. show also builds rich text naming that cost and any item the dismantle yields.
 * createView supplies the centred text view that this text is written into.
 */
package com.branelia.kf7.ui.alert;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.RuneDefine;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.util.ViewUtil;

public final class DismantleRuneDialog extends CustomDialog {
	Officer owner;
	RuneSlot rune;
    /**
     * Stays 0 unless show finds a positive dismantle cost, so with no define the click listener
     * compares the player's currency against 0.
     */
    int cost=0;
	public DismantleRuneDialog(Officer owner, RuneSlot rune) {
		super("拆卸符石", 0);
		this.owner = owner;
		this.rune = rune;
		this.setButton(0, "拆卸", new DismantleRuneClickListener(this));
		this.setButton(1, "取消", closeListener);
	}

	private TextView descText;

	@Override
	public final void show() {
		if (descText != null) {
			RuneDefine rd =  CacheMgr.runeDefineCache.findById(rune.getRuneId());
			StringBuilder sb = new StringBuilder();
			sb.append("确定");
			
			// A missing define or a cost of 0 leaves out the cost phrase entirely and leaves cost
			// unchanged.
			if(rd != null && rd.getDismantleCost() > 0){
				cost = rd.getDismantleCost();
				sb.append("花费").append("<font color='" + GameContext.getInstance().getColorString(R.color.k7_color8) + "'>"
						+ rd.getDismantleCost() + "</font>").append("#rmb#");
			}
			sb.append("拆卸符石？");
			// The yield line needs a positive item id, a positive count and a cached item; for
			// example a count of 2 of an item named X renders as X x2 in the k7_color8 colour.
			if(rd != null && rd.getDismantleItemId() > 0 && rd.getDismantleItemCount() > 0){
				ItemAction ia =  CacheMgr.getCachedItem(rd.getDismantleItemId());
				if(ia != null){
					sb.append("<br/><br/>拆卸后将会得到").append("<font color='"
							+ GameContext.getInstance().getColorString(R.color.k7_color8) + "'>" + ia.getName() + "x"
							+ rd.getDismantleItemCount() + "</font>");
				}
			}
			ViewUtil.setRichText(descText, sb.toString());
		}
		super.show();
	}

	@Override
	protected View createView() {
		descText = new TextView(engine.getContext());
		descText.setTextSize(13);
		descText.setTextColor(engine.getResources().getColor(R.color.k7_color6));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0,(int)(15* GameContext.scale),0,0);
		descText.setGravity(Gravity.CENTER);
		((ViewGroup) dialogView.findViewById(R.id.content)).addView(descText,
				params);
		return null;
	}
}
