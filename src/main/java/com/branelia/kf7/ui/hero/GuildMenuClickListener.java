/*
 * Opens a new GuildMenu on the card's context when clicked.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class GuildMenuClickListener implements View.OnClickListener
{
	final GuildCard holder;
	
	GuildMenuClickListener(GuildCard guildCard)
	{
		this.holder = guildCard;
	}

	@Override
	public final void onClick(View v)
	{
		new GuildMenu().show(holder.context);
	}

}
