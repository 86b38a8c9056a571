/*
 * Mutable pair of public int coordinates that start at 0.
 */
package com.branelia.kf7.model;

public final class Position {
   public int x;
   public int y;
}
