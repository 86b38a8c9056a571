/*
 * Callback for the phone confirmation on the home screen. It reads a number from the level cache
 * and opens the system dialer with it, or alerts when no number is set.
 */
package com.branelia.kf7.ui;

import android.content.Intent;
import android.net.Uri;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.Callback;

final class DialPhoneCallback implements Callback{
    final HomeView outer;

    DialPhoneCallback(HomeView outer){
        this.outer = outer;
    }
    
    @Override
    public final void invoke(){
        String phoneNum = CacheMgr.levelCache.getText(1302, 1);
        // b2 is true for null and for text that is only whitespace.
        boolean b2 = phoneNum==null || phoneNum.trim().length()==0;
        if(!b2){
            // ACTION_DIAL only fills the number into the dialer, and the user still places the
            // call.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNum));
            outer.mainActivity.startActivity(dialIntent);
        }else{
            outer.engine.alert(GameContext.getInstance().getString(R.string.Home_onClick_4));
        }
    }
}
