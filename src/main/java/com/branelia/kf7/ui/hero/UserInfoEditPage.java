/*
 * Edit page for the current player's profile: name, gender, birthday and signature. reloadInfo
 * copies the player's gender into the page before open(), initView wires the listeners and marks
 * the matching gender row, and onClick keeps gender and the check marks in step. Saving goes
 * through SaveProfileClickListener and SaveProfileTask, which call fillProfile to read the edited
 * fields into a profile object. show refreshes the name, the bound player fields and the icon each
 * time the page appears.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.task.UserIconTask;
import com.branelia.kf7.ui.alert.NicknameDialog;
import com.branelia.kf7.ui.time.DateSelector;
import com.branelia.kf7.util.ViewUtil;

public final class UserInfoEditPage extends FramePage implements View.OnClickListener {
    private ViewGroup iconLayout;
    private ViewGroup femaleLayout;
    private ViewGroup maleLayout;
    private TextView renameView;
    DateSelector birthdayPicker;
    /**
     * Gender code: 2 is male, 1 is female; initView treats every value other than 2 as female.
     */
    int gender;

    // Copies the player's ids and the edited fields into the given profile.
    static void fillProfile(UserInfoEditPage page, LevelCache profile) {
        // Ids always come from the session player, whatever profile is passed; birthdayPicker is
        // created in initView, so that must have run before this is called.
        profile.setCacheId(GameSession.player.getCacheId());
        profile.setUserId(GameSession.player.getUserId());
        profile.setName(ViewUtil.getText(page.rootView, R.id.name));
        profile.setGender(Integer.valueOf(page.gender));
        profile.setBirthday(Integer.valueOf(page.birthdayPicker.getValue()));
        profile.setSignature(ViewUtil.getText(page.rootView, R.id.sign));
    }
   
    @Override
    public void show() {
    	ViewUtil.setText(rootView, R.id.name,GameSession.player.getName());
    	ViewUtil.bindPlayer(GameSession.player, rootView);
    	new UserIconTask(GameSession.player.toItemBean(),(View) rootView.findViewById(R.id.icon), GameConfig.iconWidth, GameConfig.iconHeight);
    	super.show();
    }
    
    @Override
    protected void initView() {
        super.initFrame("");
        this.setContentLayout(R.layout.user_info_edit);
        iconLayout = (ViewGroup) rootView.findViewById(R.id.iconLayout);
        iconLayout.setOnClickListener(this);
        femaleLayout = (ViewGroup) rootView.findViewById(R.id.femaleLayout);
        femaleLayout.setOnClickListener(this);
        maleLayout = (ViewGroup) rootView.findViewById(R.id.maleLayout);
        maleLayout.setOnClickListener(this);
        renameView = (TextView) rootView.findViewById(R.id.rename);
        renameView.setOnClickListener(this);
        birthdayPicker = new DateSelector((TextView) rootView.findViewById(R.id.birthday), "");
        setBelowButton("", new SaveProfileClickListener(this));
        // The gender set by reloadInfo before open() decides which row starts checked.
        if (gender == 2) { // male
            ViewUtil.setChecked(maleLayout, R.id.checked);
            ViewUtil.setUnchecked(femaleLayout, R.id.checked);
        } else {
            ViewUtil.setUnchecked(maleLayout, R.id.checked);
            ViewUtil.setChecked(femaleLayout, R.id.checked);
        }
    }

    public void reloadInfo(){
    	gender = GameSession.player.getGender();
    	open();
    }
  
    @Override
    public void onClick(View v) {
        if (v == renameView)
            new NicknameDialog().show();
        else if (v == iconLayout)
            new IconPickDialog().show();
        else if (v == maleLayout) {
        	// Clicking the row that is already selected changes nothing.
        	if(gender!=2){
        		gender = 2; // male
        		ViewUtil.setChecked(maleLayout, R.id.checked);
                ViewUtil.setUnchecked(femaleLayout, R.id.checked);
        	}
        }
        else if (v == femaleLayout){
        	if(gender!=1) {
        		
        	gender = 1; // female
        	ViewUtil.setUnchecked(maleLayout, R.id.checked);
            ViewUtil.setChecked(femaleLayout, R.id.checked);
        	}
        }
    }
}
