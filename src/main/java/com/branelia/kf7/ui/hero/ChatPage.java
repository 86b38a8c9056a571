package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.invoker.Invoker;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.ActionKind;

import java.util.ArrayList;
import java.util.List;

/**
 * The world chat: the lines said in this session, and a box to say one. A line is shown once the
 * server took it.
 */
public final class ChatPage extends FramePage implements View.OnClickListener {
	private static final List<String> history = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	private EditText input;
	private String target;

	/**
	 * Opens the chat with "@name " in the box, to speak to that player.
	 */
	public void setTarget(String name) {
		target = name;
		open();
	}

	@Override
	protected void initView() {
		super.initFrame("聊天");
		LinearLayout layout = new LinearLayout(engine.getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		ListView list = new ListView(engine.getContext());
		adapter = new ArrayAdapter<String>(engine.getContext(),
				android.R.layout.simple_list_item_1, history);
		list.setAdapter(adapter);
		layout.addView(list, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		input = new EditText(engine.getContext());
		if (target != null) {
			input.setText("@" + target + " ");
		}
		layout.addView(input);
		Button send = new Button(engine.getContext());
		send.setText("发送");
		send.setOnClickListener(this);
		layout.addView(send);
		contentView.addView(layout);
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
		new Invoker() {
			protected void run() throws GameException {
				GameServerClient.getInstance().sendChat(ActionKind.CHAT, text);
			}

			protected void onSuccess() {
				history.add("我: " + text);
				adapter.notifyDataSetChanged();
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
