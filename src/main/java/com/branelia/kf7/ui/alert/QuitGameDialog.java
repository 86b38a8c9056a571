/*
 * Confirmation dialog for quitting. Its body is a text view carrying the territory warning text.
 * The confirm button runs the supplied callback through QuitGameClickListener, and cancel just
 * closes the dialog.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ViewUtil;

public final class QuitGameDialog extends CustomDialog {
    Callback quitListener;

    public QuitGameDialog(Callback callback) {
        super("退出游戏", 0);
        this.quitListener = callback;
        setButton(0, "确认", new QuitGameClickListener(this));
        setButton(1, "取消", this.closeListener);
    }

    @Override
    protected final View createView() {
        TextView textView = new TextView(GameContext.getInstance().getContext());
        textView.setTextAppearance(GameContext.getInstance().getContext(), R.style.k7_color6_14);
        textView.setGravity(3);
        String str = "";
        // Without territory data the body is left empty.
        if (GameSession.territoryData != null) {
            str = GameSession.territoryData.buildWarningText();
        }
        ViewUtil.setDescText(textView, str);
        // Padding scales with the screen, so scale 1.5 gives 15 left and right, 30 on top and 0
        // below.
        textView.setPadding((int) (GameContext.scale * 10.0f), (int) (20.0f * GameContext.scale), (int) (GameContext.scale * 10.0f), (int) (0.0f * GameContext.scale));
        return textView;
    }
}
