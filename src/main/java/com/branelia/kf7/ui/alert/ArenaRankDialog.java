/*
 * Builds the arena battle result popup. The constructor inflates the rank layout once and fills it
 * from the ArenaBattle's win flag and attacker flag, and open() later shows that prepared view. Of
 * the four cases, an attacker's win and a defender's loss show the before and after ranks. The
 * other two hide the rank row and show a single noRank message.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ArenaBattle;
import com.branelia.kf7.util.ViewUtil;

public final class ArenaRankDialog extends BaseDialog {
	private View rankView;

	public ArenaRankDialog(ArenaBattle battle){
		super(true);
		// rankView is built only here, so every open() shows the content chosen when the dialog
		// was constructed.
		rankView = engine.inflate(R.layout.arena_rank_item);
		
		if(battle.isWin()){  //战斗胜利
			ViewUtil.setRichText(rankView, R.id.title, "<font color='"+GameContext.getInstance().getColorString(R.color.k7_color15)+"'>战斗胜利</font>");
			// When the attacker wins, both ranks go into the rank row; for example, getRankBefore
			// 12 and getRankAfter 8 display No.12 and No.8.
			if(battle.isAttacker()){   //排名上升
				ViewUtil.setRichText(rankView, R.id.desc,"<font color='"+GameContext.getInstance().getColorString(R.color.k7_color2)+"'>您的排名提升了</font>");
				String a = "No."+battle.getRankBefore();
				ViewUtil.setRichText(rankView, R.id.rank1, "<font color='"+GameContext.getInstance().getColorString(R.color.k7_color2)+"'>"+a+"</font>");
				String b = "No."+battle.getRankAfter();
				ViewUtil.setRichText(rankView, R.id.rank2, "<font color='"+GameContext.getInstance().getColorString(R.color.k7_color2)+"'>"+b+"</font>");
			}else{
				// When the defender wins, no ranks are shown: the rank row is hidden and the
				// noRank line takes its place, as in the attacker-loss branch.
				ViewUtil.hideChild(rankView, R.id.rank);
				ViewUtil.showChild(rankView, R.id.noRank);
				ViewUtil.setRichText(rankView, R.id.noRank, "<font color='"+GameContext.getInstance().getColorString(R.color.k7_color2)+"'>你成功防御的TA的进攻</font>");
			}
		}else{  //战斗失败
			ViewUtil.setRichText(rankView, R.id.title, "<font color='"+GameContext.getInstance().getColorString(R.color.k7_color12)+"'>战斗失败</font>");
			if(battle.isAttacker()){  //排名没有变化
				ViewUtil.hideChild(rankView, R.id.rank);
				ViewUtil.showChild(rankView, R.id.noRank);
				ViewUtil.setRichText(rankView, R.id.noRank, "<font color='"+GameContext.getInstance().getColorString(R.color.k7_color2)+"'>你的排名没有发生变化</font>");
			}else{  //排名下降
				// When the defender loses, the desc, rank1 and rank2 fields are filled the same
				// way as in the attacker-win branch.
				ViewUtil.setRichText(rankView, R.id.desc,"<font color='"+GameContext.getInstance().getColorString(R.color.k7_color2)+"'>您的排名下降了</font>");
				String a = "No."+battle.getRankBefore();
				ViewUtil.setRichText(rankView, R.id.rank1, "<font color='"+GameContext.getInstance().getColorString(R.color.k7_color2)+"'>"+a+"</font>");
				String b = "No."+battle.getRankAfter();
				ViewUtil.setRichText(rankView, R.id.rank2, "<font color='"+GameContext.getInstance().getColorString(R.color.k7_color2)+"'>"+b+"</font>");
			}
		}
		
	} 

	public final void open() {
		super.show(rankView);
	}

}
