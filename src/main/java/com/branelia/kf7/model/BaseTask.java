/*
 * Abstract base for a task that tracks a Hero kind, progress against a limit and a done flag, with
 * subclasses supplying the total through getTotal.
 */
package com.branelia.kf7.model;

public abstract class BaseTask {
	protected Hero kind;
	protected int progress;
	protected int limit;
	protected boolean done = false;

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setKind(Hero kind) {
		this.kind = kind;
	}

	public void setDone(boolean done) {
		this.done = done;
	}

	public abstract int getTotal();

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getProgress() {
		return this.progress;
	}

	public int getLimit() {
		return this.limit;
	}

	/**
	 * Equality compares only getTotal and progress, so tasks with different kinds, limits or done
	 * flags, or of different subclasses, can still be equal.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof BaseTask))
			return false;
		BaseTask other = (BaseTask) obj;

		return (getTotal() == other.getTotal())
				&& (this.progress == other.progress);
	}

	public boolean isDone() {
		return this.done;
	}

	public Hero getKind() {
		return this.kind;
	}
}
