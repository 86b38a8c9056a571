package com.branelia.kf7.common.animation;

/**
 * A piece of animation work that runs once on the main thread after start().
 */
public interface AnimationTask extends Runnable {

	void start();
}
