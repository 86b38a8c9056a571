/*
 * List adapter for the mail dialog's clickable list of address suffixes. getView inflates or
 * reuses a row, caches its TextView in a MailSuffixHolder kept as the view tag, and shows the
 * suffix string. A click appends the row's suffix to the dialog's input field.
 */
package com.branelia.kf7.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.list.ItemListAdapter;

public final class MailSuffixAdapter extends ItemListAdapter implements View.OnClickListener {
	final MailDialog owner;

	MailSuffixAdapter(MailDialog owner) {
		this.owner = owner;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.mail_suffix;
	}

	/**
	 * Left empty; getView below does all the binding.
	 */
	@Override
	public final void bindView(View view, Object obj, int position) {
	}

	/**
	 * A recycled convertView already carries its holder as its tag, so only new rows are inflated
	 * and looked up.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		MailSuffixHolder holder = null;
		if (view == null) {
			view = GameContext.getInstance().inflate(R.layout.mail_suffix);

			holder = new MailSuffixHolder(this);
			holder.suffixText = ((TextView) view.findViewById(R.id.suffix));

			view.setTag(holder);
		} else {
			holder = (MailSuffixHolder) view.getTag();
		}

		String suffix = (String) getItem(position);

		ViewUtil.setText(holder.suffixText, suffix);
		view.setOnClickListener(this);
		return view;
	}

	/**
	 * Reads the clicked row's suffix and appends it to the dialog input. A single trailing '@' is
	 * first removed, so input "bob@" with suffix S becomes "bob" followed by S.
	 */
	@Override
	public final void onClick(View v) {
		View suffixTv = v.findViewById(R.id.suffix);
		String suffix = null;
		if (suffixTv != null) {
			suffix = ((TextView) suffixTv).getText().toString();
			String mailAddr = owner.input.getText().toString();
			if(mailAddr.lastIndexOf("@")==mailAddr.length()-1){
				mailAddr = mailAddr.substring(0,mailAddr.length()-1);
			}
			StringBuffer sb = new StringBuffer(mailAddr).append(suffix);
			ViewUtil.setText(owner.input, sb.toString());
		}
	}

}
