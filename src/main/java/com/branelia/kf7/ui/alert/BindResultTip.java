/*
 * Shows a colored two-line alert after an account-security change, picked by a status code: an
 * email bind, a changed detail, a phone bind or a passed real-name check.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;

public final class BindResultTip {
	
	/**
	 * Holds the last status shown; only showStatus reads it.
	 */
	private int status;
	public final void showStatus(int status){
		this.status = status;
		// Status 1 is the email bind, 2 and 4 share the same "changed" message, 3 is the phone
		// bind and 5 is real-name verification; any other value shows nothing.
		if(this.status == 1){
			// Each alert wraps its title and body in HTML font tags colored from two app color
			// resources.
			GameContext.getInstance().alert("<font color='"+GameContext.getInstance().getColorString(R.color.k7_color4)+"'>绑定邮箱成功！</font>", 
					"<font color='"+GameContext.getInstance().getColorString(R.color.k7_color6)+"'>今后可以在登录界面找回账号了</font>",
					true);
		}else if(this.status == 2|| this.status == 4){
			GameContext.getInstance().alert("<font color='"+GameContext.getInstance().getColorString(R.color.k7_color4)+"'>更改成功！</font>", 
					"<font color='"+GameContext.getInstance().getColorString(R.color.k7_color6)+"'>请妥善保存您的安全信息！</font>",
					true);
		}else if(this.status == 3){
			GameContext.getInstance().alert("<font color='"+GameContext.getInstance().getColorString(R.color.k7_color4)+"'>绑定手机成功！</font>", 
					"<font color='"+GameContext.getInstance().getColorString(R.color.k7_color6)+"'>今后可以重置你绑定的邮箱或手机了</font>",
					true);
		}else if(this.status == 5){
			GameContext.getInstance().alert("<font color='"+GameContext.getInstance().getColorString(R.color.k7_color4)+"'>实名认证成功！</font>", 
					"<font color='"+GameContext.getInstance().getColorString(R.color.k7_color6)+"'>当今后您的账号丢失或被盗时，可以去官网进行账号申诉了</font>",
					true);
		}
	}
}
