/*
 * Declares a public final class with no fields or methods.
 */
package com.branelia.kf7.cache;

public final class EmptyHolder {
}
