/*
 * Click handler for the direct-charge button of FirstRechargeDialog. It closes the dialog, then
 * sends request 302 through the engine with the player's cache id, 400 and an empty string.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class FirstRecharge400Listener
  implements View.OnClickListener
{
  final FirstRechargeDialog owner;

  FirstRecharge400Listener(FirstRechargeDialog paramFirstRechargeDialog)
  {
    this.owner = paramFirstRechargeDialog;
  }
  
  public final void onClick(View paramView)
  {
    this.owner.dismiss();
    this.owner.engine.sendRequest(302, GameSession.player.getCacheId(), 400, "");
  }
}
