package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.model.BuildingEvent;
import com.branelia.kf7.model.UpgradeOption;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.ActionKind;
import com.branelia.kf7.ui.list.ChatAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The chat's lines of this game (GameActivity.getChatHistory): tab 0 the world chat, its lines
 * as the heartbeat brings them and the player's own (ChatAdapter shows each line's sender); tab 2
 * the guild chat's lines (GuildFetchTask) and the player's own; a box says a line in the chat of
 * the tab shown.
 */
public final class ChatPage extends FramePage implements View.OnClickListener {
	private ChatAdapter adapter;
	private ListView list;
	private EditText input;
	private String target;
	private int tab;

	/**
	 * Opens the chat with "@name " in the box, to speak to that player.
	 */
	public void setTarget(String name) {
		target = name;
		open();
	}

	/**
	 * The tab shown: 0 the world chat, 2 the guild chat.
	 */
	public int getTab() {
		return tab;
	}

	/**
	 * A world chat line from the server; an open chat shows it at once.
	 */
	public static void addLine(BuildingEvent line) {
		GameContext.getInstance().getChatHistory().add(line);
		if (GameContext.getInstance().getCurrentPanel() instanceof ChatPage) {
			((ChatPage) GameContext.getInstance().getCurrentPanel()).showTab();
		}
	}

	@Override
	protected void initView() {
		super.initFrame("聊天");
		setContentLayout(R.layout.chat_page);
		list = (ListView) contentView.findViewById(R.id.listView);
		adapter = new ChatAdapter(null);
		adapter.setListView(list);
		list.setAdapter(adapter);
		input = (EditText) contentView.findViewById(R.id.input);
		if (target != null) {
			input.setText("@" + target + " ");
		}
		contentView.findViewById(R.id.sendBtn).setOnClickListener(this);
		showTab();
	}

	private void showTab() {
		List items = new ArrayList();
		for (Iterator it = engine.getChatHistory().iterator(); it.hasNext();) {
			Object line = it.next();
			if (tab == 0 && line instanceof BuildingEvent) {
				items.add(line);
			} else if (tab == 2 && line instanceof UpgradeOption) {
				items.add(new BuildingEvent(((UpgradeOption) line).getUserId(), 0, ((UpgradeOption) line).getTitle()));
			}
		}
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
		list.setSelection(adapter.getCount() - 1);
	}

	/**
	 * The other tab: the guild chat, or back to the world chat.
	 */
	@Override
	protected View createLeftButton() {
		final SunkenButton button = new SunkenButton("家族", null);
		button.getView().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tab = tab == 0 ? 2 : 0;
				button.setName(tab == 0 ? "家族" : "世界");
				showTab();
			}
		});
		return button.getView();
	}

	/**
	 * The players there are messages with (InfoListPanel).
	 */
	@Override
	protected View createRightButton() {
		return new SunkenButton("信息", new View.OnClickListener() {
			public void onClick(View v) {
				new InfoListPanel().reload2();
			}
		}).getView();
	}

	@Override
	public void onClick(View v) {
		final String text = input.getText().toString().trim();
		if (text.length() == 0) {
			engine.alert("请输入聊天内容");
			return;
		}
		// a line typed on the guild tab is said to the guild and listed there (as its host's lines are)
		final UpgradeOption guildLine = tab == 2 ? new UpgradeOption() : null;
		new Invoker() {
			protected void run() throws GameException {
				GameServerClient.getInstance().sendChat(guildLine == null ? ActionKind.CHAT : ActionKind.GUILD_CHAT, text);
			}

			protected void onSuccess() {
				if (guildLine == null) {
					engine.getChatHistory().add(new BuildingEvent(GameSession.player.getCacheId(), 0, text));
				} else {
					guildLine.setUserId(GameSession.player.getCacheId());
					guildLine.setTitle(text);
					engine.getChatHistory().add(guildLine);
				}
				showTab();
				input.setText("");
			}

			protected String getFailMessage() {
				return "发送失败";
			}

			protected String getLoadingMessage() {
				return "发送中";
			}
		}.start2();
	}
}
