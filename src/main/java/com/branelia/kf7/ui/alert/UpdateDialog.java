package com.branelia.kf7.ui.alert;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.ui.DownloadFrame;
import com.branelia.kf7.util.ViewUtil;

import java.io.File;

/**
 * Offers to install the new client version once its download is complete: "安装" hands the
 * downloaded package to the system installer.
 */
public final class UpdateDialog extends CustomDialog implements View.OnClickListener {
	/** The name under which the file cache keeps the downloaded package. */
	public static final String APK_NAME = "update.apk";

	final DownloadFrame frame;

	public UpdateDialog(DownloadFrame frame) {
		super("版本更新", 1);
		this.frame = frame;
		ViewUtil.setRichText(dialogView, R.id.desc, "新版本已下载完成，是否现在安装？");
		setButton(0, "安装", this);
		setButton(1, "关闭", closeListener);
	}

	@Override
	public final void onClick(View v) {
		dismiss();
		File apk = engine.getFileCache().getFile(APK_NAME);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		engine.startActivity(intent);
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.scroll_text, dialogView);
	}
}
