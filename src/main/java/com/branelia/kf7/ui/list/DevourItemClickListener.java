/*
 * Toggles one slot's selection when its row is clicked. A selected slot can always be deselected,
 * but a new selection is refused once the adapter reports full. It then rebinds every row and
 * fires the adapter's callback, even when nothing changed.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.SlotInfo;

final class DevourItemClickListener implements View.OnClickListener{

	final HeroDevourAdapter adapter;
	private SlotInfo slot;
	
	public DevourItemClickListener(HeroDevourAdapter adapter, SlotInfo slot) {
		super();
		this.adapter = adapter;
		this.slot = slot;
	}


	@Override
	public final void onClick(View v) {
		if(slot.isSelected())
			slot.setSelected(false);
		else if(!adapter.isFull()){
			slot.setSelected(true);
		}
		adapter.notifyDataSetChanged();
		if(adapter.callback != null)
			adapter.callback.invoke();
	}
	
}
