/*
 * Account retrieval page that offers three recovery routes, each opening a FindPasswordDialog. It
 * attaches its own root view to the main container and removes it from there in clearState.
 * initView labels the target server section, falling back to the first section when the current
 * server id is unknown, and onClick passes the embedded flag chosen by the constructor to every
 * dialog.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.kf7.R;
import com.branelia.kf7.activity.MainActivity;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.model.TaskInfo;
import com.branelia.kf7.ui.alert.FindPasswordDialog;
import com.branelia.kf7.util.ViewUtil;

public final class RetrievePasswordPage extends FramePage implements
		View.OnClickListener {
	
	/**
	 * The no-argument form marks the page as not embedded; the byte form marks it embedded and
	 * does not read the argument's value.
	 */
	public RetrievePasswordPage() {
		embeded = false;
	}

	public RetrievePasswordPage(byte b) {
		embeded = true;
	}

	private Button verifyButton;

	private View backMailButton;
	private View backPhoneButton;

	/**
	 * Set only by the constructors and passed unchanged to each FindPasswordDialog.
	 */
	private boolean embeded = false;

	@Override
	protected final void initRootView() {
		// The root is attached to the main container by hand with padding cleared. clearState
		// removes it from that same container.
		rootView = (ViewGroup) engine.inflate(R.layout.common_list);
		((ViewGroup) engine.findViewById(R.id.main)).addView(rootView);
		rootView.setPadding(0, 0, 0, 0);
	}

	@Override
	protected final void initView() {
		super.initFrame("找回账号");
		setContentLayout(R.layout.retrieve_pwd);
		setBelowButton("返回选区", new RetrievePasswordBackListener(this));

		backMailButton = rootView.findViewById(R.id.backmailverify);
		backMailButton.setOnClickListener(this);

		backPhoneButton = rootView.findViewById(R.id.backphoneverify);
		backPhoneButton.setOnClickListener(this);

		verifyButton = (Button) rootView.findViewById(R.id.verify);
		verifyButton.setOnClickListener(this);

		// The section is looked up by GameContext.serverId; if no section matches, the first
		// section is used so that the label below always has a rank and name to show.
		MainActivity activity = (MainActivity) engine.getActivity();
		TaskInfo task = activity.getSectionManager().getById(
				GameContext.serverId);
		if (null == task) {
			task = activity.getSectionManager().getFirst();
		}
		String selName = task.getRank() + "区 " + task.getName();
		// The section text, such as "3区 Name", is wrapped in a font tag coloured from k7_color4
		// and displayed as rich text.
		String rank = "<font color='"
				+ GameContext.getInstance().getColorString(R.color.k7_color4) + "'>" + selName
				+ "</font>";
		ViewUtil.setRichText(rootView, R.id.selSection, "即将找回 " + rank + " 的帐号");

	}
	
	@Override
	protected final void clearState() {
		((ViewGroup) engine.findViewById(R.id.main)).removeView(rootView);
	}

	@Override
	public final void onClick(View v) {
		// The mail, phone and verify buttons open the dialog in modes 0, 1 and 2 respectively.
		if (v == backMailButton) {
			new FindPasswordDialog( 0, embeded).show();
		} else if (v == backPhoneButton) {
			new FindPasswordDialog( 1, embeded).show();
		}  else if (v == verifyButton) {
			new FindPasswordDialog( 2, embeded).show();
		}
	}
	
}
