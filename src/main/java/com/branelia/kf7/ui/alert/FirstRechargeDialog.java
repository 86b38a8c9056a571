/*
 * Builds the first-recharge dialog and sets the charge button's label and handler according to the
 * charging mode. With direct charging, the button gets FirstRecharge400Listener and the notice is
 * hidden. Otherwise the label shows how far the player is from the level-1 vip entry, and the
 * button opens the charge screen. loadData starts FirstRechargeLoadTask only when the first task
 * exists and is completed.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ParsedItem;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.util.ViewUtil;

public final class FirstRechargeDialog
  extends CustomDialog
{
  public FirstRechargeDialog()
  {
    super("首次充值大礼", 3);
    setupRightTopClose();
    View localView = this.contentView.findViewById(R.id.charge);
    if (GameContext.isDirectCharge())
    {
      ViewUtil.setText(localView, "充值4元立刻开通");
      localView.setOnClickListener(new FirstRecharge400Listener(this));
      ViewUtil.hideChild(this.contentView, R.id.smNotice);
      return;
    }
    GameContext.initCharge();
    int i = GameSession.player.getTotalCharge();
    int j = 0;
    ParsedItem localParsedItem = CacheMgr.vipCache.getByLevel(1);
    if (localParsedItem != null) {
      j = localParsedItem.getCategoryId() - i;
    }
    // j is the level-1 entry's category id minus the total charge, and stays 0 when there is no
    // entry. For example, 1000 minus 400 gives 600, which is shown as 6. Integer division drops
    // the remainder, so 650 also shows 6.
    if (j > 0) {
      ViewUtil.setText(localView, "再充值" + j / 100 + "元立刻开通");
    } else {
      ViewUtil.setText(localView, "去充值立刻开通");
    }
    localView.setOnClickListener(new FirstRechargeClaimListener(this));
    ViewUtil.showChild(this.contentView, R.id.smNotice);
  }
  
  protected View createView()
  {
    return this.engine.inflate(R.layout.alert_first_recharge_4);
  }
  
  protected void loadData()
  {
    QuestProgress localQuestProgress = GameSession.getFirstTask();
    if ((localQuestProgress != null) && (localQuestProgress.isCompleted())) {
      new FirstRechargeLoadTask(this, localQuestProgress).start2();
    }
  }
}
