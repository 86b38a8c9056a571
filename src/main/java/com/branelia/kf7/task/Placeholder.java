/*
 * Empty final class with only a public no-argument constructor.
 */
package com.branelia.kf7.task;

public final class Placeholder {

	public Placeholder() {
	}
}
