/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.bridedex.offercal.view.swipeback;

class SwipeBackEmpty {
}
