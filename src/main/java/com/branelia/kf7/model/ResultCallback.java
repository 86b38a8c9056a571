/*
 * Single-method callback that receives a result as an untyped Object.
 */
package com.branelia.kf7.model;

public interface ResultCallback {

	public abstract void onResult(Object obj);

}
