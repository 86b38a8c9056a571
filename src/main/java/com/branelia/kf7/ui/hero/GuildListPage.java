/*
 * Shows the guilds of the player's own country as a paged list. initView builds the adapter, the
 * frame and a single search condition (guild search keyed by the player's country id). loadPage
 * sends that condition with each page request and decides whether more pages exist. refresh opens
 * the page and reloads it from the start.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.model.GuildEntry;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.GuildSearchCondition;
import com.branelia.kf7.proto.GuildSearchType;
import com.branelia.kf7.ui.list.GuildListAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class GuildListPage extends ListPage
{
	/**
	 * Raw list of search conditions passed unchanged to every fetchItems call; initView fills it
	 * with exactly one entry.
	 */
	private List items;
	
	@Override
	public final void loadPage(PagedList page) throws GameException
	{
		List tmpItems = GameServerClient.getInstance().fetchItems(page, this.items);
		page.setItems(tmpItems);		
		
		// A short page ends the list, so the total becomes the adapter's current count plus this
		// page. For example, 40 shown plus 7 returned with a page size of 20 gives 47. A full page
		// leaves the total at Integer.MAX_VALUE so the list keeps asking for more.
		if (tmpItems.size() < page.getPageSize())
		{
			int size = this.adapter.getCount() + tmpItems.size();
			page.setTotal(size);
		}
		else
		{
			page.setTotal(Integer.MAX_VALUE);
		}

	}
	
	@Override
	public final void onItemSelected(Object arg0)
	{
		// the guild's card, where a player outside it applies
		new DetailDialog().show(((GuildEntry) arg0).getItem().getId());
	}
	
	@Override
	protected final void initView()
	{
		// createAdapter returns this same field, so the adapter is built here.
		adapter = new GuildListAdapter();
		super.initFrame("\u5df2\u6709\u5bb6\u65cf");	
		setUpContent(R.layout.list_title);
		ViewUtil.setText(rootView, R.id.listTitle, "\u672c\u56fd\u5df2\u6709\u5bb6\u65cf\u5217\u8868");
		this.items = new ArrayList();
		GuildSearchCondition itemParam = new GuildSearchCondition();
		itemParam.setType(Integer.valueOf(GuildSearchType.GUILD_SEARCH_GUILD.getNumber()));
		itemParam.setValue(GameSession.player.getCountryId());	
		this.items.add(itemParam);
	}
	
	@Override
	protected final ItemListAdapter createAdapter()
	{
		return adapter;
	}
	
	public final void refresh() {
		open();
		reload();
	}
}
