/*
 * Click handler for the personal bounty dialog's action button: it validates the id typed into the
 * userID field and starts FetchPlayerInfoTask for it.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.util.ViewUtil;

import java.util.regex.Pattern;

final class PlayerIdClickListener implements View.OnClickListener {
final PersonalBountyDialog dialog;

PlayerIdClickListener(PersonalBountyDialog personalBountyDialog) {
this.dialog = personalBountyDialog;
}

@Override
public final void onClick(View view) {
String text = ViewUtil.getText(this.dialog.contentView, R.id.userID);
boolean z = text == null || text.trim().length() == 0;
// The id must be 6 to 9 digits, so 12345 or 12a456 fail, and a passing value always fits in an
// int.
if (z || !Pattern.compile("[0-9]{6,9}").matcher(text).matches()) {
z = true;
} else {
z = false;
}
if (z) {
GameContext.getInstance().showToast("请输入有效的玩家ID!");
} else if (Hero.isSpecialId(Integer.valueOf(text).intValue())) {
this.dialog.engine.showToast("请输入有效的玩家ID!");
} else {
new FetchPlayerInfoTask(this.dialog, Integer.valueOf(text).intValue()).start2();
}
}
}
