/*
 * Offers actions on a player taken from a blacklist entry: chat, view the player's castle, delete
 * the friend, blacklist, or close. The constructor keeps the entry and its hero and routes all
 * five buttons to this dialog's onClick, which tells them apart by identity. show fills the
 * avatar, name, level, guild and country before displaying, so the labels are refreshed each time
 * the dialog is shown.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.BlackListEntry;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.ItemCount;
import com.branelia.kf7.task.UserIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class PlayerActionDialog extends CustomDialog implements View.OnClickListener {

    private BlackListEntry player;
    private Hero playerInfo;
    private ViewGroup iconLayout;
    private Button sendMsgBtn;
    private Button castleBtn;
    private Button deleteBtn;
    private Button blackBtn;
    private Button closeBtn;

    /**
     * The entry must be non-null because its hero is read at once, and each of the five button ids
     * must exist in the inflated layout.
     */
    public PlayerActionDialog(BlackListEntry blackListEntry) {
        super("选择操作", 1);
        this.player = blackListEntry;
        this.playerInfo = blackListEntry.getHero();
        this.iconLayout = (ViewGroup) this.contentView.findViewById(R.id.iconLayout);
        this.sendMsgBtn = (Button) this.contentView.findViewById(R.id.sendMsgBtn);
        this.sendMsgBtn.setOnClickListener(this);
        this.castleBtn = (Button) this.contentView.findViewById(R.id.castleBtn);
        this.castleBtn.setOnClickListener(this);
        this.deleteBtn = (Button) this.contentView.findViewById(R.id.deleteBtn);
        this.deleteBtn.setOnClickListener(this);
        this.blackBtn = (Button) this.contentView.findViewById(R.id.blackBtn);
        this.blackBtn.setOnClickListener(this);
        this.closeBtn = (Button) this.contentView.findViewById(R.id.closeBtn);
        this.closeBtn.setOnClickListener(this);
    }

    protected final View createView() {
        return this.engine.inflate(R.layout.alert_friend);
    }

    public final void show() {
        // Each side of the icon is 81 times GameContext.scale, so a scale of 2 gives 162 by 162.
        new UserIconTask(this.playerInfo, this.iconLayout, GameContext.scale * 81.0f, GameContext.scale * 81.0f);
        ViewUtil.setText(this.contentView, R.id.name, this.playerInfo.getLabel());
        ViewUtil.setText(this.contentView, R.id.level, this.playerInfo.getValue() + "级");
        // Without guild stats the label reads none and no guild binding is made. With stats, the
        // label is bound to the stats together with closeCallback.
        if (this.player.getArmyStats() != null) {
            ViewUtil.setText(this.contentView, R.id.guild, "家族:" + this.player.getArmyStats().getName());
            ViewBinder.bindGuild(this.contentView.findViewById(R.id.guild), this.player.getArmyStats(), this.closeCallback);
        } else {
            ViewUtil.setText(this.contentView, R.id.guild, "家族:无");
        }
        // When the hero's tier has no entry in tierCache, the country label reads none.
        ItemCount country = CacheMgr.tierCache.getByTier(this.playerInfo.getTier().intValue());
        if (country != null) {
            ViewUtil.setText(this.contentView, R.id.country, "国家:" + country.getLabel());
        } else {
            ViewUtil.setText(this.contentView, R.id.country, "国家:无");
        }
        // The labels are set before super.show so the dialog appears already filled.
        super.show();
    }

    /**
     * Every action except delete dismisses first. Delete runs FriendDeleteTask with this dialog
     * and leaves the dialog open.
     */
    public final void onClick(View v) {
        if (v == this.sendMsgBtn) {
            dismiss();
            this.engine.openChat(this.playerInfo);
        } else if (v == this.castleBtn) {
            dismiss();
            this.engine.openCastle(this.playerInfo);
        } else if (v == this.deleteBtn) {
            new FriendDeleteTask(this, this.playerInfo).start2();
        } else if (v == this.blackBtn) {
            dismiss();
            new BlacklistDialog(this.player).show();
        } else if (v == this.closeBtn) {
            dismiss();
        }
    }
}
