/*
 * Sends the player's answer to one guild join request and reports the outcome. The constructor
 * fixes the action text from accept. run sends the guild id, applicant id and accept value, keeps
 * the returned result, then clears the protection state. onSuccess shows the reward and an alert
 * naming the applicant.
 */
package com.branelia.kf7.invoker;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.message.ClanResult;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.net.GameServerClient;

public class ClanApplyInvoker extends Invoker {
    
    protected int clanId;
    private Hero applicant;
    protected int accept;
    protected ClanResult result;
    private String actionText;
    
    public ClanApplyInvoker(int clanId, Hero hero, int accept){
        this.clanId = clanId;
        this.applicant = hero;
        this.accept = accept;
        // Only 1 counts as accepting; any other value, such as 0 or 2, gets the reject text and
        // the reject alert, though the server still receives the raw value.
        if(this.accept == 1)
            actionText = "接受申请";
        else
            actionText = "拒绝申请";
    }
    
    @Override
    protected final void run() throws GameException {
        result = GameServerClient.getInstance().requestClan(clanId, applicant.getId().intValue(), accept);
        // The guild's data is fetched anew, only after the server call returns without throwing.
        GameSession.protectionState.clear();
    }
    
    @Override
    protected void onSuccess() {
        context.showResult(result.getReward());
        if (accept == 1)    context.alert("<font color='blue'>"+ applicant.getEscapedLabel() +"</font>已成功加入你的家族");
        else    context.alert("你拒绝了" + "<font color='blue'>"+ applicant.getEscapedLabel() +"</font>的申请");
    }
    
    @Override
    protected final String getFailMessage() {
        return actionText + "失败";
    }
    
    @Override
    protected final String getLoadingMessage() {
        return actionText;
    }
}
