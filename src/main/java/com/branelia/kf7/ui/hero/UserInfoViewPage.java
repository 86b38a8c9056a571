/*
 * Profile card with two modes. bind(user) shows the given CityUnit with security, edit and manage
 * controls, hiding the security block unless the user id matches the player's cache id;
 * showGuildMode shows the player's own data with those controls hidden and a guild link taken from
 * the session protection state. Both set guildMode before open(), and show, createLeftButton and
 * createRightButton read it to choose the content and whether header buttons exist. Header buttons
 * appear only on another player's card outside guild mode.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.heroui.SunkenButton;
import com.branelia.kf7.model.CityUnit;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.ui.alert.ActionChoiceDialog;
import com.branelia.kf7.util.ViewUtil;

public final class UserInfoViewPage extends FramePage implements View.OnClickListener {
    private ViewGroup securityLayout;
    private Button editButton;
    private Button manageButton;
    /**
     * Package-visible so GuildIdClickListener can read the guild id of the shown user.
     */
    CityUnit userInfo;
    /**
     * Cleared by bind and set by showGuildMode, each just before open().
     */
    private boolean guildMode;
    private TextView guildView;
    private View armyButton;

    public void bind(CityUnit user) {
        userInfo = user;
        guildMode = false;
        open();
    }

    @Override
    public void show() {
        if (guildMode) {
            ViewUtil.bindPlayer(GameSession.player, rootView);
            ViewUtil.hide(securityLayout);
            ViewUtil.hide(editButton);
            ViewUtil.hide(manageButton);
            LevelCache player = GameSession.player;
            
            // The guild link is shown only when the player has a city and its data is loaded;
            // otherwise the guild text is cleared.
            if (GameSession.protectionState.hasCity() && GameSession.protectionState.getData() != null) {
                ViewUtil.setLinkText(guildView, GameSession.protectionState
                        .getData().getInfo().getName()
                        + "");
                guildView.setOnClickListener(new GuildSelfClickListener(this));
            } else {
                ViewUtil.setText(rootView, R.id.guild, "");
            }
        } else {
            ViewUtil.bindPlayer(userInfo.getPlayer(), rootView);
            ViewUtil.show(securityLayout);
            ViewUtil.show(editButton);
            ViewUtil.show(manageButton);
            if (userInfo.getUserId().intValue() != GameSession.player.getCacheId()) {
                // another player's card: his profile and account are not the player's to edit
                ViewUtil.hide(securityLayout);
            }
            // The signature is set only in this mode; guild mode leaves whatever text bindPlayer
            // wrote.
            ViewUtil.setText(rootView, R.id.sign, userInfo.getSign());
            if (userInfo.getGuild() != null) {
                ViewUtil.setLinkText(guildView, 
                		userInfo.getGuild().getName() + "");
                // A new listener is attached on every show, replacing the previous one.
                guildView.setOnClickListener(new GuildIdClickListener(this));
            } else {
                ViewUtil.setText(guildView, "");       
            }
        }
        super.show();
    }

    @Override
    protected void initView() {
        super.initFrame("");
        this.setContentLayout(R.layout.user_info_view);
        securityLayout = (ViewGroup) rootView.findViewById(R.id.securityLayout);
        editButton = (Button) rootView.findViewById(R.id.editBtn);
        editButton.setOnClickListener(this);
        manageButton = (Button) rootView.findViewById(R.id.manageBtn);
        manageButton.setOnClickListener(this);
        guildView = (TextView) rootView.findViewById(R.id.guild);
    }

    /**
     * Another player's card offers what to do with him (ActionChoiceDialog).
     */
    @Override
    protected View createRightButton() {
        // No right button in guild mode or on the player's own card.
        if (guildMode || userInfo.getUserId().intValue() == GameSession.player.getCacheId()) {
            return null;
        }
        return new SunkenButton("操作", new View.OnClickListener() {
            public void onClick(View v) {
                new ActionChoiceDialog(userInfo).show();
            }
        }).getView();
    }

    /**
     * Another player's card reviews his army (ArmyListPage).
     */
    @Override
    protected View createLeftButton() {
        if (guildMode || userInfo.getUserId().intValue() == GameSession.player.getCacheId()) {
            return null;
        }
        // Kept in a field so onClick can tell the army button apart from the edit and manage
        // buttons.
        armyButton = new SunkenButton("检阅军队", this).getView();
        return armyButton;
    }

    public void showGuildMode() {
        guildMode = true;
        open();
    }

    @Override
    public void onClick(View v) {
        if (v == editButton) {
            engine.openEdit();
        } else if (v == manageButton) {
        	engine.openManage();
        } else if (v == armyButton) {
            // Opens the army list for the user shown on this card.
            new ArmyListPage().setArmyData(userInfo);
        }
    }
}
