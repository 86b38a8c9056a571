package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ItemBag;
import com.branelia.kf7.proto.ShopRule;

/**
 * A guild's card: its name and id, loaded by GuildLoadTask (the player's own guild through the
 * session's guild cache, any other from the server); the player's own guild can be quit here
 * (GuildQuitAction, GuildQuitTask).
 */
public final class DetailDialog extends CustomDialog {
	/** The guild shown. */
	int guildId;
	/** The player's own guild, as the session's guild cache holds it. */
	ItemBag guild;
	/** Another player's guild, as the server sent it. */
	ItemBag remoteData;
	/** The kept info of the guild shown (CacheMgr.cityInfoCache), or null. */
	ShopRule entry;
	private TextView text;

	public DetailDialog() {
		super("家族", 1);
		setButton(2, "关闭", closeListener);
	}

	/**
	 * Loads the guild of that id, then shows it.
	 */
	public void show(int guildId) {
		this.guildId = guildId;
		new GuildLoadTask(this, (byte) 0).start2();
	}

	/**
	 * The same as show(guildId).
	 */
	public void open(int guildId) {
		show(guildId);
	}

	/**
	 * Shows the loaded guild; the player's own guild gets the quit button.
	 */
	void open() {
		ItemBag data = guild != null ? guild : remoteData;
		StringBuilder sb = new StringBuilder();
		if (data != null) {
			sb.append(data.getInfo().getName()).append('\n');
		}
		sb.append("家族ID: ").append(guildId);
		if (data == guild && guild != null) {
			sb.append("\n我的家族");
			setButton(0, "退出家族", new View.OnClickListener() {
				public void onClick(View v) {
					engine.confirm("确定退出家族吗?", new GuildQuitAction(DetailDialog.this, (byte) 0));
				}
			});
		}
		text.setText(sb.toString());
		show();
	}

	@Override
	public View createView() {
		text = new TextView(engine.getContext());
		return text;
	}
}
