/*
 * Comparator for BaseTask items that puts larger limits first. For limits 5 and 9, compare(task5,
 * task9) returns 9 - 5 = 4, so task9 sorts ahead.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.model.BaseTask;

import java.util.Comparator;

final class GuildScoreComparator implements Comparator
{
	final GuildCard owner;

	GuildScoreComparator(final GuildCard owner)
	{
		this.owner = owner;
	}

	// sorts in descending order of limit
	@Override
	public final int compare(Object obj0, Object obj1)
	{
		return ((BaseTask) obj1).getLimit() - ((BaseTask) obj0).getLimit();
	}

}
