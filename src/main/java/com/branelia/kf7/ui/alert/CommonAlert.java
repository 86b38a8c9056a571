/*
 * Shows a plain alert with up to four text sections from the alert_common layout. A touch callback
 * on the dialog dismisses it.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.util.ViewUtil;

public final class CommonAlert extends BaseDialog{
	private String title;
	private String body;
	private String extension;
	private String notice;

	private View view;
	
	public CommonAlert(String title, String body, String extension, String notice){
		this.dialog = new TouchCallbackDialog(engine.getContext(), new CommonAlertCallback(this));
		this.title = title;
		this.body = body;
		this.extension = extension;
		this.notice = notice;
		// The view is inflated once here, so sections hidden by bindViews stay hidden on later
		// calls.
		this.view = engine.inflate(R.layout.alert_common);
	}
	
	/**
	 * Fills or hides each section and then shows the dialog, so calling this is what displays the
	 * alert. A null, empty or whitespace-only section is hidden together with its gap view; a body
	 * of "  " hides body and bodyGap.
	 */
	public void bindViews() {
		boolean hide;
		
		hide = this.title==null || this.title.trim().length()==0;
		if(!hide){
			ViewUtil.setText(this.view, R.id.title, this.title);
		}else{
			ViewUtil.hideChild(this.view, R.id.title);
			ViewUtil.hideChild(this.view, R.id.titleGap);
		}
		
		hide = this.body==null || this.body.trim().length()==0;
		if(!hide){
			ViewUtil.setText(this.view, R.id.body, this.body);
		}else{
			ViewUtil.hideChild(this.view, R.id.body);
			ViewUtil.hideChild(this.view, R.id.bodyGap);
		}
		
		hide = this.extension==null || this.extension.trim().length()==0;
		if(!hide){
			ViewUtil.setText(this.view, R.id.extension, this.extension);
		}else{
			ViewUtil.hideChild(this.view, R.id.extension);
			ViewUtil.hideChild(this.view, R.id.extensionGap);
		}
		
		hide = this.notice==null || this.notice.trim().length()==0;
		if(!hide){
			ViewUtil.setText(this.view, R.id.notice, this.notice);
		}else{
			// Notice has no gap view, so only the text itself is hidden.
			ViewUtil.hideChild(this.view, R.id.notice);
		}
		
		super.show(this.view);
	}
}
