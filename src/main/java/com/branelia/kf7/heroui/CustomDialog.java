/*
 * Base for dialogs built on one inflated frame. Each constructor inflates the frame, asks the
 * subclass for content through createView, sets the background for the style and places the
 * content in the frame's content slot. Callers then show up to three numbered buttons with
 * setButton, or one close button with setCloseButton or setupCloseButton; each choice hides the
 * frame that the other uses. closeListener and closeCallback both just call close, so views and
 * code expecting a Callback can dismiss the dialog. show calls reload on every showing after the
 * first.
 */
package com.branelia.kf7.heroui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.alert.BaseDialog;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.ViewUtil;

public abstract class CustomDialog extends BaseDialog {
	
	public ViewGroup dialogView;
	public View contentView;
	/**
	 * Handed to the close buttons by setupCloseButton and setupRightTopClose.
	 */
	public View.OnClickListener closeListener = new DialogCloseListener(this);
	public Callback closeCallback = new DialogCloseCallback(this);
	/**
	 * Picks the background drawable in setBackground; style 3 also fixes the content width and
	 * moves the corner close.
	 */
	protected int style;
	/** The page height a dialog with a long list notes for itself, in px; the frame keeps its own. */
	protected int pageHeight;
	/**
	 * Stays false until the first show, so the content built by createView is not reloaded
	 * straight away.
	 */
	private boolean shownBefore;
	
	public CustomDialog(int style) {
		super();
		initDialog(style);
	}
	
	public CustomDialog(int style, boolean closeOtherDialog) {
		super(closeOtherDialog);
		initDialog(style);
	}

	public CustomDialog(String title, int style) {
		this(title, style, false);
	}
	
	public CustomDialog(String title, int style, boolean closeOtherDialog) {
		super(closeOtherDialog);
		initDialog(style);
		ViewUtil.setText(dialogView.findViewById(R.id.title), title);
	}
	
	/**
	 * Runs inside the base constructor, before any subclass field initializer, so createView must
	 * not read subclass fields.
	 */
	private void initDialog(int style) {
		dialogView = (ViewGroup)engine.inflate(R.layout.alert_custom_confirm);
		this.style = style;
		contentView = createView();
		setBackground(style);
		// A null content view is allowed; the frame then shows without content.
		if (contentView != null) {
			ViewGroup content = (ViewGroup) dialogView
					.findViewById(R.id.content);
			if (content != null){
				// Style 3 pins the content to 300 px times GameContext.scale, e.g. 450 px at scale
				// 1.5.
				if(3 == style){
					content.getLayoutParams().width = (int)(300 * GameContext.scale);
				}
				content.addView(contentView);
			}
		}
		if (hasCloseDesc){
			ViewUtil.showChild(dialogView, R.id.closeDesc);
		}
	}
	
	/**
	 * Shows button 0, 1 or 2 with the text and listener and returns it; any other index only hides
	 * the close frame and returns null.
	 */
	public final View setButton(int index, String text, final View.OnClickListener listener) {
		View v = null;
		if (ViewUtil.isVisible(dialogView.findViewById(R.id.closeFrame))){
			ViewUtil.hideChild(dialogView, R.id.closeFrame);
		}
		
		// Two-character labels get two spaces between the characters before formatting, e.g. "AB"
		// becomes "A  B".
		if(2 == text.length())
			text = ViewUtil.formatTwoChars(text.charAt(0) + "  " + text.charAt(1));
		
		switch (index) {
		case 0:
			Button btn1 = (Button) dialogView.findViewById(R.id.btn1);
			ViewUtil.show(btn1);
			ViewUtil.setText(btn1, text);
			btn1.setOnClickListener(listener);
			v = dialogView.findViewById(R.id.btn1);
			break;
		case 1:
			Button btn2 = (Button) dialogView.findViewById(R.id.btn2);
			ViewUtil.show(btn2);
			ViewUtil.setText(btn2, text);
			btn2.setOnClickListener(listener);
			v = dialogView.findViewById(R.id.btn2);
			break;
		case 2:
			Button btn3 = (Button) dialogView.findViewById(R.id.btn3);
			ViewUtil.show(btn3);
			ViewUtil.setText(btn3, text);
			btn3.setOnClickListener(listener);
			v = dialogView.findViewById(R.id.btn3);
			break;
		}
		
		return v;
	}
	
	public final void setTitle(String title){
		ViewUtil.setText(dialogView.findViewById(R.id.title), title);
	}
	
	/**
	 * Shows the single close button with a caller listener and hides the frame of numbered
	 * buttons.
	 */
	public final void setCloseButton(String text, View.OnClickListener listener){
		ViewUtil.showChild(dialogView, R.id.closeFrame);
		ViewUtil.hideChild(dialogView, R.id.btnFrame);
		ViewUtil.setText(dialogView, R.id.close, text);
		Button btn = (Button) dialogView.findViewById(R.id.close);
		btn.setOnClickListener(listener);
		ViewUtil.show(btn);
	}
	
	public void show() {
		// A dialog shown again brings its content up to date first.
		if (shownBefore) {
			reload();
		}
		shownBefore = true;
		super.show(dialogView);
	}

	protected abstract View createView();

	/**
	 * Brings the content up to date when the dialog is shown again; a dialog whose content
	 * changes while it exists overrides it.
	 */
	protected void reload() {
	}
	
	/**
	 * Styles outside 0–3 keep the layout's default background.
	 */
	public final void setBackground(int style){
		switch(style){
		case 0:
			ViewUtil.setText(dialogView, R.id.bg, R.drawable.custom_dialog_s);
			break;
		case 1:
			ViewUtil.setText(dialogView, R.id.bg, R.drawable.custom_dialog_m);
			break;
		case 2:
			ViewUtil.setText(dialogView, R.id.bg, R.drawable.custom_dialog_l);
			break;
		case 3:
			ViewUtil.setText(dialogView, R.id.bg, R.drawable.custom_dialog_x);
			break;
		}		
	}
	
	/**
	 * Disables a numbered button: it stays visible but grayed and loses its listener. An index
	 * outside 0–2, or a missing view, changes nothing.
	 */
	public final void clearButton(int index) {
		switch (index) {
		case 0:
			View btn1 = dialogView.findViewById(R.id.btn1);
			if (btn1 != null) {
				ViewUtil.show(btn1);
				BitmapUtil.applyGrayFilter(btn1);
				btn1.setOnClickListener(null);
			}
			break;
		case 1:
			View btn2 = dialogView.findViewById(R.id.btn2);
			if (btn2 != null) {
				ViewUtil.show(btn2);
				BitmapUtil.applyGrayFilter(btn2);
				btn2.setOnClickListener(null);
			}
			break;
		case 2:
			View btn3 = dialogView.findViewById(R.id.btn3);
			if (btn3 != null) {
				ViewUtil.show(btn3);
				BitmapUtil.applyGrayFilter(btn3);
				btn3.setOnClickListener(null);
			}
			break;
		}
	}
	
	/**
	 * Searches only the content view, so it needs createView to have returned a view.
	 */
	public final View findViewInContent(int id){
		return contentView.findViewById(id);
	}
	
	public final TextView getTitleView(){
		return (TextView)dialogView.findViewById(R.id.title);
	}
	
	public final void hideFirstButton(){
		ViewUtil.hideChild(dialogView, R.id.btn1);
	}
	
	/**
	 * Like setCloseButton, but keeps the layout's label and closes the dialog on tap.
	 */
	public final void setupCloseButton(){
		ViewUtil.showChild(dialogView, R.id.closeFrame);
		ViewUtil.hideChild(dialogView, R.id.btnFrame);
		Button btn = (Button) dialogView.findViewById(R.id.close);
		btn.setOnClickListener(closeListener);
		ViewUtil.show(btn);
	}
	
	/**
	 * Styles 3 and 0 place the corner close 28 and 12 scaled px from the right and 2 from the top;
	 * other styles keep the layout margins.
	 */
	public final void setupRightTopClose(){
		View rtClose = dialogView.findViewById(R.id.rtClose);
		if(3 == style){
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)rtClose.getLayoutParams();
			lp.rightMargin = (int)(GameContext.scale * 28);
			lp.topMargin = (int)(GameContext.scale * 2);

		}else if(0 == style){
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)rtClose.getLayoutParams();
			lp.rightMargin = (int)(GameContext.scale * 12);
			lp.topMargin = (int)(GameContext.scale * 2);

		}
		ViewUtil.show(rtClose);
		rtClose.setOnClickListener(closeListener);
	}
}
