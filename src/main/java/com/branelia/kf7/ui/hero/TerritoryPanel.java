package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.model.BuildingEvent;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.ui.list.ChatAdapter;

import java.util.ArrayList;

/**
 * The private chat with one player: the messages kept with them, and a box to write one. A line
 * is kept and shown at once, then sent (RefreshingLoader); the heartbeat tells of the player's
 * new lines (ChatRefreshCallback); the player is added as a friend from the right button
 * (ActionClickListener); lines that were not sent are dropped when the chat closes
 * (ClearEmptyTask).
 */
public final class TerritoryPanel extends FramePage implements View.OnClickListener {
	Hero hero;
	private ChatAdapter adapter;
	private ListView list;
	private EditText input;

	/**
	 * Opens the chat with that player.
	 */
	public void setHero(Hero hero) {
		this.hero = hero;
		open();
	}

	public Hero getHero() {
		return hero;
	}

	@Override
	protected void initView() {
		super.initFrame(hero.getLabel());
		setContentLayout(R.layout.chat_page);
		list = (ListView) contentView.findViewById(R.id.listView);
		adapter = new ChatAdapter(hero);
		adapter.setListView(list);
		adapter.setItems(new ArrayList(GameSession.fileStore.getList(hero.getId().intValue())));
		list.setAdapter(adapter);
		input = (EditText) contentView.findViewById(R.id.input);
		contentView.findViewById(R.id.sendBtn).setOnClickListener(this);
		engine.getHeartbeat().setChatCallback(new ChatRefreshCallback(this));
	}

	@Override
	protected View createRightButton() {
		return new SunkenButton("加好友", new ActionClickListener(this)).getView();
	}

	@Override
	protected void clearState() {
		super.clearState();
		engine.getHeartbeat().setChatCallback(null);
		new ClearEmptyTask(this, (byte) 0).start2();
	}

	/**
	 * Reads the lines kept with the player again, e.g. after new ones came.
	 */
	void updateInfo() {
		adapter.setItems(new ArrayList(GameSession.fileStore.getList(hero.getId().intValue())));
		refreshList();
	}

	/**
	 * Shows the list as it stands, down to its last line.
	 */
	void refreshList() {
		adapter.notifyDataSetChanged();
		list.setSelection(adapter.getCount() - 1);
	}

	@Override
	public void onClick(View v) {
		String text = input.getText().toString().trim();
		if (text.length() == 0) {
			engine.alert("请输入聊天内容");
			return;
		}
		BuildingEvent message = new BuildingEvent(GameSession.player.getCacheId(),
				hero.getId().intValue(), text);
		GameSession.fileStore.addMessage(message);
		adapter.addItem(message);
		adapter.notifyDataSetChanged();
		input.setText("");
		new RefreshingLoader(this, message, hero, adapter, list).start2();
	}
}
