/*
 * Declares an empty public class with no fields or methods.
 */
package com.branelia.kf7.ui.guide;

public class UIChecker {
}
