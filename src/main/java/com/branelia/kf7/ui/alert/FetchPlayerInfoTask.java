/*
 * Invoker started from PersonalBountyDialog for a typed player id. run fetches that user's info
 * and, when the user has a guild, resolves the guild through the cache. onSuccess then closes the
 * personal dialog and opens a BountyDetailDialog with those results and the dialog's bounty item.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.ArmyStats;
import com.branelia.kf7.model.CityUnit;
import com.branelia.kf7.net.GameServerClient;

final class FetchPlayerInfoTask extends Invoker {
private int userId;
private CityUnit userInfo;
private ArmyStats guild;
final PersonalBountyDialog dialog;

public FetchPlayerInfoTask(PersonalBountyDialog personalBountyDialog, int i) {
this.dialog = personalBountyDialog;
this.userId = i;
}

@Override
protected final void run() throws GameException {
this.userInfo = GameServerClient.getInstance().getUserInfo(this.userId, 1284L);
if (this.userInfo.hasGuild()) {
java.util.List guilds = CacheMgr.resolveBos(java.util.Collections.singletonList(this.userInfo.getGuildId()));
// guild stays null when the user has no guild or the cache resolves nothing.
this.guild = guilds.isEmpty() ? null : (ArmyStats) guilds.get(0);
}
}

@Override
protected final void onSuccess() {
this.dialog.dismiss();
new BountyDetailDialog(this.userInfo, this.guild, this.dialog.bounty).show();
}

@Override
protected final String getFailMessage() {
return "获取玩家信息失败";
}

@Override
protected final String getLoadingMessage() {
return "请稍候...";
}
}
