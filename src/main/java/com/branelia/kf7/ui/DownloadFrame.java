/*
 * Shows the download frame inside the main view and reports progress in its percent view. Below
 * 100 the text is the number with a percent sign. At 100 it switches to a fixed label, and only
 * then does a tap on the frame open an UpdateDialog.
 */
package com.branelia.kf7.ui;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.task.ProgressCallback;
import com.branelia.kf7.ui.alert.UpdateDialog;
import com.branelia.kf7.util.ViewUtil;

public final class DownloadFrame implements View.OnClickListener, ProgressCallback {
	private int progress;
	private View percentView;

	public DownloadFrame(ViewGroup mainView) {
		View frameLayout = mainView.findViewById(R.id.downloadFrame);
		ViewUtil.show(frameLayout);
		percentView = frameLayout.findViewById(R.id.percent);
		frameLayout.setOnClickListener(this);
	}

	@Override
	public final void onStop() {
	}

	@Override
	public final void setProgress(int progress) {
		if(progress == 100) {
			ViewUtil.setText(percentView, "请安装");
		} else {
			ViewUtil.setText(percentView, progress + "%");
		}
		// Stored after the text is set, because onClick reads it to decide whether a tap does
		// anything.
		this.progress = progress;
	}

	@Override
	public final void onClick(View view) {
		if(progress == 100) {
			new UpdateDialog(this).show();
		}
	}

}
