/*
 * Click handler for the charge button when direct charging is off. It closes FirstRechargeDialog
 * and opens the engine's charge screen with the player's item bean.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.cache.GameSession;

final class FirstRechargeClaimListener
  implements View.OnClickListener
{
  final FirstRechargeDialog owner;

  FirstRechargeClaimListener(FirstRechargeDialog paramFirstRechargeDialog)
  {
    this.owner = paramFirstRechargeDialog;
  }
  
  public final void onClick(View paramView)
  {
    this.owner.dismiss();
    this.owner.engine.openCharge(GameSession.player.toItemBean());
  }
}
