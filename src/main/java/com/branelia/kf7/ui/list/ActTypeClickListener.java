/*
 * Handles a tap on an activity row by switching on the entry's type code and opening the matching
 * dialog, panel or page. Cases 1 and 9 take the first QuestProgress from the army list of type 11
 * or 15, and they do nothing when that list is null or empty. The other cases open their screens
 * unconditionally. Type codes outside 1 to 9 fall through the switch with no effect.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.model.ActType;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.alert.ActRewardDialog;
import com.branelia.kf7.ui.alert.VipMemberListDialog;
import com.branelia.kf7.ui.hero.ActDialogFj;
import com.branelia.kf7.ui.hero.ActDialogGc;
import com.branelia.kf7.ui.hero.HeroRankPage;
import com.branelia.kf7.ui.hero.ActDialogJr;
import com.branelia.kf7.ui.hero.MissionListPanel;
import com.branelia.kf7.ui.hero.TextContentDialog;

import java.util.List;

final class ActTypeClickListener implements View.OnClickListener {
    final ActTypeAdapter adapter;
    /**
     * This is the entry captured at bind time; its type code selects the branch in onClick.
     */
    private ActType actType;
    
    public ActTypeClickListener(ActTypeAdapter adapter, ActType actType) {
        this.adapter = adapter;
        this.actType = actType;
    }
    
    @Override
    public final void onClick(View v) {
        switch(actType.getType()) {
        case 1: {
            // Only the first element of the list is passed to the reward dialog, together with the
            // entry itself.
            List list = GameSession.getArmyByType(11);
            if(list != null && !list.isEmpty()) {
                new ActRewardDialog((QuestProgress)list.get(0), actType).show();
            }
        }
        break;
        case 2: {
            new MissionListPanel().refreshList();
        }
        break;
        case 3: {
            // Shows the entry's own name and content text rather than loading anything new.
            new TextContentDialog().setTexts(actType.getName(), actType.getContent());
        }
        break;
        case 4:{
            new ActDialogFj().refreshList();
        }
        break;
        case 5:{
            new VipMemberListDialog().show();
        }
        break;
        case 6:{
            new ActDialogJr().open();
        }
        break;
        case 7:{
            new ActDialogGc().open();
        }
        break;
        case 8:{
            new HeroRankPage().open();
        }
        break;
        case 9:{
            // Uses the same null and empty guard as case 1 before reading the first element.
            List list = GameSession.getArmyByType(15);
            if(list != null && !list.isEmpty()) {
                GameContext.getInstance().showQuestProgress((QuestProgress)list.get(0));
            }
        }
        break;
        }
    }
}
