/*
 * Search form that finds players by gender, name and user ID, with an extra button listing players
 * at the player's own level. onClick picks the action by which view was clicked. Search builds an
 * EquipStats request and passes it to GameContext.searchPlayer. The gender view opens
 * GenderDialog, and the rank button opens IdArmyLoader for the player's level. The gender code is
 * kept in the gender view's tag, which resetFields sets to 0 and buildSearchParams parses.
 * initView must run before any click or reset, since it looks up all three views.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.model.EquipStats;
import com.branelia.kf7.ui.alert.GenderDialog;
import com.branelia.kf7.util.ViewUtil;

public final class PlayerSearchPage extends FramePage implements View.OnClickListener {

    private TextView searchButton;
    private View rankButton;
    private TextView genderView;

    private EquipStats buildSearchParams() {
        EquipStats request = new EquipStats();
        // The tag is parsed through toString, so it must be set before a search; resetFields sets
        // it to 0.
        request.setDefense(Integer.valueOf(genderView.getTag().toString()));
        request.setNote(ViewUtil.getText(rootView, R.id.name));
        String uidText = ViewUtil.getText(rootView, R.id.userID);
        // A blank or whitespace ID sends 0.
        boolean empty = null == uidText || uidText.trim().length() == 0;
        if (!empty) {
            int uid;
            try {
                // The raw text is parsed untrimmed, so " 12", "abc" or a value beyond int range
                // throws. Each of these sends Integer.MAX_VALUE - 1, which is 2147483646.
                uid = Integer.valueOf(ViewUtil.getText(rootView, R.id.userID));
            } catch (Exception e) {
                uid = Integer.MAX_VALUE - 1;
            }
            request.setAttack(uid);
        } else {
            request.setAttack(0);
        }
        return request;
    }

    @Override
    protected final void initView() {
        initFrame("");
        setContentLayout(R.layout.search);
        searchButton = (TextView)rootView.findViewById(R.id.searchBtn);
        searchButton.setOnClickListener(this);
        genderView = (TextView)rootView.findViewById(R.id.gender);
        genderView.setOnClickListener(this);
        rankButton = rootView.findViewById(R.id.rankBtn);
        rankButton.setOnClickListener(this);
    }

    public final void resetFields() {
        // Opens first, then clears the ID, name and gender and resets the gender tag to 0.
        open();
        ViewUtil.setText(rootView, R.id.userID, "");
        ViewUtil.setText(rootView, R.id.name, "");
        ViewUtil.setText(genderView, "");
        genderView.setTag(0);
    }

    @Override
    public final void onClick(View v) {
        if (v == searchButton) {
            GameContext.getInstance().searchPlayer(buildSearchParams());
        } else if (v == genderView) {
            new GenderDialog(genderView).showDialog();
        } else if (v == rankButton) {
            // the players of the player's level
            new IdArmyLoader(GameSession.player.getLevel()).showAndReload();
        }
    }

}
