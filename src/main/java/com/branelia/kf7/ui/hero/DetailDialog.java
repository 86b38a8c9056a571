package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ItemBag;
import com.branelia.kf7.model.RichFamilyInfo;
import com.branelia.kf7.proto.ShopRule;
import com.branelia.kf7.ui.alert.FamilyJoinDialog;

/**
 * A guild's card: its name and id, level and members, loaded by GuildLoadTask (the player's own
 * guild through the session's guild cache, any other from the server); the player's own guild
 * can be quit here (GuildQuitAction, GuildQuitTask) and its members listed (GuildMemberPage); a
 * player without a guild applies to join another (FamilyJoinDialog).
 */
public final class DetailDialog extends CustomDialog {
	/** The guild shown. */
	int guildId;
	/** The player's own guild, as the session's guild cache holds it. */
	ItemBag guild;
	/** Another player's guild, as the server sent it. */
	RichFamilyInfo remoteData;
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
		ShopRule info = guild != null ? guild.getInfo() : remoteData.getInfo();
		text.setText(info.getName() + "\n家族ID: " + guildId + "\n等级: " + info.getLevel()
				+ "\n成员: " + info.getMemberCount() + (guild != null ? "\n我的家族" : ""));
		if (guild != null) {
			setButton(0, "退出家族", new View.OnClickListener() {
				public void onClick(View v) {
					engine.confirm("确定退出家族吗?", new GuildQuitAction(DetailDialog.this, (byte) 0));
				}
			});
			setButton(1, "成员", new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
					new GuildMemberPage().refresh();
				}
			});
		} else if (!GameSession.protectionState.hasCity()) {
			setButton(0, "申请加入", new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
					new FamilyJoinDialog(remoteData).show();
				}
			});
		}
		show();
	}

	@Override
	public View createView() {
		View view = engine.inflate(R.layout.alert_common_custom, dialogView);
		text = (TextView) view.findViewById(R.id.desc);
		return view;
	}
}
