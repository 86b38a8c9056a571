/*
 * Buys a unit for one soldier entry from the server and reveals it as a flipped card. run sends
 * the request and stores the returned army list on the adapter and a CardRecord on the entry;
 * onSuccess then adds the card and troops to the city, refreshes the adapter's city state, and
 * rebinds and animates the tapped cell. onError handles one error code apart from the rest.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.animation.CardFlipAnimator;
import com.branelia.kf7.sound.SoundPlayer;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.message.BattleStateResponse;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.CardRecord;
import com.branelia.kf7.model.SoldierEntry;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.ui.alert.RevealErrorDialog;

final class DrawCardTask extends Invoker {
	final SoldierGridAdapter owner;
	private View anchor;
	private SoldierEntry stage;
	private BattleStateResponse data;
	private CardRecord card;

	public DrawCardTask(SoldierGridAdapter adapter, View view, SoldierEntry entry) {
		super();
		this.owner = adapter;
		this.anchor = view;
		this.stage = entry;
	}

	@Override
	protected final void run() throws GameException {
		this.data = GameServerClient.getInstance().requestBuyUnit(owner.city.getCityId(),
				this.stage.getId());
		this.owner.armyList = data.getStateInfo();
		this.owner.armyList.setUserId(GameSession.player.getUserId());
		// The first item is taken as the bought unit, so the response must hold at least one.
		ArmItem item = (ArmItem) this.owner.armyList.getItems().get(0);
		this.card = new CardRecord();
		card.setEntryId(this.stage.getId());
		card.setStateCode(data.getStateCode());
		card.setArmId(item.getId());
		this.stage.setCard(this.stage.getId(), card);
	}

	@Override
	protected final void onError(GameException exception) {
		// Code 1028 closes two windows and shows a dialog instead of the default error
		if (exception.getCode() == 1028) {
			GameContext.getInstance().goBack();
			GameContext.getInstance().goBack();
			new RevealErrorDialog(owner.city).show();
		} else {
			// Any other code gets the default error handling.
			super.onError(exception);
		}
	}

	@Override
	protected final void onSuccess() {
		// the siege's lists change on the UI thread, where the siege page beneath reads them
		// contains relies on CardRecord equality, so drawing the same card again leaves no
		// duplicate in the profile's card list.
		if (!this.owner.city.getCityBinding().getRecruitInfo().getRecords().contains(card))
			this.owner.city.getCityBinding().getRecruitInfo().getRecords().add(card);
		this.owner.city.addTroop(owner.armyList);
		SoundPlayer.play(R.raw.sfx_buy);
		// Reloading cityState makes the next price check in BuyClickListener use the updated
		// state.
		this.owner.cityState = this.owner.city.getNextLevelInfo();
		SoldierGridAdapter.bindSoldier(this.anchor,
				(BuyViewHolder) this.anchor.getTag(), this.stage);
		int[] position = new int[2];
		// The same screen position is passed as start and end, so the flip plays in place.
		this.anchor.getLocationOnScreen(position);
		new CardFlipAnimator(this.anchor, position, position, null).playFlip();
		// iconLoader is optional, so a null loader is skipped.
		if (this.owner.iconLoader != null) {
			this.owner.iconLoader.invoke();
		}
	}

	@Override
	protected final String getLoadingMessage() {
		return "正在揭牌";
	}

	@Override
	protected final String getFailMessage() {
		return "获取数据失败";
	}
}
