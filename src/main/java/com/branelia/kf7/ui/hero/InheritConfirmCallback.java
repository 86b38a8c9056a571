/*
 * Confirm action for the "no inheritable general" dialog; it opens a new HeroRecruitPage.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;

final class InheritConfirmCallback implements Callback {

    final InheritGeneralPage page;

    InheritConfirmCallback(InheritGeneralPage p) {
        page = p;
    }

    @Override
    public final void invoke()
    {
        new HeroRecruitPage().open();
    }

}
