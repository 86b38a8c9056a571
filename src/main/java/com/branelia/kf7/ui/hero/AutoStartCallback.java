/*
 * Callback handed to the auto-start alert in GodSoldierAssistPage.show; invoking it makes the
 * page's engine activity go back.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;

final class AutoStartCallback implements Callback
{
    final GodSoldierAssistPage page;
    
    AutoStartCallback(final GodSoldierAssistPage page) {
        this.page = page;
    }
    
    @Override
    public final void invoke() {
        this.page.engine.goBack();
    }
}
