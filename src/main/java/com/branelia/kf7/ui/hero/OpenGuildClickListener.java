/*
 * On click, shows a GuildInfoAlert built from the holder card's context and its guild.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.ui.alert.GuildInfoAlert;

final class OpenGuildClickListener implements View.OnClickListener
{
	final GuildCard holder;
	
	OpenGuildClickListener(GuildCard guildCard)
	{
		this.holder = guildCard;
	}

	@Override
	public final void onClick(View v)
	{
		new GuildInfoAlert(holder.context, holder.guild).show();
	}

}
