/*
 * Opens the soft keyboard for the RecruitDialog's input field through the input-method system
 * service.
 */
package com.branelia.kf7.ui.alert;

import android.view.inputmethod.InputMethodManager;

final class ShowRecruitKeyboardRunnable implements Runnable {
    final RecruitDialog owner;

    ShowRecruitKeyboardRunnable(RecruitDialog paramRecruitDialog) {
        this.owner = paramRecruitDialog;
    }

    @Override
    public final void run() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the flag 0 passed below
        // asks for no special show behavior.
        InputMethodManager localInputMethodManager = (InputMethodManager) this.owner.input.getContext().getSystemService(
                "input_method");
        localInputMethodManager.showSoftInput(this.owner.input, 0);
    }
}
