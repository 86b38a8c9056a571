/*
 * Buys an item in the background for a BuyItemAlert. run() sends the item id, amount and total
 * price to the server. onSuccess() shows the result, plays a sound and closes the alert, or
 * reports an error if no item stacks came back.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.sound.SoundPlayer;

final class BuyItemTask extends Invoker{
	BuyItemAlert parent;
	BuyItemTask(BuyItemAlert parent){
		this.parent = parent;
	}
	
	private Reward3 result;
	
	@Override
	protected void run() throws GameException {
		int num = parent.getAmount();
		// Total is effective cost times rate percent times amount, truncated to int; cost 50, rate
		// 80, amount 3 gives 50*80/100*3 = 120.
		result = GameServerClient.getInstance().buyItem(
			parent.item.getId(), num,
			(int) (parent.item.getEffectiveCost()* parent.rate / 100.0F * num));
	}

	@Override
	protected void onSuccess() {
		// An empty item-stack list counts as a failed purchase, so the alert stays open and only
		// the message is shown.
		if(result.getItemStacks().size() == 0){
			parent.parent.alert("购买物品错误，请联系客服");
			return;
		}
		result.setMessage("购买成功");
		context.showResult(result, false, true);
		
		SoundPlayer.play(R.raw.sfx_buy);
		
		parent.dismiss();
	}
	
	@Override
	protected String getFailMessage() {
		return "购买物品" + parent.item.getName() + "失败";
	}
	
	@Override
	protected String getLoadingMessage() {
		return "购买物品" + "-" + parent.item.getName();
	}

}
