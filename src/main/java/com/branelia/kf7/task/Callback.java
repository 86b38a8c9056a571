/*
 * A single action with no arguments, run through invoke().
 */
package com.branelia.kf7.task;

public interface Callback {
	public void invoke();

}
