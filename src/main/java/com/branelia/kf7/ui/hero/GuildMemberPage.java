package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.ItemBag;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.ui.alert.MemberManageDialog;
import com.branelia.kf7.ui.list.GuildMemberAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;

/**
 * The members of the player's guild (its guild data's ids), with their positions; the chief
 * manages a member from its row (MemberManageDialog) and answers the applications (GuildApplyPage).
 */
public final class GuildMemberPage extends ListPage {
	private ItemBag guild;

	@Override
	protected void initView() {
		guild = GameSession.protectionState.getData();
		adapter = new GuildMemberAdapter(guild.getInfo());
		initFrame("家族成员");
	}

	@Override
	protected ItemListAdapter createAdapter() {
		return adapter;
	}

	@Override
	public void loadPage(PagedList page) throws GameException {
		page.setItems(page.getProgress() == 0 ? CacheMgr.resolveUsers(guild.getIds()) : new java.util.ArrayList());
		page.setTotal(guild.getIds().size());
	}

	@Override
	public void onItemSelected(Object item) {
		Hero member = (Hero) item;
		if (isChief() && member.getId().intValue() != GameSession.player.getCacheId()) {
			new MemberManageDialog(guild, member).show();
		}
	}

	@Override
	protected View createRightButton() {
		if (!isChief()) {
			return null;
		}
		return new SunkenButton("申请", new View.OnClickListener() {
			public void onClick(View v) {
				GuildApplyPage page = new GuildApplyPage();
				page.open();
				page.refresh(true);
			}
		}).getView();
	}

	private boolean isChief() {
		return guild.getInfo().getUserId() == GameSession.player.getCacheId();
	}

	/**
	 * Opens the list from the guild's data as the session holds it.
	 */
	public void refresh() {
		open();
		reload();
	}
}
