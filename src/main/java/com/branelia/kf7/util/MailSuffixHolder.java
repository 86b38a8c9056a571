/*
 * Row view holder that caches the suffix TextView of a MailSuffixAdapter row.
 */
package com.branelia.kf7.util;

import android.widget.TextView;

final class MailSuffixHolder{
	final MailSuffixAdapter owner;
	public TextView suffixText;//邮箱后缀  
	MailSuffixHolder(MailSuffixAdapter owner) {
		super();
		this.owner = owner;
	}
	
}
