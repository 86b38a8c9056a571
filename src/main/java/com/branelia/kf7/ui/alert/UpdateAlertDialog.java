/*
 * Update prompt that shows a rich-text message and a download button. Clicking the button closes
 * the dialog and opens, through a view intent started from the game's activity, the address stored
 * as text 1001, 1 in the level cache.
 */
package com.branelia.kf7.ui.alert;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

public final class UpdateAlertDialog extends CustomDialog implements View.OnClickListener {
    private TextView errorMsg;
    private Button downloadButton;
    private Intent downloadIntent;

    public UpdateAlertDialog(String error) {
        super("升级", 0);
        this.downloadButton = (Button) findViewInContent(R.id.download);
        this.downloadButton.setOnClickListener(this);
        this.errorMsg = (TextView) findViewInContent(R.id.error_msg);
        ViewUtil.setRichText(this.errorMsg, error);
    }

    @Override
    public final void onClick(View v) {
        // Only clicks from the download button act; a click from any other view is ignored.
        if (v == this.downloadButton) {
            dismiss();
            this.downloadIntent = new Intent("android.intent.action.VIEW",
                    Uri.parse(CacheMgr.levelCache.getText(1001, 1)));
            GameContext.getInstance().getActivity().startActivity(this.downloadIntent);
        }
    }

    @Override
    protected final View createView() {
        return this.engine.inflate(R.layout.alert_update);
    }
}
